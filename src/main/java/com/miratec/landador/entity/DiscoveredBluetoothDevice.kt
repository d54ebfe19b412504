package com.miratec.landador.entity

import android.bluetooth.BluetoothDevice
import no.nordicsemi.android.support.v18.scanner.ScanResult

/**
 * A device seen by the scanner, kept up to date with its latest scan result.
 */
class DiscoveredBluetoothDevice(scanResult: ScanResult) {

    val device: BluetoothDevice = scanResult.device

    var scanResult: ScanResult = scanResult
        private set

    var name: String? = scanResult.scanRecord?.deviceName
        private set

    val address: String
        get() = device.address

    fun matches(scanResult: ScanResult): Boolean = device.address == scanResult.device.address

    fun update(scanResult: ScanResult) {
        this.scanResult = scanResult
        name = scanResult.scanRecord?.deviceName ?: name
    }
}
