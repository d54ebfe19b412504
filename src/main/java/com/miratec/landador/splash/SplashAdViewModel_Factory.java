/*
 * Builds SplashAdViewModel instances from a SplashRepository provider and a UserRepository
 * provider. Each get call takes one value from both and passes them to newInstance, which calls
 * the constructor in that order.
 */
package com.miratec.landador.splash;

import com.miratec.base.user.UserRepository;
import com.miratec.landador.api.SplashRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SplashAdViewModel_Factory implements Factory<SplashAdViewModel> {
  private final Provider<SplashRepository> repoProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public SplashAdViewModel_Factory(Provider<SplashRepository> repoProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.repoProvider = repoProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public SplashAdViewModel get() {
    // A new view model is built on each call and none is cached here.
    return newInstance(repoProvider.get(), userRepositoryProvider.get());
  }

  public static SplashAdViewModel_Factory create(Provider<SplashRepository> repoProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new SplashAdViewModel_Factory(repoProvider, userRepositoryProvider);
  }

  public static SplashAdViewModel newInstance(SplashRepository repo, UserRepository userRepository) {
    return new SplashAdViewModel(repo, userRepository);
  }
}
