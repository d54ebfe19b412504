/*
 * Receives each decoded pressure value, once per non-empty notification, from
 * BlinkyNotifyCallBack.
 */
package com.miratec.landador.lib_ble.profile.callback

interface PressureCallBack {

    fun onPressureChanged(value:Int)
}
