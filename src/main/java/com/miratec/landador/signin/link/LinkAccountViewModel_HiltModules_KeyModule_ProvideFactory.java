/*
 * Supplies the LinkAccountViewModel key string through one shared, stateless factory; get and the
 * static provide both delegate to KeyModule.provide.
 */
package com.miratec.landador.signin.link;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LinkAccountViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LinkAccountViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(LinkAccountViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class creates the single instance on the first create call.
   */
  private static final class InstanceHolder {
    private static final LinkAccountViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LinkAccountViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
