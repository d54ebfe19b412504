/*
 * Hands KeyModule's key string to Dagger as a Factory: get and the static provide both call
 * KeyModule.provide and throw on a null result.
 */
package com.miratec.prime.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PrimeStatusViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PrimeStatusViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PrimeStatusViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built when InstanceHolder is first used, so create returns this one factory every time.
     */
    private static final PrimeStatusViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PrimeStatusViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
