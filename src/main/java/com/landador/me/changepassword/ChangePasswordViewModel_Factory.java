/*
 * Builds ChangePasswordViewModel from one user repository provider. get() resolves the provider at
 * each call, so every call constructs a fresh view model. create wraps a provider in a new
 * factory, and newInstance skips providers entirely.
 */
package com.landador.me.changepassword;

import com.miratec.base.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordViewModel_Factory implements Factory<ChangePasswordViewModel> {
  private final Provider<UserRepository> userRepoProvider;

  public ChangePasswordViewModel_Factory(Provider<UserRepository> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    // A provider that throws here leaves no view model constructed.
    return newInstance(userRepoProvider.get());
  }

  public static ChangePasswordViewModel_Factory create(
      Provider<UserRepository> userRepoProvider) {
    return new ChangePasswordViewModel_Factory(userRepoProvider);
  }

  public static ChangePasswordViewModel newInstance(UserRepository userRepo) {
    return new ChangePasswordViewModel(userRepo);
  }
}
