package com.miratec.landador.module_exercise.bluetooth_device.scan;

/**
 * The Hilt component implements this. Calling it fills the activity's injected fields.
 */
public interface BluetoothScanActivity_GeneratedInjector {
  /** Injects the Hilt members into {@link BluetoothScanActivity}. */
  void injectBluetoothScanActivity(BluetoothScanActivity bluetoothScanActivity);
}
