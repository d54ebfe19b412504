/*
 * Builds FeedbackViewModel instances for dependency injection. It holds one provider for each
 * constructor argument and asks both for a value on every get.
 */
package com.landador.other;

import com.landador.other.api.OtherRepository;
import com.miratec.base.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackViewModel_Factory implements Factory<FeedbackViewModel> {
  private final Provider<OtherRepository> otherRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public FeedbackViewModel_Factory(Provider<OtherRepository> otherRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.otherRepositoryProvider = otherRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public FeedbackViewModel get() {
    // Each call builds a new view model from the values the two providers return at that moment.
    return newInstance(otherRepositoryProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Static entry point that wraps the two providers in a new factory.
   */
  public static FeedbackViewModel_Factory create(Provider<OtherRepository> otherRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new FeedbackViewModel_Factory(otherRepositoryProvider, userRepositoryProvider);
  }

  /**
   * Calls the constructor directly, with no providers involved.
   */
  public static FeedbackViewModel newInstance(OtherRepository otherRepository,
      UserRepository userRepository) {
    return new FeedbackViewModel(otherRepository, userRepository);
  }
}
