/*
 * Sets the deviceRepo field of an ExercisePauseActivity from a BindDeviceRepo provider.
 * injectMembers reads the provider once per call and assigns the field through the static helper.
 */
package com.miratec.landador.module_exercise.pause;

import com.miratec.landador.bluetooth.BindDeviceRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExercisePauseActivity_MembersInjector implements MembersInjector<ExercisePauseActivity> {
  private final Provider<BindDeviceRepo> deviceRepoProvider;

  public ExercisePauseActivity_MembersInjector(Provider<BindDeviceRepo> deviceRepoProvider) {
    this.deviceRepoProvider = deviceRepoProvider;
  }

  public static MembersInjector<ExercisePauseActivity> create(
      Provider<BindDeviceRepo> deviceRepoProvider) {
    return new ExercisePauseActivity_MembersInjector(deviceRepoProvider);
  }

  @Override
  public void injectMembers(ExercisePauseActivity instance) {
    // Injecting the same activity again overwrites the field with whatever the provider returns at
    // that time.
    injectDeviceRepo(instance, deviceRepoProvider.get());
  }

  public static void injectDeviceRepo(ExercisePauseActivity instance, BindDeviceRepo deviceRepo) {
    instance.deviceRepo = deviceRepo;
  }
}
