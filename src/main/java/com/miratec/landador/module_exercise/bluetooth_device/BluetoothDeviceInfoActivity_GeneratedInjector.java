package com.miratec.landador.module_exercise.bluetooth_device;

/**
 * The Hilt component implements this. Calling it fills the activity's injected fields.
 */
public interface BluetoothDeviceInfoActivity_GeneratedInjector {
  /** Injects the Hilt members into {@link BluetoothDeviceInfoActivity}. */
  void injectBluetoothDeviceInfoActivity(BluetoothDeviceInfoActivity bluetoothDeviceInfoActivity);
}
