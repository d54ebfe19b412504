/*
 * Registers ChangePasswordViewModel for Hilt's view-model lookup through two modules: BindsModule
 * binds the instance into a ViewModel map keyed by its fully qualified name, and KeyModule
 * provides that same name into the key set.
 */
package com.landador.me.changepassword;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class ChangePasswordViewModel_HiltModules {
  private ChangePasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Abstract binding with no body: the view model's own binding supplies the map value under
     * this key.
     */
    @Binds
    @IntoMap
    @StringKey("com.landador.me.changepassword.ChangePasswordViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ChangePasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey above character for character, or the two lookups will not line
      // up.
      return "com.landador.me.changepassword.ChangePasswordViewModel";
    }
  }
}
