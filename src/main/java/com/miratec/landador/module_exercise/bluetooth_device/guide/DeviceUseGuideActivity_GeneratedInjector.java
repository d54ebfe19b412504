package com.miratec.landador.module_exercise.bluetooth_device.guide;

/**
 * The Hilt component implements this. Calling it fills the activity's injected fields.
 */
public interface DeviceUseGuideActivity_GeneratedInjector {
  /** Injects the Hilt members into {@link DeviceUseGuideActivity}. */
  void injectDeviceUseGuideActivity(DeviceUseGuideActivity deviceUseGuideActivity);
}
