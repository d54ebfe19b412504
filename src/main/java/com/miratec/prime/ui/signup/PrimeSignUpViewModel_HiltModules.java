/*
 * Registers PrimeSignUpViewModel with Hilt's view model lookup. BindsModule puts the view model
 * into a map under its fully qualified class name, and KeyModule adds that same name to a key set,
 * so both entries share one string key.
 */
package com.miratec.prime.ui.signup;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

public final class PrimeSignUpViewModel_HiltModules {
  private PrimeSignUpViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.miratec.prime.ui.signup.PrimeSignUpViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PrimeSignUpViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.miratec.prime.ui.signup.PrimeSignUpViewModel";
    }
  }
}
