/*
 * Fills the userBindingRepo and deviceRepo fields of a BaseExerciseActivity. injectMembers reads
 * each provider once per call and assigns the result through a public static setter. The setters
 * write the fields directly, so those fields must stay visible to this package. Nothing here
 * checks for null, so whatever the providers return is stored as is.
 */
package com.miratec.landador.module_exercise.base;

import com.miratec.base.user.UserBindingRepository;
import com.miratec.landador.bluetooth.BindDeviceRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseExerciseActivity_MembersInjector implements MembersInjector<BaseExerciseActivity> {
  private final Provider<UserBindingRepository> userBindingRepoProvider;

  /**
   * Typed as BindDeviceRepo from the bluetooth package, while the fragment injector asks for the
   * concrete BindDeviceRepoImpl.
   */
  private final Provider<BindDeviceRepo> deviceRepoProvider;

  public BaseExerciseActivity_MembersInjector(
      Provider<UserBindingRepository> userBindingRepoProvider,
      Provider<BindDeviceRepo> deviceRepoProvider) {
    this.userBindingRepoProvider = userBindingRepoProvider;
    this.deviceRepoProvider = deviceRepoProvider;
  }

  public static MembersInjector<BaseExerciseActivity> create(
      Provider<UserBindingRepository> userBindingRepoProvider,
      Provider<BindDeviceRepo> deviceRepoProvider) {
    return new BaseExerciseActivity_MembersInjector(userBindingRepoProvider, deviceRepoProvider);
  }

  @Override
  public void injectMembers(BaseExerciseActivity instance) {
    // The two assignments do not depend on each other; each provider is asked once per
    // injectMembers call.
    injectUserBindingRepo(instance, userBindingRepoProvider.get());
    injectDeviceRepo(instance, deviceRepoProvider.get());
  }

  public static void injectUserBindingRepo(BaseExerciseActivity instance,
      UserBindingRepository userBindingRepo) {
    instance.userBindingRepo = userBindingRepo;
  }

  public static void injectDeviceRepo(BaseExerciseActivity instance, BindDeviceRepo deviceRepo) {
    instance.deviceRepo = deviceRepo;
  }
}
