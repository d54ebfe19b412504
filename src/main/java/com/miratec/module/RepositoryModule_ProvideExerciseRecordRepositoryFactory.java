/*
 * Supplies an ExerciseRecordRepository to Dagger from a single Context provider. get() resolves
 * the Context on each call and passes it through the static provideExerciseRecordRepository, which
 * calls RepositoryModule.INSTANCE.
 */
package com.miratec.module;

import android.content.Context;

import com.miratec.bodystatus.repository.ExerciseRecordRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideExerciseRecordRepositoryFactory implements Factory<ExerciseRecordRepository> {
  private final Provider<Context> contextProvider;

  public RepositoryModule_ProvideExerciseRecordRepositoryFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ExerciseRecordRepository get() {
    return provideExerciseRecordRepository(contextProvider.get());
  }

  public static RepositoryModule_ProvideExerciseRecordRepositoryFactory create(
      Provider<Context> contextProvider) {
    return new RepositoryModule_ProvideExerciseRecordRepositoryFactory(contextProvider);
  }

  public static ExerciseRecordRepository provideExerciseRecordRepository(Context context) {
    // Throws NullPointerException rather than returning null if the module method yields null.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideExerciseRecordRepository(context));
  }
}
