/*
 * Supplies PushInterface to Dagger from PushModule. The factory keeps no state, so create returns
 * one shared instance held in a lazily loaded holder class.
 */
package com.miratec.landador.jpush;

import com.miratec.base.push.PushInterface;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides PushInterface through PushModule's INSTANCE singleton.
 */
public final class PushModule_ProvidePushFactory implements Factory<PushInterface> {
  @Override
  public PushInterface get() {
    return providePush();
  }

  public static PushModule_ProvidePushFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PushInterface providePush() {
    // Throws if the module returns null, so a provided PushInterface is never null.
    return Preconditions.checkNotNullFromProvides(PushModule.INSTANCE.providePush());
  }

  private static final class InstanceHolder {
    private static final PushModule_ProvidePushFactory INSTANCE = new PushModule_ProvidePushFactory();
  }
}
