/*
 * Supplies the SplashAdViewModel key string through Dagger's Factory interface. It delegates to
 * KeyModule.provide and fails if that returns null.
 */
package com.miratec.landador.splash;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashAdViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SplashAdViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class creates the one shared instance on first use, which works because the
    // factory keeps no state.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SplashAdViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SplashAdViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SplashAdViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
