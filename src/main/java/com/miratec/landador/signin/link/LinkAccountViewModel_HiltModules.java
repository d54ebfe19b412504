/*
 * Holds two modules that register LinkAccountViewModel. BindsModule places it in a ViewModel map
 * keyed by its fully qualified class name, and KeyModule adds that same string to a key set.
 */
package com.miratec.landador.signin.link;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LinkAccountViewModel_HiltModules {
  private LinkAccountViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.miratec.landador.signin.link.LinkAccountViewModel")
    public abstract ViewModel binds(LinkAccountViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey on binds exactly, so the key set and the map refer to the same
      // entry.
      return "com.miratec.landador.signin.link.LinkAccountViewModel";
    }
  }
}
