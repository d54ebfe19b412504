/*
 * Builds DiaryViewModel instances for Dagger. get() resolves the body-status, user and
 * exercise-record repository providers and passes them, in that order, to newInstance, which calls
 * the DiaryViewModel constructor directly. Every get() call therefore produces a new view model.
 */
package com.miratec.module.ui.home;

import com.miratec.base.user.UserRepository;
import com.miratec.bodystatus.repository.BodyStatusRepository;
import com.miratec.bodystatus.repository.ExerciseRecordRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DiaryViewModel_Factory implements Factory<DiaryViewModel> {
  private final Provider<BodyStatusRepository> bodyStatusRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<ExerciseRecordRepository> exerciseRepoProvider;

  public DiaryViewModel_Factory(Provider<BodyStatusRepository> bodyStatusRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ExerciseRecordRepository> exerciseRepoProvider) {
    this.bodyStatusRepositoryProvider = bodyStatusRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.exerciseRepoProvider = exerciseRepoProvider;
  }

  @Override
  public DiaryViewModel get() {
    // The argument order must stay the same as the DiaryViewModel constructor's: body status
    // repository, user repository, exercise record repository.
    return newInstance(bodyStatusRepositoryProvider.get(), userRepositoryProvider.get(), exerciseRepoProvider.get());
  }

  public static DiaryViewModel_Factory create(
      Provider<BodyStatusRepository> bodyStatusRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<ExerciseRecordRepository> exerciseRepoProvider) {
    return new DiaryViewModel_Factory(bodyStatusRepositoryProvider, userRepositoryProvider, exerciseRepoProvider);
  }

  /**
   * Skips the providers entirely, so a caller that already holds the three repositories can build
   * the view model without this factory.
   */
  public static DiaryViewModel newInstance(BodyStatusRepository bodyStatusRepository,
      UserRepository userRepository, ExerciseRecordRepository exerciseRepo) {
    return new DiaryViewModel(bodyStatusRepository, userRepository, exerciseRepo);
  }
}
