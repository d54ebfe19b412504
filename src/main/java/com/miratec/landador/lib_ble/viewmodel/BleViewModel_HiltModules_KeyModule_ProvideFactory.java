/*
 * Wraps KeyModule.provide() as a Dagger factory for the BleViewModel key string, shared as one
 * lazily created instance that holds no state.
 */
package com.miratec.landador.lib_ble.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module method returns null, so consumers of the key set
    // never receive a null key.
    return Preconditions.checkNotNullFromProvides(BleViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
