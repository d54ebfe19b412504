/*
 * Turns each notification into a pressure reading by reading an unsigned 16-bit value from the
 * start of the packet and passing it to onPressureChanged, which subclasses supply.
 */
package com.miratec.landador.lib_ble.profile.callback

import android.bluetooth.BluetoothDevice
import android.util.Log
import no.nordicsemi.android.ble.callback.profile.ProfileDataCallback
import no.nordicsemi.android.ble.data.Data

abstract class BlinkyNotifyCallBack : ProfileDataCallback, PressureCallBack {

    override fun onDataReceived(device: BluetoothDevice, data: Data) {
        // Only an empty packet is rejected here; a one-byte packet passes, the read returns null
        // and pressure 0 is reported.
        if (data.size() < 1) {
            onInvalidDataReceived(device, data);
            return;
        }
        // Unsigned 16-bit value at offset 0
        val pressureValue = data.getIntValue(274, 0) ?: 0
        Log.d("BleDebug", "${pressureValue}")
        onPressureChanged(pressureValue)
    }
}
