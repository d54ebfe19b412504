/*
 * Registers ClipPictureViewModel with Hilt's view-model lookup under its fully qualified class
 * name. BindsModule puts the instance into the HiltViewModelMap map, and KeyModule adds the same
 * name to the key set. The two string literals act as one key and must stay identical.
 */
package com.landador.me.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class ClipPictureViewModel_HiltModules {
  private ClipPictureViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.landador.me.profile.ClipPictureViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ClipPictureViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.landador.me.profile.ClipPictureViewModel";
    }
  }
}
