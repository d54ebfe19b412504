/*
 * Fills the deviceRepo field of a BluetoothScanActivity through Dagger's MembersInjector. Each
 * injectMembers call draws one value from the stored Provider and hands it to injectDeviceRepo.
 */
package com.miratec.landador.module_exercise.bluetooth_device.scan;

import com.miratec.landador.bluetooth.BindDeviceRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BluetoothScanActivity_MembersInjector
    implements MembersInjector<BluetoothScanActivity> {
  private final Provider<BindDeviceRepo> deviceRepoProvider;

  public BluetoothScanActivity_MembersInjector(Provider<BindDeviceRepo> deviceRepoProvider) {
    this.deviceRepoProvider = deviceRepoProvider;
  }

  public static MembersInjector<BluetoothScanActivity> create(
      Provider<BindDeviceRepo> deviceRepoProvider) {
    return new BluetoothScanActivity_MembersInjector(deviceRepoProvider);
  }

  @Override
  public void injectMembers(BluetoothScanActivity instance) {
    injectDeviceRepo(instance, deviceRepoProvider.get());
  }

  /**
   * This is a plain field write with no null check, so a null from the provider is stored as it
   * is, and the field must be non-private.
   */
  public static void injectDeviceRepo(BluetoothScanActivity instance,
      BindDeviceRepo deviceRepo) {
    instance.deviceRepo = deviceRepo;
  }
}
