/*
 * Creates PrimeSignUpViewModel instances from a PrimeRepository and a UserRepository. get resolves
 * both providers on every call and hands them to newInstance. newInstance calls the constructor
 * directly, so each call returns a new view model.
 */
package com.miratec.prime.ui.signup;

import com.miratec.base.user.UserRepository;
import com.miratec.prime.repository.PrimeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrimeSignUpViewModel_Factory implements Factory<PrimeSignUpViewModel> {
  private final Provider<PrimeRepository> primeRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public PrimeSignUpViewModel_Factory(Provider<PrimeRepository> primeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.primeRepositoryProvider = primeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public PrimeSignUpViewModel get() {
    // Both providers are consulted at this point, not when the factory is built.
    return newInstance(primeRepositoryProvider.get(), userRepositoryProvider.get());
  }

  public static PrimeSignUpViewModel_Factory create(
      Provider<PrimeRepository> primeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new PrimeSignUpViewModel_Factory(primeRepositoryProvider, userRepositoryProvider);
  }

  public static PrimeSignUpViewModel newInstance(PrimeRepository primeRepository,
      UserRepository userRepository) {
    return new PrimeSignUpViewModel(primeRepository, userRepository);
  }
}
