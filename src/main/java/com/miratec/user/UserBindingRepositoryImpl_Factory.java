/*
 * Builds UserBindingRepositoryImpl objects by calling its constructor with a Context and a
 * UserRepository. get draws both from their providers on each call and forwards them to
 * newInstance. create just stores the two providers.
 */
package com.miratec.user;

import android.content.Context;

import com.miratec.base.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserBindingRepositoryImpl_Factory implements Factory<UserBindingRepositoryImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public UserBindingRepositoryImpl_Factory(Provider<Context> contextProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public UserBindingRepositoryImpl get() {
    // A new implementation object is constructed on every call; this class keeps no cached
    // instance.
    return newInstance(contextProvider.get(), userRepositoryProvider.get());
  }

  public static UserBindingRepositoryImpl_Factory create(Provider<Context> contextProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new UserBindingRepositoryImpl_Factory(contextProvider, userRepositoryProvider);
  }

  public static UserBindingRepositoryImpl newInstance(Context context,
      UserRepository userRepository) {
    return new UserBindingRepositoryImpl(context, userRepository);
  }
}
