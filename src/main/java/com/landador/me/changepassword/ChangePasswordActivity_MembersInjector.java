/*
 * Sets the single injected field of an existing ChangePasswordActivity: injectMembers gets a
 * UserRepository from the provider and passes it to the static setter, which assigns it directly
 * to the activity's field.
 */
package com.landador.me.changepassword;

import com.miratec.base.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  public ChangePasswordActivity_MembersInjector(
      Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<ChangePasswordActivity> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new ChangePasswordActivity_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  /**
   * Can be called on its own to assign a repository the caller already holds; any earlier value is
   * overwritten.
   */
  public static void injectUserRepository(ChangePasswordActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
