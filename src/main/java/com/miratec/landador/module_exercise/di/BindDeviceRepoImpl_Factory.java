/*
 * Builds BindDeviceRepoImpl objects for Dagger. get() takes a UserBindingRepository from the
 * stored provider and passes it through newInstance to the constructor.
 */
package com.miratec.landador.module_exercise.di;

import com.miratec.base.user.UserBindingRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BindDeviceRepoImpl_Factory implements Factory<BindDeviceRepoImpl> {
  private final Provider<UserBindingRepository> userBindingRepoProvider;

  public BindDeviceRepoImpl_Factory(Provider<UserBindingRepository> userBindingRepoProvider) {
    this.userBindingRepoProvider = userBindingRepoProvider;
  }

  @Override
  public BindDeviceRepoImpl get() {
    // Nothing is cached here, so every call returns a new repository object, and the provider
    // alone decides whether the dependency is shared.
    return newInstance(userBindingRepoProvider.get());
  }

  public static BindDeviceRepoImpl_Factory create(
      Provider<UserBindingRepository> userBindingRepoProvider) {
    return new BindDeviceRepoImpl_Factory(userBindingRepoProvider);
  }

  public static BindDeviceRepoImpl newInstance(UserBindingRepository userBindingRepo) {
    return new BindDeviceRepoImpl(userBindingRepo);
  }
}
