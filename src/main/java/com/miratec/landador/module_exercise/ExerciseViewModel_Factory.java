/*
 * Builds ExerciseViewModel instances on request: get() pulls a value from each held provider and
 * hands both to newInstance, which calls the constructor. Providers are asked again on every
 * get(), so repository sharing follows their scoping.
 */
package com.miratec.landador.module_exercise;

import com.miratec.base.user.UserRepository;
import com.miratec.bodystatus.repository.ExerciseRecordRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExerciseViewModel_Factory implements Factory<ExerciseViewModel> {
  private final Provider<ExerciseRecordRepository> exerciseRepoProvider;

  private final Provider<UserRepository> userRepoProvider;

  public ExerciseViewModel_Factory(Provider<ExerciseRecordRepository> exerciseRepoProvider,
      Provider<UserRepository> userRepoProvider) {
    this.exerciseRepoProvider = exerciseRepoProvider;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public ExerciseViewModel get() {
    return newInstance(exerciseRepoProvider.get(), userRepoProvider.get());
  }

  public static ExerciseViewModel_Factory create(
      Provider<ExerciseRecordRepository> exerciseRepoProvider,
      Provider<UserRepository> userRepoProvider) {
    return new ExerciseViewModel_Factory(exerciseRepoProvider, userRepoProvider);
  }

  /**
   * Takes the exercise repository first and the user repository second, the reverse of the
   * fragment view model's factory.
   */
  public static ExerciseViewModel newInstance(ExerciseRecordRepository exerciseRepo,
      UserRepository userRepo) {
    return new ExerciseViewModel(exerciseRepo, userRepo);
  }
}
