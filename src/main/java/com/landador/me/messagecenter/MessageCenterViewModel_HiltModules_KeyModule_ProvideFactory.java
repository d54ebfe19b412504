/*
 * Exposes the key string from MessageCenterViewModel_HiltModules.KeyModule as a Factory<String>,
 * and provide rejects a null key. The factory has no state, so create returns one shared instance,
 * which the InstanceHolder idiom builds lazily the first time create runs.
 */
package com.landador.me.messagecenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageCenterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MessageCenterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MessageCenterViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MessageCenterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessageCenterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
