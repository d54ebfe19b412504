/*
 * Builds LinkAccountViewModel instances from a UserRepository provider.
 */
package com.miratec.landador.signin.link;

import com.miratec.base.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LinkAccountViewModel_Factory implements Factory<LinkAccountViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  public LinkAccountViewModel_Factory(Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public LinkAccountViewModel get() {
    return newInstance(userRepositoryProvider.get());
  }

  public static LinkAccountViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider) {
    return new LinkAccountViewModel_Factory(userRepositoryProvider);
  }

  /**
   * Lets callers supply the repository directly, skipping the provider.
   */
  public static LinkAccountViewModel newInstance(UserRepository userRepository) {
    return new LinkAccountViewModel(userRepository);
  }
}
