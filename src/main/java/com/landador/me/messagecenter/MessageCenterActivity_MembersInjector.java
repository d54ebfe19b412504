/*
 * Fills the userRepository field of a MessageCenterActivity from a Provider. injectMembers fetches
 * a value from the provider and passes it to the static injectUserRepository, which callers can
 * also use directly with a value they already hold.
 */
package com.landador.me.messagecenter;

import com.miratec.base.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageCenterActivity_MembersInjector implements MembersInjector<MessageCenterActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  public MessageCenterActivity_MembersInjector(
      Provider<UserRepository> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  public static MembersInjector<MessageCenterActivity> create(
      Provider<UserRepository> userRepositoryProvider) {
    return new MessageCenterActivity_MembersInjector(userRepositoryProvider);
  }

  @Override
  public void injectMembers(MessageCenterActivity instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
  }

  public static void injectUserRepository(MessageCenterActivity instance,
      UserRepository userRepository) {
    // The field is assigned directly from another class, so userRepository cannot be private in
    // MessageCenterActivity.
    instance.userRepository = userRepository;
  }
}
