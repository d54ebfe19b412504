/*
 * Fills MainActivity's injected fields after the activity already exists. The constructor stores
 * four providers, and injectMembers() takes one value from each and assigns it through the static
 * inject methods. These methods write the activity's fields directly, so the fields cannot be
 * private. Provider values reach the activity only when injectMembers() runs, so code in the
 * activity that runs before then does not see them.
 */
package com.miratec.landador.main;

import com.miratec.base.push.PushInterface;
import com.miratec.base.user.UserBindingRepository;
import com.miratec.base.user.UserRepository;
import com.miratec.landador.bluetooth.BindDeviceRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserBindingRepository> userBindingRepositoryProvider;

  private final Provider<BindDeviceRepo> bindDeviceRepoProvider;

  private final Provider<PushInterface> pushProvider;

  public MainActivity_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<UserBindingRepository> userBindingRepositoryProvider,
      Provider<BindDeviceRepo> bindDeviceRepoProvider, Provider<PushInterface> pushProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userBindingRepositoryProvider = userBindingRepositoryProvider;
    this.bindDeviceRepoProvider = bindDeviceRepoProvider;
    this.pushProvider = pushProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserBindingRepository> userBindingRepositoryProvider,
      Provider<BindDeviceRepo> bindDeviceRepoProvider, Provider<PushInterface> pushProvider) {
    return new MainActivity_MembersInjector(userRepositoryProvider, userBindingRepositoryProvider, bindDeviceRepoProvider, pushProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
    injectUserBindingRepository(instance, userBindingRepositoryProvider.get());
    injectBindDeviceRepo(instance, bindDeviceRepoProvider.get());
    injectPush(instance, pushProvider.get());
  }

  /**
   * Public and static, so a single field can be set with a value the caller already holds, without
   * building the injector.
   */
  public static void injectUserRepository(MainActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  public static void injectUserBindingRepository(MainActivity instance,
      UserBindingRepository userBindingRepository) {
    instance.userBindingRepository = userBindingRepository;
  }

  public static void injectBindDeviceRepo(MainActivity instance, BindDeviceRepo bindDeviceRepo) {
    instance.bindDeviceRepo = bindDeviceRepo;
  }

  public static void injectPush(MainActivity instance, PushInterface push) {
    instance.push = push;
  }
}
