/*
 * Supplies the UserBindingRepository binding by passing a Context and a UserRepository to
 * UserRepositoryModule.INSTANCE.provideUserBindingRepository. No module instance is stored; the
 * static method reaches the module through its INSTANCE field. get resolves both providers each
 * time and routes them through that static method.
 */
package com.miratec.user.di;

import android.content.Context;

import com.miratec.base.user.UserBindingRepository;
import com.miratec.base.user.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserRepositoryModule_ProvideUserBindingRepositoryFactory implements Factory<UserBindingRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UserRepositoryModule_ProvideUserBindingRepositoryFactory(
      Provider<Context> contextProvider, Provider<UserRepository> userRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserBindingRepository get() {
    return provideUserBindingRepository(contextProvider.get(), userRepositoryProvider.get());
  }

  public static UserRepositoryModule_ProvideUserBindingRepositoryFactory create(
      Provider<Context> contextProvider, Provider<UserRepository> userRepositoryProvider) {
    return new UserRepositoryModule_ProvideUserBindingRepositoryFactory(contextProvider, userRepositoryProvider);
  }

  public static UserBindingRepository provideUserBindingRepository(Context context,
      UserRepository userRepository) {
    // A null return from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(UserRepositoryModule.INSTANCE.provideUserBindingRepository(context, userRepository));
  }
}
