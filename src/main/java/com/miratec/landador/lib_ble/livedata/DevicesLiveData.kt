package com.miratec.landador.lib_ble.livedata

import android.os.ParcelUuid
import androidx.lifecycle.LiveData
import com.miratec.landador.entity.DiscoveredBluetoothDevice
import com.miratec.landador.lib_ble.BlinkyManager
import no.nordicsemi.android.support.v18.scanner.ScanRecord
import no.nordicsemi.android.support.v18.scanner.ScanResult

/**
 * Keeps every device seen in the scan, but publishes only those that advertise FILTER_UUID. After
 * a clear it publishes null, not an empty list.
 */
class DevicesLiveData : LiveData<List<DiscoveredBluetoothDevice>>() {

    private val devices: MutableList<DiscoveredBluetoothDevice> = ArrayList()
    private var filteredDevices: List<DiscoveredBluetoothDevice>? = null

    /**
     * 获取指定结果的索引
     * @param result
     * @return A negative value means not found.
     */
    private fun indexOf(result: ScanResult): Int {
        var i = 0
        for (device in devices) {
            if (device.matches(result)) return i
            i++
        }
        return -1
    }

    /**
     * 判断是否满足uuid过滤
     * @param result
     */
    private fun matchesUuidFilter(result: ScanResult): Boolean {
        // A result with no scan record or no advertised service UUIDs never passes the filter.
        val scanRecord: ScanRecord = result.scanRecord ?: return false
        val serviceUuids: List<ParcelUuid> = scanRecord.serviceUuids ?: return false
        return serviceUuids.contains(FILTER_UUID)
    }

    @Synchronized
    fun clear() {
        devices.clear()
        filteredDevices = null
        // postValue lets this run off the main thread; observers receive null.
        postValue(null)
    }

    @Synchronized
    fun deviceDiscovered(result: ScanResult): Boolean {
        val index = indexOf(result)
        val device: DiscoveredBluetoothDevice
        // Each device is stored once; later results for it update the existing entry.
        if (index == -1) {
            device = DiscoveredBluetoothDevice(result)
            devices.add(device)
        } else {
            device = devices[index]
        }
        // Update RSSI and name
        device.update(result)

        // A device already on the filtered list counts as a match.
        // Note: If a device was on the list, but does not match the UUID filter
        //       (anymore), it won't be removed from the list.
        val filteredDevices = filteredDevices
        if (filteredDevices != null && filteredDevices.contains(device)) return true

        // This device was not previously on the list.
        // Check the UUID filter.
        if (!matchesUuidFilter(result)) return false
        // This only reports a match. Nothing is published until applyFilter runs.
        return true
    }

    @Synchronized
    fun applyFilter(): Boolean {
        // UUID
        val filteredDevices = ArrayList<DiscoveredBluetoothDevice>()
        for (device in devices) {
            val result = device.scanResult
            if (matchesUuidFilter(result))
                filteredDevices.add(device)
        }
        // Rebuilt from all devices each time, so a device that no longer matches drops out here.
        this.filteredDevices = filteredDevices
        postValue(filteredDevices)
        // True only when at least one device passes the filter.
        return !filteredDevices.isEmpty()
    }

    @Synchronized
    fun bluetoothDisabled() {
        devices.clear()
        filteredDevices = null
        postValue(null)
    }


    companion object {
        private val FILTER_UUID = ParcelUuid(BlinkyManager.FILTER_UUID_SERVICE)
    }

}
