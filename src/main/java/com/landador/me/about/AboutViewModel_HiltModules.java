/*
 * Makes AboutViewModel available to Hilt's view-model lookup: BindsModule maps the view model
 * under its fully qualified class name, and KeyModule contributes the same name to the key set.
 */
package com.landador.me.about;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class AboutViewModel_HiltModules {
  private AboutViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * No body is needed: Dagger uses the view model's own binding as the map value, so this
     * abstract method is never called.
     */
    @Binds
    @IntoMap
    @StringKey("com.landador.me.about.AboutViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AboutViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay identical to the StringKey above.
      return "com.landador.me.about.AboutViewModel";
    }
  }
}
