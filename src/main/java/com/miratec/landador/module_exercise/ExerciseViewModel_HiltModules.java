/*
 * Registers ExerciseViewModel for Hilt's view-model lookup. KeyModule contributes the class name
 * to the key set, and BindsModule binds the injected instance into a map under that same key. If
 * the two strings drift apart, the set and the map no longer describe the same view model.
 */
package com.miratec.landador.module_exercise;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class ExerciseViewModel_HiltModules  {
  private ExerciseViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule  {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.miratec.landador.module_exercise.ExerciseViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule  {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.miratec.landador.module_exercise.ExerciseViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ExerciseViewModel vm);
  }
}
