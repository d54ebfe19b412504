/*
 * Exposes KeyModule's key string as a Factory. create() returns one shared instance from a holder
 * class that is loaded only on first use. provide() wraps the module call in a not-null check, so
 * a null key fails immediately.
 */
package com.miratec.landador.module_exercise;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ExerciseFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ExerciseFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ExerciseFragmentViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ExerciseFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExerciseFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
