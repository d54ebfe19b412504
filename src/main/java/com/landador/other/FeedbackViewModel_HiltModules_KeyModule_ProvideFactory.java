/*
 * Dagger factory for the key string of FeedbackViewModel_HiltModules.KeyModule: get and the static
 * provide both return that string after a non-null check, and create returns one lazily built
 * shared instance.
 */
package com.landador.other;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FeedbackViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FeedbackViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FeedbackViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final FeedbackViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FeedbackViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
