/*
 * Registers ExerciseFragmentViewModel with Hilt's view-model lookup in two halves. KeyModule adds
 * the class name to the key set, and BindsModule places the injected view model into a map under
 * the same string key. The two strings must match exactly, or the key set and the map would
 * disagree about this view model.
 */
package com.miratec.landador.module_exercise;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class ExerciseFragmentViewModel_HiltModules  {
  private ExerciseFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule  {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.miratec.landador.module_exercise.ExerciseFragmentViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule  {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.miratec.landador.module_exercise.ExerciseFragmentViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ExerciseFragmentViewModel vm);
  }
}
