/*
 * Fills the deviceRepo field of a DeviceUseGuideActivity through Dagger's MembersInjector. Each
 * injectMembers call draws one value from the stored Provider and assigns it through
 * injectDeviceRepo.
 */
package com.miratec.landador.module_exercise.bluetooth_device.guide;

import com.miratec.landador.module_exercise.di.BindDeviceRepoImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeviceUseGuideActivity_MembersInjector
    implements MembersInjector<DeviceUseGuideActivity> {
  /**
   * Typed to the concrete BindDeviceRepoImpl rather than the BindDeviceRepo interface, so callers
   * of create must supply a provider of that class.
   */
  private final Provider<BindDeviceRepoImpl> deviceRepoProvider;

  public DeviceUseGuideActivity_MembersInjector(
      Provider<BindDeviceRepoImpl> deviceRepoProvider) {
    this.deviceRepoProvider = deviceRepoProvider;
  }

  public static MembersInjector<DeviceUseGuideActivity> create(
      Provider<BindDeviceRepoImpl> deviceRepoProvider) {
    return new DeviceUseGuideActivity_MembersInjector(deviceRepoProvider);
  }

  @Override
  public void injectMembers(DeviceUseGuideActivity instance) {
    injectDeviceRepo(instance, deviceRepoProvider.get());
  }

  public static void injectDeviceRepo(DeviceUseGuideActivity instance,
      BindDeviceRepoImpl deviceRepo) {
    instance.deviceRepo = deviceRepo;
  }
}
