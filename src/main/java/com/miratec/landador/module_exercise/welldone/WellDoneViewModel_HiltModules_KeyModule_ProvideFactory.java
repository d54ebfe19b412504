/*
 * Provides, as a Dagger factory, the WellDoneViewModel key string returned by KeyModule.provide(),
 * checked for null. The factory holds no state, so create() hands out one shared instance, built
 * lazily when InstanceHolder is first loaded.
 */
package com.miratec.landador.module_exercise.welldone;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WellDoneViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WellDoneViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(WellDoneViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final WellDoneViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WellDoneViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
