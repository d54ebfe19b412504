/*
 * Supplies BleViewModel instances to Dagger through one shared, stateless factory object; get()
 * and newInstance() each build a fresh view model that takes no arguments.
 */
package com.miratec.landador.lib_ble.viewmodel;

import dagger.internal.Factory;

public final class BleViewModel_Factory implements Factory<BleViewModel> {
  @Override
  public BleViewModel get() {
    return newInstance();
  }

  public static BleViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BleViewModel newInstance() {
    return new BleViewModel();
  }

  /**
   * The holder defers creating the single factory until create() first reads INSTANCE, and JVM
   * class initialization makes that creation happen once.
   */
  private static final class InstanceHolder {
    private static final BleViewModel_Factory INSTANCE = new BleViewModel_Factory();
  }
}
