package com.miratec.landador.module_exercise.bluetooth_device.guide;

/**
 * The Hilt component implements this. Calling it fills the activity's injected fields.
 */
public interface DeviceConnectGuideActivity_GeneratedInjector {
  /** Injects the Hilt members into {@link DeviceConnectGuideActivity}. */
  void injectDeviceConnectGuideActivity(DeviceConnectGuideActivity deviceConnectGuideActivity);
}
