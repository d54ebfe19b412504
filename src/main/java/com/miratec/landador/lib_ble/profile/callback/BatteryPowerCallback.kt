/*
 * Receives a battery percentage, which BlinkyWriteAndReadCallback computes with dealPower.
 */
package com.miratec.landador.lib_ble.profile.callback

interface BatteryPowerCallback {

    fun powerValue(value: Int)
}
