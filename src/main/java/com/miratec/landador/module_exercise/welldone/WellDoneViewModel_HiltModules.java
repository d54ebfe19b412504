/*
 * Registers WellDoneViewModel with Hilt's view model lookup under its fully qualified class name.
 * BindsModule binds it into the ViewModel map keyed by that string, and KeyModule adds the same
 * string to the key set, so the two literals must stay identical.
 */
package com.miratec.landador.module_exercise.welldone;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class WellDoneViewModel_HiltModules {
  /**
   * The outer class only groups the two modules and is never instantiated.
   */
  private WellDoneViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.miratec.landador.module_exercise.welldone.WellDoneViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(WellDoneViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.miratec.landador.module_exercise.welldone.WellDoneViewModel";
    }
  }
}
