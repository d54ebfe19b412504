/*
 * Exposes KeyModule's view-model key as a Dagger factory, and create() always returns one shared,
 * stateless instance.
 */
package com.miratec.module.ui.home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DiaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DiaryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DiaryViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder's instance is created by the JVM once, the first time create() touches this class.
   */
  private static final class InstanceHolder {
    private static final DiaryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DiaryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
