/*
 * Fills the userRepository field of a SigninComposeActivity after construction. injectMembers gets
 * a repository from the stored provider and passes it to injectUserRepository, which assigns the
 * field directly.
 */
package com.miratec.landador.signin.login;

import com.miratec.base.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SigninComposeActivity_MembersInjector implements MembersInjector<SigninComposeActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  public SigninComposeActivity_MembersInjector(
      Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<SigninComposeActivity> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new SigninComposeActivity_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(SigninComposeActivity instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Direct assignment needs the field to be visible within this package, and each call overwrites
   * any existing value.
   */
  public static void injectUserRepository(SigninComposeActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
