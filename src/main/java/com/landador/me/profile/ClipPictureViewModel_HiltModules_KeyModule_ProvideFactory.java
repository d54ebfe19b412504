/*
 * Exposes the key string from ClipPictureViewModel_HiltModules.KeyModule as a Factory<String>, and
 * provide rejects a null key. The factory has no state, so create returns one shared instance,
 * which InstanceHolder builds lazily on first use.
 */
package com.landador.me.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ClipPictureViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ClipPictureViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ClipPictureViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ClipPictureViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ClipPictureViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
