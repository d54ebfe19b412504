/*
 * Holds the device request codes. BlinkyWriteAndReadCallback compares the first byte of the last
 * written packet with LILAC_201_BATTERY_POWER to decide how to parse the reply.
 */
package com.miratec.landador.lib_ble.profile.data

object Lilac201Commands {
    const val LILAC_201_DEBUG_INFO: Byte = 0x02
    const val LILAC_201_BATTERY_POWER: Byte = 0x03


    val LILAC_201_SET_RELAX_PRESSURE: String = "0x05xxxx"
    const val LILAC_201_RELAXED_STATE_PRESSURE: Byte = 0x07

    val LILAC_201_SET_MAX_PRESSURE: String = "0x09xxxx"
    const val LILAC_201_MAX_PRESSURE: Byte = 0x0A

    val LILAC_201_START_RELAX: ByteArray = byteArrayOf(0x0C, 0x64)
    const val LILAC_201_STOP_RELAX: Byte = 0x0E
    const val LILAC_201_START_UPLOAD_PRESSURE: Byte = 0x10
    const val LILAC_201_STOP_UPLOAD_PRESSURE: Byte = 0x12

}
