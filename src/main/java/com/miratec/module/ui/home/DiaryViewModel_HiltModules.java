/*
 * Registers DiaryViewModel for Hilt's view-model lookup. BindsModule puts it into the
 * HiltViewModelMap keyed by its fully qualified class name, and KeyModule adds that same name to
 * the key set.
 */
package com.miratec.module.ui.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class DiaryViewModel_HiltModules {
  private DiaryViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.miratec.module.ui.home.DiaryViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(DiaryViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string has to equal the @StringKey in BindsModule, or the key set and the map entry
      // will not match.
      return "com.miratec.module.ui.home.DiaryViewModel";
    }
  }
}
