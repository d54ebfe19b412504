/*
 * Builds InputInformationViewModel instances from three providers: a user repository, a user
 * binding repository and a PrimeRepository. create wraps the providers in a factory. Each get call
 * takes one value from every provider and passes them to newInstance, which calls the constructor
 * with the arguments in that same order.
 */
package com.miratec.landador.signin.register;

import com.miratec.base.user.UserBindingRepository;
import com.miratec.base.user.UserRepository;
import com.miratec.prime.repository.PrimeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InputInformationViewModel_Factory implements Factory<InputInformationViewModel> {
  private final Provider<UserRepository> userRepoProvider;

  private final Provider<UserBindingRepository> userBindingProvider;

  private final Provider<PrimeRepository> primeRepositoryProvider;

  public InputInformationViewModel_Factory(Provider<UserRepository> userRepoProvider,
      Provider<UserBindingRepository> userBindingProvider,
      Provider<PrimeRepository> primeRepositoryProvider) {
    this.userRepoProvider = userRepoProvider;
    this.userBindingProvider = userBindingProvider;
    this.primeRepositoryProvider = primeRepositoryProvider;
  }

  @Override
  public InputInformationViewModel get() {
    // A new view model is built on each call and none is cached here, so any reuse has to come
    // from the caller.
    return newInstance(userRepoProvider.get(), userBindingProvider.get(), primeRepositoryProvider.get());
  }

  public static InputInformationViewModel_Factory create(
      Provider<UserRepository> userRepoProvider,
      Provider<UserBindingRepository> userBindingProvider,
      Provider<PrimeRepository> primeRepositoryProvider) {
    return new InputInformationViewModel_Factory(userRepoProvider, userBindingProvider, primeRepositoryProvider);
  }

  /**
   * Static, so code that already holds the three dependencies can build the view model without
   * providers.
   */
  public static InputInformationViewModel newInstance(UserRepository userRepo, UserBindingRepository userBinding, PrimeRepository primeRepository) {
    return new InputInformationViewModel(userRepo, userBinding, primeRepository);
  }
}
