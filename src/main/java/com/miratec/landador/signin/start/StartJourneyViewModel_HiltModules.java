/*
 * Registers StartJourneyViewModel with Hilt's view model lookup through two Dagger modules.
 * KeyModule adds the class name to the key set, and BindsModule maps that same name to the view
 * model as a ViewModel.
 */
package com.miratec.landador.signin.start;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class StartJourneyViewModel_HiltModules {
  private StartJourneyViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.miratec.landador.signin.start.StartJourneyViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This string key must match the string in KeyModule exactly. If they differ, the key set and
     * the view model map fall out of step.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.miratec.landador.signin.start.StartJourneyViewModel")
    public abstract ViewModel binds(StartJourneyViewModel vm);
  }
}
