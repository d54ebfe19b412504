/*
 * Creates AboutViewModel from one user repository provider; get() resolves the provider at each
 * call and passes the result to newInstance, so each call yields a new view model.
 */
package com.landador.me.about;

import com.miratec.base.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutViewModel_Factory implements Factory<AboutViewModel> {
  private final Provider<UserRepository> userRepoProvider;

  public AboutViewModel_Factory(Provider<UserRepository> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public AboutViewModel get() {
    return newInstance(userRepoProvider.get());
  }

  public static AboutViewModel_Factory create(Provider<UserRepository> userRepoProvider) {
    return new AboutViewModel_Factory(userRepoProvider);
  }

  /**
   * Direct construction path for callers that already hold a repository.
   */
  public static AboutViewModel newInstance(UserRepository userRepo) {
    return new AboutViewModel(userRepo);
  }
}
