/*
 * Fills the userRepository and userBindingRepository fields of a StartJourneyActivity from two
 * Dagger providers. The constructor, or create, only stores the providers. injectMembers asks each
 * provider for a value when injection happens and passes it to a static setter that writes the
 * field directly. Because the setters assign the fields directly, those fields must stay visible
 * within this package.
 */
package com.miratec.landador.signin.start;

import com.miratec.base.user.UserBindingRepository;
import com.miratec.base.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StartJourneyActivity_MembersInjector implements MembersInjector<StartJourneyActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserBindingRepository> userBindingRepositoryProvider;

  public StartJourneyActivity_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserBindingRepository> userBindingRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userBindingRepositoryProvider = userBindingRepositoryProvider;
  }

  public static MembersInjector<StartJourneyActivity> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserBindingRepository> userBindingRepositoryProvider) {
    return new StartJourneyActivity_MembersInjector(userRepositoryProvider, userBindingRepositoryProvider);
  }

  @Override
  public void injectMembers(StartJourneyActivity instance) {
    // The user repository is set before the binding repository. Each get call may hand back a
    // shared or a fresh instance, depending on the provider's scope.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectUserBindingRepository(instance, userBindingRepositoryProvider.get());
  }

  public static void injectUserRepository(StartJourneyActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectUserBindingRepository(StartJourneyActivity instance,
      UserBindingRepository userBindingRepository) {
    instance.userBindingRepository = userBindingRepository;
  }
}
