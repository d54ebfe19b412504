/*
 * Turns KeyModule's key string into a Factory. create() always returns the single instance kept in
 * a lazily loaded holder class. provide() passes the module's string through a not-null check
 * before returning it.
 */
package com.miratec.landador.module_exercise;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExerciseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ExerciseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ExerciseViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ExerciseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExerciseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
