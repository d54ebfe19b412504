/*
 * Registers BleViewModel with Hilt's view-model lookup. BindsModule puts the view model into a map
 * keyed by its class's full name, and KeyModule adds the same name to a separate key set.
 */
package com.miratec.landador.lib_ble.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class BleViewModel_HiltModules {
  private BleViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.miratec.landador.lib_ble.viewmodel.BleViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(BleViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.miratec.landador.lib_ble.viewmodel.BleViewModel";
    }
  }
}
