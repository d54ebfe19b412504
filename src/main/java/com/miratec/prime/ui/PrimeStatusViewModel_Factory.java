/*
 * Creates PrimeStatusViewModel instances by calling its constructor with an Application, a
 * PrimeRepository and a UserRepository. get pulls values from the three providers on each call and
 * passes them to newInstance, so each call yields a new view model. create only stores the
 * providers.
 */
package com.miratec.prime.ui;

import android.app.Application;

import com.miratec.base.user.UserRepository;
import com.miratec.prime.repository.PrimeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrimeStatusViewModel_Factory implements Factory<PrimeStatusViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<PrimeRepository> primeRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public PrimeStatusViewModel_Factory(Provider<Application> applicationProvider,
      Provider<PrimeRepository> primeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.applicationProvider = applicationProvider;
    this.primeRepositoryProvider = primeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PrimeStatusViewModel get() {
    // Providers are read here rather than in the constructor, so dependencies are resolved only
    // when a view model is requested.
    return newInstance(applicationProvider.get(), primeRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static PrimeStatusViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<PrimeRepository> primeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new PrimeStatusViewModel_Factory(applicationProvider, primeRepositoryProvider, userRepositoryProvider);
  }

  public static PrimeStatusViewModel newInstance(Application application,
      PrimeRepository primeRepository, UserRepository userRepository) {
    return new PrimeStatusViewModel(application, primeRepository, userRepository);
  }
}
