/*
 * Creates WellDoneViewModel instances for Dagger, taking an ExerciseRecordRepository and a
 * UserRepository from providers on each get(). newInstance lets a caller that already holds both
 * repositories build the view model the same way. create() only wraps the two providers.
 */
package com.miratec.landador.module_exercise.welldone;

import com.miratec.base.user.UserRepository;
import com.miratec.bodystatus.repository.ExerciseRecordRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WellDoneViewModel_Factory implements Factory<WellDoneViewModel> {
  private final Provider<ExerciseRecordRepository> exerciseRepoProvider;

  private final Provider<UserRepository> userRepoProvider;

  public WellDoneViewModel_Factory(Provider<ExerciseRecordRepository> exerciseRepoProvider,
      Provider<UserRepository> userRepoProvider) {
    this.exerciseRepoProvider = exerciseRepoProvider;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public WellDoneViewModel get() {
    // Both providers are read on every call, so each view model receives whatever objects their
    // scoping hands out.
    return newInstance(exerciseRepoProvider.get(), userRepoProvider.get());
  }

  public static WellDoneViewModel_Factory create(
      Provider<ExerciseRecordRepository> exerciseRepoProvider,
      Provider<UserRepository> userRepoProvider) {
    return new WellDoneViewModel_Factory(exerciseRepoProvider, userRepoProvider);
  }

  public static WellDoneViewModel newInstance(ExerciseRecordRepository exerciseRepo,
      UserRepository userRepo) {
    return new WellDoneViewModel(exerciseRepo, userRepo);
  }
}
