/*
 * Publishes scanner, Bluetooth and location flags. Each mutator changes a flag and then posts this
 * same object, so observers read the current flags from what they receive.
 */
package com.miratec.landador.lib_ble.livedata

import androidx.lifecycle.LiveData

/**
 * Scanner and Bluetooth/location state. Observers receive this object itself after every change.
 */
class ScannerStateLiveData(bluetoothEnabled: Boolean, locationEnabled: Boolean) :
    LiveData<ScannerStateLiveData>() {

    var isScanning = false
        private set

    var hasRecords = false
        private set

    var isBluetoothEnabled = bluetoothEnabled
        private set

    private var locationEnabled = locationEnabled

    val isLocationEnabled: Boolean
        get() = locationEnabled

    init {
        // Posting in init gives observers an initial value. postValue delivers later on the main
        // thread, so several quick changes can reach observers as one dispatch.
        postValue(this)
    }

    fun refresh() {
        postValue(this)
    }

    fun scanningStarted() {
        isScanning = true
        postValue(this)
    }

    fun scanningStopped() {
        isScanning = false
        postValue(this)
    }

    fun bluetoothEnabled() {
        isBluetoothEnabled = true
        postValue(this)
    }

    @Synchronized
    fun bluetoothDisabled() {
        isBluetoothEnabled = false
        // Turning Bluetooth off also clears hasRecords.
        hasRecords = false
        postValue(this)
    }

    fun setLocationEnabled(enabled: Boolean) {
        locationEnabled = enabled
        postValue(this)
    }

    fun recordFound() {
        hasRecords = true
        postValue(this)
    }

    fun clearRecords() {
        hasRecords = false
        postValue(this)
    }
}
