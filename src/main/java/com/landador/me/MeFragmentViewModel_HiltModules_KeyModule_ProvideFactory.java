/*
 * Exposes the KeyModule string as a Dagger Factory. Both get() and the static provide() return
 * that string after checkNotNullFromProvides rejects a null result.
 */
package com.landador.me;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MeFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MeFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MeFragmentViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the JVM initializes INSTANCE on first use of create(), and class loading
   * guarantees a single instance without locking.
   */
  private static final class InstanceHolder {
    private static final MeFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MeFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
