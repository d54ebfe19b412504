/*
 * Dagger factory for UserRepository: get() takes a Context from its provider and passes it to the
 * module object's provideUserRepository. The static create() and provideUserRepository let a
 * component use it with or without a factory instance.
 */
package com.miratec.user.di;

import android.content.Context;

import com.miratec.base.user.UserRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the UserRepository interface through UserRepositoryModule's INSTANCE singleton.
 */
public final class UserRepositoryModule_ProvideUserRepositoryFactory implements Factory<UserRepository> {
  private final Provider<Context> contextProvider;

  public UserRepositoryModule_ProvideUserRepositoryFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public UserRepository get() {
    return provideUserRepository(contextProvider.get());
  }

  public static UserRepositoryModule_ProvideUserRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new UserRepositoryModule_ProvideUserRepositoryFactory(contextProvider);
  }

  public static UserRepository provideUserRepository(Context context) {
    // checkNotNullFromProvides throws if the module returns null, so a null repository never
    // reaches an injection site.
    return Preconditions.checkNotNullFromProvides(UserRepositoryModule.INSTANCE.provideUserRepository(context));
  }
}
