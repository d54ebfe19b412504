/*
 * Fills the userRepository and userBindingRepository fields of an InputInformationActivity from
 * two Dagger providers. The constructor, or create, only stores the providers. injectMembers asks
 * each provider for a value when injection happens and passes it to a static setter that writes
 * the field directly. Because the setters assign the fields directly, those fields must stay
 * visible within this package.
 */
package com.miratec.landador.signin.register;

import com.miratec.base.user.UserBindingRepository;
import com.miratec.base.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InputInformationActivity_MembersInjector implements MembersInjector<InputInformationActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserBindingRepository> userBindingRepositoryProvider;

  public InputInformationActivity_MembersInjector(
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserBindingRepository> userBindingRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userBindingRepositoryProvider = userBindingRepositoryProvider;
  }

  public static MembersInjector<InputInformationActivity> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserBindingRepository> userBindingRepositoryProvider) {
    return new InputInformationActivity_MembersInjector(userRepositoryProvider, userBindingRepositoryProvider);
  }

  @Override
  public void injectMembers(InputInformationActivity instance) {
    // The user repository is set before the binding repository. Each get call may hand back a
    // shared or a fresh instance, depending on how the provider is scoped.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectUserBindingRepository(instance, userBindingRepositoryProvider.get());
  }

  /**
   * The setter is static, so code that already holds a UserRepository can set the field without a
   * provider.
   */
  public static void injectUserRepository(InputInformationActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectUserBindingRepository(InputInformationActivity instance,
      UserBindingRepository userBindingRepository) {
    instance.userBindingRepository = userBindingRepository;
  }
}
