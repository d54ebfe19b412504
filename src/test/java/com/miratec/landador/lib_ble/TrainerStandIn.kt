package com.miratec.landador.lib_ble

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_NOTIFY
import android.bluetooth.BluetoothGattCharacteristic.PROPERTY_WRITE
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.os.Handler
import android.os.Looper
import com.miratec.landador.lib_ble.profile.data.Lilac201Commands
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import java.util.UUID

/**
 * Stand-in for the "Lilac II" BLE trainer (test helper; no device exists on this host), built on
 * Robolectric's Bluetooth shadows. It advertises BlinkyManager.FILTER_UUID_SERVICE, offers the
 * pressure (notify) and command (write + notify) characteristics BlinkyManager looks for, and
 * answers what is written to the command characteristic:
 * 0x03 -> notification with [millivolts] as UINT16 big-endian; 0x0C xx -> vibrates at xx;
 * 0x0E -> stops vibrating; 0x10 -> streams [script] on the pressure characteristic, one UINT16
 * big-endian value every [intervalMs] on the main looper; 0x12 -> stops streaming.
 */
class TrainerStandIn(
    val address: String = "C0:FF:EE:00:00:01",
    var millivolts: Int = 3800,
    var script: List<Int> = emptyList(),
    private val intervalMs: Long = 100,
) {
    val device: BluetoothDevice = adapter().getRemoteDevice(address)
    /** Every packet written to the command characteristic, in order. */
    val commands = mutableListOf<ByteArray>()
    var vibration: Int? = null
        private set
    var streaming = false
        private set

    private val handler = Handler(Looper.getMainLooper())
    private val service = BluetoothGattService(BlinkyManager.FILTER_UUID_SERVICE, BluetoothGattService.SERVICE_TYPE_PRIMARY)
    private val pressure = characteristic(BlinkyManager.PRESSURE_CHAR_UUID, PROPERTY_NOTIFY)
    private val command = characteristic(BlinkyManager.COMMAND_CHAR_UUID, PROPERTY_WRITE or PROPERTY_NOTIFY)
    private var gatt: BluetoothGatt? = null
    private var app: BluetoothGattCallback? = null

    init {
        shadowOf(adapter()).setEnabled(true)
        shadowOf(device).setName(NAME)
        shadowOf(device).setGattConnectionInterceptor(ShadowBluetoothDevice.BluetoothGattConnectionInterceptor { newGatt ->
            val shadow = shadowOf(newGatt)
            shadow.addDiscoverableService(service)
            shadow.allowCharacteristicNotification(pressure)
            shadow.allowCharacteristicNotification(command)
            app = shadow.gattCallback
            shadow.gattCallback = Link(shadow.gattCallback)
            gatt = newGatt
            // The link comes up once connectGatt has returned, as on a phone.
            handler.post { shadow.notifyConnection(address) }
        })
    }

    /** One advertisement (flags, the filter service, the name). */
    fun advertise(rssi: Int = -50) {
        val uuid = BlinkyManager.FILTER_UUID_SERVICE
        val le = java.nio.ByteBuffer.allocate(16).order(java.nio.ByteOrder.LITTLE_ENDIAN)
            .putLong(uuid.leastSignificantBits).putLong(uuid.mostSignificantBits).array()
        val name = NAME.toByteArray()
        val bytes = byteArrayOf(2, 1, 6, 17, 7) + le + byteArrayOf((name.size + 1).toByte(), 9) + name
        val record = ScanRecord::class.java.getMethod("parseFromBytes", ByteArray::class.java).invoke(null, bytes) as ScanRecord
        // Legacy connectable advertising (eventType 0x11).
        val result = ScanResult(device, 0x11, 1, 0, 0xff, 127, rssi, 0, record, System.nanoTime())
        // Kept for scans started later; handed to the scans already running.
        val scanner = shadowOf(adapter().bluetoothLeScanner)
        scanner.addScanResult(result)
        scanner.scanCallbacks.forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result) }
    }

    /** The trainer drops the link (walked away, battery out). */
    fun dropLink() {
        streaming = false
        gatt?.let { shadowOf(it).notifyDisconnection(address) }
    }

    private fun received(bytes: ByteArray) {
        commands += bytes
        when (bytes[0]) {
            Lilac201Commands.LILAC_201_BATTERY_POWER -> notify(command, millivolts)
            Lilac201Commands.LILAC_201_START_RELAX[0] -> vibration = bytes.getOrNull(1)?.toInt()?.and(0xff)
            Lilac201Commands.LILAC_201_STOP_RELAX -> vibration = null
            Lilac201Commands.LILAC_201_START_UPLOAD_PRESSURE -> if (!streaming) {
                streaming = true
                stream(0)
            }
            Lilac201Commands.LILAC_201_STOP_UPLOAD_PRESSURE -> streaming = false
        }
    }

    private fun stream(index: Int) {
        if (!streaming || index >= script.size) return
        handler.postDelayed({
            if (streaming) {
                notify(pressure, script[index])
                stream(index + 1)
            }
        }, intervalMs)
    }

    private fun notify(characteristic: BluetoothGattCharacteristic, value: Int) {
        val bytes = byteArrayOf((value shr 8).toByte(), value.toByte())
        handler.post { app?.onCharacteristicChanged(gatt!!, characteristic, bytes) }
    }

    /**
     * Hands every GATT event on to the app's callback a moment later, as a phone's Bluetooth
     * stack does (the shadows answer inside the call); reads each command the app writes.
     */
    private inner class Link(private val to: BluetoothGattCallback) : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            handler.post { to.onConnectionStateChange(gatt, status, newState) }
        }

        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            handler.post { to.onServicesDiscovered(gatt, status) }
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            handler.post { to.onDescriptorWrite(gatt, descriptor, status) }
        }

        override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
            handler.post { to.onMtuChanged(gatt, mtu, status) }
        }

        override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            val bytes = characteristic.value.copyOf()
            handler.post {
                to.onCharacteristicWrite(gatt, characteristic, status)
                if (characteristic === command) received(bytes)
            }
        }
    }

    private fun characteristic(uuid: UUID, properties: Int) =
        BluetoothGattCharacteristic(uuid, properties, BluetoothGattCharacteristic.PERMISSION_WRITE).also {
            it.addDescriptor(BluetoothGattDescriptor(CCCD, BluetoothGattDescriptor.PERMISSION_WRITE))
            service.addCharacteristic(it)
        }

    companion object {
        const val NAME = "Lilac II"
        private val CCCD = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")

        fun adapter(): BluetoothAdapter =
            RuntimeEnvironment.getApplication().getSystemService(BluetoothManager::class.java)!!.adapter
    }
}
