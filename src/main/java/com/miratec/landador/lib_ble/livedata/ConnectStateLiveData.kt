/*
 * Holds a Nordic BLE ConnectionState as LiveData, with one shared instance created eagerly in the
 * companion object and handed out by getInstance.
 */
package com.miratec.landador.lib_ble.livedata

import androidx.lifecycle.LiveData
import no.nordicsemi.android.ble.livedata.state.ConnectionState

class ConnectStateLiveData : LiveData<ConnectionState>() {

    companion object {
        // Shared instance handed out to observers
        private val INSTANCE = ConnectStateLiveData()

        fun getInstance() = INSTANCE
    }

    fun getConnectState() {
    }

}
