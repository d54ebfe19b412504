/*
 * Fills the two repository fields of a BluetoothDeviceInfoActivity through Dagger's
 * MembersInjector. Both Providers are held from construction. Each injectMembers call draws one
 * value from each provider and writes it through the static setters, the device repository first
 * and then the user binding repository.
 */
package com.miratec.landador.module_exercise.bluetooth_device;

import com.miratec.base.user.UserBindingRepository;
import com.miratec.landador.bluetooth.BindDeviceRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BluetoothDeviceInfoActivity_MembersInjector
    implements MembersInjector<BluetoothDeviceInfoActivity> {
  private final Provider<BindDeviceRepo> deviceRepoProvider;

  private final Provider<UserBindingRepository> userBindingRepoProvider;


  public BluetoothDeviceInfoActivity_MembersInjector(Provider<BindDeviceRepo> deviceRepoProvider,
                                                     Provider<UserBindingRepository> userBindingRepoProvider) {
    this.deviceRepoProvider = deviceRepoProvider;
    this.userBindingRepoProvider = userBindingRepoProvider;
  }

  public static MembersInjector<BluetoothDeviceInfoActivity> create(
          Provider<BindDeviceRepo> deviceRepoProvider, Provider<UserBindingRepository> userBindingRepoProvider) {
      return new BluetoothDeviceInfoActivity_MembersInjector(deviceRepoProvider, userBindingRepoProvider);
  }
  @Override
  public void injectMembers(BluetoothDeviceInfoActivity instance) {
    // Runs before the user binding write, so if this provider's get() throws, userBindingRepo is
    // left unset.
    injectDeviceRepo(instance, deviceRepoProvider.get());
    injectUserBindingRepo(instance, userBindingRepoProvider.get());
  }

  /**
   * Assigns the field directly, so the activity's deviceRepo and userBindingRepo fields must stay
   * non-private for these setters to compile.
   */
  public static void injectDeviceRepo(BluetoothDeviceInfoActivity instance,
                                      BindDeviceRepo deviceRepo) {
      instance.deviceRepo = deviceRepo;
  }

  public static void injectUserBindingRepo(BluetoothDeviceInfoActivity instance, UserBindingRepository userBindingRepo) {
      instance.userBindingRepo = userBindingRepo;
  }
}
