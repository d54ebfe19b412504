/*
 * Fills the userBindingRepo and deviceRepo fields of an ExerciseFragment. injectMembers asks each
 * provider for a value in turn and writes it through the matching static setter. The setters
 * assign the fields directly, so those fields must stay visible to this package. Because the
 * setters are public and static, other code can set a single field without building the injector.
 */
package com.miratec.landador.module_exercise;

import com.miratec.base.user.UserBindingRepository;
import com.miratec.landador.module_exercise.di.BindDeviceRepoImpl;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExerciseFragment_MembersInjector implements MembersInjector<ExerciseFragment> {
  private final Provider<UserBindingRepository> userBindingRepoProvider;

  /**
   * Asks for the concrete BindDeviceRepoImpl, whereas BaseExerciseActivity_MembersInjector uses
   * the BindDeviceRepo type.
   */
  private final Provider<BindDeviceRepoImpl> deviceRepoProvider;

  public ExerciseFragment_MembersInjector(Provider<UserBindingRepository> userBindingRepoProvider,
      Provider<BindDeviceRepoImpl> deviceRepoProvider) {
    this.userBindingRepoProvider = userBindingRepoProvider;
    this.deviceRepoProvider = deviceRepoProvider;
  }

  public static MembersInjector<ExerciseFragment> create(
      Provider<UserBindingRepository> userBindingRepoProvider,
      Provider<BindDeviceRepoImpl> deviceRepoProvider) {
    return new ExerciseFragment_MembersInjector(userBindingRepoProvider, deviceRepoProvider);
  }

  @Override
  public void injectMembers(ExerciseFragment instance) {
    injectUserBindingRepo(instance, userBindingRepoProvider.get());
    injectDeviceRepo(instance, deviceRepoProvider.get());
  }

  public static void injectUserBindingRepo(ExerciseFragment instance,
      UserBindingRepository userBindingRepo) {
    instance.userBindingRepo = userBindingRepo;
  }

  public static void injectDeviceRepo(ExerciseFragment instance, BindDeviceRepoImpl deviceRepo) {
    instance.deviceRepo = deviceRepo;
  }
}
