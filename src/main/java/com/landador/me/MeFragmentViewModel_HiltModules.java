/*
 * Registers MeFragmentViewModel with Hilt's view-model lookup in two parts: BindsModule puts the
 * instance into a ViewModel map under its fully qualified class name, and KeyModule adds that same
 * name to a key set.
 */
package com.landador.me;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class MeFragmentViewModel_HiltModules {
  /**
   * Private constructor stops instantiation; the class only groups the two nested modules.
   */
  private MeFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.landador.me.MeFragmentViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(MeFragmentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey on BindsModule exactly, or the key set and map entries disagree.
      return "com.landador.me.MeFragmentViewModel";
    }
  }
}
