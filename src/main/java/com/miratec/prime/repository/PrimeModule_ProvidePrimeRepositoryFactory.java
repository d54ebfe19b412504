/*
 * Supplies a PrimeRepository for Dagger by passing a Context, the IBilling binding and a
 * UserRepository to PrimeModule.providePrimeRepository. get fetches the three dependencies from
 * their providers on every call. It routes them through the static providePrimeRepository, which
 * rejects a null result.
 */
package com.miratec.prime.repository;

import android.content.Context;

import com.miratec.base.user.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrimeModule_ProvidePrimeRepositoryFactory implements Factory<PrimeRepository> {
  private final PrimeModule module;

  private final Provider<Context> contextProvider;

  private final Provider<IBilling> billingProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public PrimeModule_ProvidePrimeRepositoryFactory(PrimeModule module,
      Provider<Context> contextProvider, Provider<IBilling> billingProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.billingProvider = billingProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PrimeRepository get() {
    // billingProvider is resolved here, so obtaining a repository first asks the IBilling binding
    // for an instance.
    return providePrimeRepository(module, contextProvider.get(), billingProvider.get(), userRepositoryProvider.get());
  }

  public static PrimeModule_ProvidePrimeRepositoryFactory create(PrimeModule module,
      Provider<Context> contextProvider, Provider<IBilling> billingProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new PrimeModule_ProvidePrimeRepositoryFactory(module, contextProvider, billingProvider, userRepositoryProvider);
  }

  public static PrimeRepository providePrimeRepository(PrimeModule instance, Context context,
      IBilling billing, UserRepository userRepository) {
    // Throws a NullPointerException when the module returns null, so null never reaches an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.providePrimeRepository(context, billing, userRepository));
  }
}
