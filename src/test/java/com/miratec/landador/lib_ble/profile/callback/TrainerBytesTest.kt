/*
 * Feeds raw packets straight into the two profile callbacks with no connection. The device is only
 * the argument their callbacks take.
 */
package com.miratec.landador.lib_ble.profile.callback

import com.miratec.landador.lib_ble.TrainerStandIn
import no.nordicsemi.android.ble.data.Data
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** How the app reads the trainer's notifications. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TrainerBytesTest {

    /**
     * Same address as TrainerStandIn's default; getRemoteDevice only builds the device object.
     */
    private val device = TrainerStandIn.adapter().getRemoteDevice("C0:FF:EE:00:00:01")

    @Test
    fun pressureIsUnsigned16BitBigEndianAndAShortPacketReadsZero() {
        val seen = mutableListOf<Int>()
        val callback = object : BlinkyNotifyCallBack() {
            override fun onPressureChanged(value: Int) {
                seen += value
            }
        }
        // 0x01 0x02 reads as 1 * 256 + 2 = 258.
        callback.onDataReceived(device, Data(byteArrayOf(0x01, 0x02)))
        // 0xff 0xfe reads unsigned as 65534; the third byte is ignored.
        callback.onDataReceived(device, Data(byteArrayOf(0xff.toByte(), 0xfe.toByte(), 0x33)))
        // A one-byte packet gives 0.
        callback.onDataReceived(device, Data(byteArrayOf(0x07)))
        assertEquals(listOf(258, 65534, 0), seen)
    }

    @Test
    fun aReplyIsReadAsBatteryOnlyWhenTheLastWriteWasTheBatteryQuery() {
        val seen = mutableListOf<Int>()
        val callback = object : BlinkyWriteAndReadCallback() {
            override fun powerValue(value: Int) {
                seen += value
            }
        }
        // 0x0e 0xd8 is 14 * 256 + 216 = 3800 mV, which the callback reports as 50 percent.
        val reply = Data(byteArrayOf(0x0e, 0xd8.toByte())) // 3800 mV
        // Of the three replies, only the one after the 0x03 query counts: this one and the one
        // after the vibrate write are dropped, so the list holds a single 50.
        callback.onDataReceived(device, reply) // nothing asked yet
        callback.onDataSent(device, Data(byteArrayOf(0x03)))
        callback.onDataReceived(device, reply)
        callback.onDataSent(device, Data(byteArrayOf(0x0c, 0x64)))
        callback.onDataReceived(device, reply)
        assertEquals(listOf(50), seen)
    }
}
