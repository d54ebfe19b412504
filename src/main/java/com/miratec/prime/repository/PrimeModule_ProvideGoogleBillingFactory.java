/*
 * Builds the IBilling instance for Dagger. It pulls a Context, a UserBindingRepository and a
 * UserRepository from their providers and hands them to PrimeModule.provideGoogleBilling. create
 * only stores the module and providers; get resolves all three providers on each call and
 * delegates to the static provideGoogleBilling, which can also be called directly.
 */
package com.miratec.prime.repository;

import android.content.Context;

import com.miratec.base.user.UserBindingRepository;
import com.miratec.base.user.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrimeModule_ProvideGoogleBillingFactory implements Factory<IBilling> {
  private final PrimeModule module;

  private final Provider<Context> contextProvider;

  private final Provider<UserBindingRepository> userBindingRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public PrimeModule_ProvideGoogleBillingFactory(PrimeModule module,
      Provider<Context> contextProvider,
      Provider<UserBindingRepository> userBindingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.userBindingRepositoryProvider = userBindingRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public IBilling get() {
    // Each call asks every provider again, so whether the same objects come back depends on those
    // providers.
    return provideGoogleBilling(module, contextProvider.get(), userBindingRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static PrimeModule_ProvideGoogleBillingFactory create(PrimeModule module,
      Provider<Context> contextProvider,
      Provider<UserBindingRepository> userBindingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new PrimeModule_ProvideGoogleBillingFactory(module, contextProvider, userBindingRepositoryProvider, userRepositoryProvider);
  }

  public static IBilling provideGoogleBilling(PrimeModule instance, Context context,
      UserBindingRepository userBindingRepository, UserRepository userRepository) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideGoogleBilling(context, userBindingRepository, userRepository));
  }
}
