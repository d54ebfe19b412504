/*
 * Builds ExerciseFragmentViewModel instances on request: get() asks both held providers for a
 * value and passes them to newInstance, which calls the constructor. Because providers are kept
 * rather than resolved up front, each get() asks them again. Whether the repositories are shared
 * between view models depends on how those providers are scoped.
 */
package com.miratec.landador.module_exercise;

import com.miratec.base.user.UserRepository;
import com.miratec.bodystatus.repository.ExerciseRecordRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExerciseFragmentViewModel_Factory implements Factory<ExerciseFragmentViewModel> {
  private final Provider<UserRepository> userRepoProvider;

  private final Provider<ExerciseRecordRepository> exerciseRepoProvider;

  public ExerciseFragmentViewModel_Factory(Provider<UserRepository> userRepoProvider,
      Provider<ExerciseRecordRepository> exerciseRepoProvider) {
    this.userRepoProvider = userRepoProvider;
    this.exerciseRepoProvider = exerciseRepoProvider;
  }

  @Override
  public ExerciseFragmentViewModel get() {
    return newInstance(userRepoProvider.get(), exerciseRepoProvider.get());
  }

  public static ExerciseFragmentViewModel_Factory create(
      Provider<UserRepository> userRepoProvider,
      Provider<ExerciseRecordRepository> exerciseRepoProvider) {
    return new ExerciseFragmentViewModel_Factory(userRepoProvider, exerciseRepoProvider);
  }

  /**
   * Also callable without providers; the argument order here is user repository first, which is
   * the reverse of ExerciseViewModel_Factory.newInstance.
   */
  public static ExerciseFragmentViewModel newInstance(UserRepository userRepo,
      ExerciseRecordRepository exerciseRepo) {
    return new ExerciseFragmentViewModel(userRepo, exerciseRepo);
  }
}
