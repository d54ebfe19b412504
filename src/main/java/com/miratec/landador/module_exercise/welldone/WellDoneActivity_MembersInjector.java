/*
 * Assigns a UserBindingRepository, a UserRepository and a BindDeviceRepo to a WellDoneActivity.
 * The three providers are kept from construction. injectMembers pulls one value from each, in that
 * order, and hands it to a static helper that writes the matching field directly, so those fields
 * must be non-private and reachable from this package.
 */
package com.miratec.landador.module_exercise.welldone;

import com.miratec.base.user.UserBindingRepository;
import com.miratec.base.user.UserRepository;
import com.miratec.landador.bluetooth.BindDeviceRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WellDoneActivity_MembersInjector implements MembersInjector<WellDoneActivity> {
  private final Provider<UserBindingRepository> userBindingRepoProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<BindDeviceRepo> deviceRepoProvider;

  public WellDoneActivity_MembersInjector(Provider<UserBindingRepository> userBindingRepoProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BindDeviceRepo> deviceRepoProvider) {
    this.userBindingRepoProvider = userBindingRepoProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.deviceRepoProvider = deviceRepoProvider;
  }

  public static MembersInjector<WellDoneActivity> create(
      Provider<UserBindingRepository> userBindingRepoProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<BindDeviceRepo> deviceRepoProvider) {
    return new WellDoneActivity_MembersInjector(userBindingRepoProvider, userRepositoryProvider, deviceRepoProvider);
  }

  @Override
  public void injectMembers(WellDoneActivity instance) {
    // Each get() resolves its dependency at call time. If one throws, the fields after it in this
    // sequence stay unassigned.
    injectUserBindingRepo(instance, userBindingRepoProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectDeviceRepo(instance, deviceRepoProvider.get());
  }

  public static void injectUserBindingRepo(WellDoneActivity instance,
      UserBindingRepository userBindingRepo) {
    instance.userBindingRepo = userBindingRepo;
  }

  public static void injectUserRepository(WellDoneActivity instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  /**
   * Like the other helpers, this static method lets a component set one field without creating the
   * injector.
   */
  public static void injectDeviceRepo(WellDoneActivity instance, BindDeviceRepo deviceRepo) {
    instance.deviceRepo = deviceRepo;
  }
}
