/*
 * Fills three fields of an existing MeFragment: a user repository, a user binding repository and a
 * device binding repository. injectMembers resolves each provider and hands the result to one
 * static setter per field, which writes the field directly, so those fields must be visible within
 * this package. The fragment's fields stay unset until injectMembers runs.
 */
package com.landador.me;

import com.miratec.base.user.UserBindingRepository;
import com.miratec.base.user.UserRepository;
import com.miratec.landador.bluetooth.BindDeviceRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MeFragment_MembersInjector implements MembersInjector<MeFragment> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserBindingRepository> userBindingRepositoryProvider;

  private final Provider<BindDeviceRepo> bindDeviceRepoProvider;

  public MeFragment_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<UserBindingRepository> userBindingRepositoryProvider,
      Provider<BindDeviceRepo> bindDeviceRepoProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userBindingRepositoryProvider = userBindingRepositoryProvider;
    this.bindDeviceRepoProvider = bindDeviceRepoProvider;
  }

  public static MembersInjector<MeFragment> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserBindingRepository> userBindingRepositoryProvider,
      Provider<BindDeviceRepo> bindDeviceRepoProvider) {
    return new MeFragment_MembersInjector(userRepositoryProvider, userBindingRepositoryProvider, bindDeviceRepoProvider);
  }

  @Override
  public void injectMembers(MeFragment instance) {
    // Fields are set in this order, and each provider is asked once per call, so calling
    // injectMembers again replaces all three fields with whatever the providers return then.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectUserBindingRepository(instance, userBindingRepositoryProvider.get());
    injectBindDeviceRepo(instance, bindDeviceRepoProvider.get());
  }

  /**
   * The static setters let code assign a single field from an object it already holds, bypassing
   * the providers.
   */
  public static void injectUserRepository(MeFragment instance, UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectUserBindingRepository(MeFragment instance,
      UserBindingRepository userBindingRepository) {
    instance.userBindingRepository = userBindingRepository;
  }

  public static void injectBindDeviceRepo(MeFragment instance, BindDeviceRepo bindDeviceRepo) {
    instance.bindDeviceRepo = bindDeviceRepo;
  }
}
