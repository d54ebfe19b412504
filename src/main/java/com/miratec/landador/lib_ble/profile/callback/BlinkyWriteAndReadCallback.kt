/*
 * Pairs each received packet with the last packet written. onDataSent keeps the written Data, and
 * onDataReceived uses its first byte as the request code that decides how the reply is parsed.
 * Only the battery request is handled: its reply value is divided by 1000 and turned into a
 * percentage by dealPower before powerValue is called.
 */
package com.miratec.landador.lib_ble.profile.callback

import android.bluetooth.BluetoothDevice
import com.miratec.landador.lib_ble.profile.data.Lilac201Commands.LILAC_201_BATTERY_POWER
import com.miratec.landador.lib_ble.utils.dealPower
import no.nordicsemi.android.ble.callback.DataSentCallback
import no.nordicsemi.android.ble.callback.profile.ProfileDataCallback
import no.nordicsemi.android.ble.data.Data

abstract class BlinkyWriteAndReadCallback : ProfileDataCallback, DataSentCallback,
    BatteryPowerCallback {

    /**
     * This is null until the first write completes, so replies arriving before then match no
     * request and are dropped.
     */
    private var sendData: Data? = null

    override fun onDataReceived(device: BluetoothDevice, data: Data) {
        parseData(data)
    }

    override fun onDataSent(device: BluetoothDevice, data: Data) {
        sendData = data
    }

    private fun parseData(receiverData: Data) {
        val requestCode = sendData?.getByte(0)
        when {
            requestCode == LILAC_201_BATTERY_POWER -> {
                // For example, a reading of 3800 becomes 3.8, which falls in dealPower's 50 band.
                receiverData.getIntValue(274, 0)?.let {
                    powerValue(dealPower(it / 1000f))
                }
            }
        }
    }



}
