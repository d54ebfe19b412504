/*
 * Manages the BLE link to the trainer as one app-wide instance on the Nordic BLE library. After
 * connecting, isRequiredServiceSupported finds and stores the two characteristics. initialize
 * routes their notifications to two parsing callbacks and enables them. The callbacks post
 * pressure and battery values to LiveData. sendCommand writes to the stored command
 * characteristic, and onServicesInvalidated clears both characteristics so later writes do
 * nothing.
 */
package com.miratec.landador.lib_ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.miratec.base.BaseApplication
import com.miratec.landador.lib_ble.profile.callback.BlinkyNotifyCallBack
import com.miratec.landador.lib_ble.profile.callback.BlinkyWriteAndReadCallback
import com.miratec.landador.lib_ble.profile.data.Lilac201Commands
import no.nordicsemi.android.ble.data.Data
import no.nordicsemi.android.ble.livedata.ObservableBleManager
import no.nordicsemi.android.log.LogContract
import no.nordicsemi.android.log.LogSession
import no.nordicsemi.android.log.Logger
import java.util.UUID

/**
 * The trainer's GATT profile: pressure readings arrive as notifications of the pressure
 * characteristic; commands are written to the command characteristic, whose notifications carry
 * the replies (the battery voltage for 0x03).
 */
class BlinkyManager private constructor(context: Context) : ObservableBleManager(context) {

    companion object {
        /** Advertised service of the trainer; the scan filter and the GATT service. */
        val FILTER_UUID_SERVICE: UUID = UUID.fromString("00001523-1212-efde-1523-785feabcd123")

        /** Pressure stream, UINT16 big-endian per notification. */
        val PRESSURE_CHAR_UUID: UUID = UUID.fromString("00001524-1212-efde-1523-785feabcd123")

        /** Commands (first byte is the command); replies come back as notifications. */
        val COMMAND_CHAR_UUID: UUID = UUID.fromString("00001525-1212-efde-1523-785feabcd123")

        @Volatile
        private var instance: BlinkyManager? = null

        /**
         * Double-checked locking on the volatile field builds exactly one manager, bound to the
         * application context. Every caller shares its connection and LiveData.
         */
        fun getInstance(): BlinkyManager =
            instance ?: synchronized(this) {
                instance ?: BlinkyManager(BaseApplication.instance).also { instance = it }
            }
    }

    private val _powerValueLiveData = MutableLiveData<Int>()
    val powerValueLiveData: LiveData<Int>
        get() = _powerValueLiveData

    private val _squeezeValueLiveData = MutableLiveData<Int>()
    val squeezeValueLiveData: LiveData<Int>
        get() = _squeezeValueLiveData

    private var pressureCharacteristic: BluetoothGattCharacteristic? = null
    private var commandCharacteristic: BluetoothGattCharacteristic? = null
    private var logSession: LogSession? = null

    private val pressureCallback = object : BlinkyNotifyCallBack() {
        override fun onPressureChanged(value: Int) {
            // postValue may be called from any thread. Values posted faster than the main thread
            // dispatches them collapse to the last one.
            _squeezeValueLiveData.postValue(value)
        }
    }

    private val commandCallback = object : BlinkyWriteAndReadCallback() {
        override fun powerValue(value: Int) {
            _powerValueLiveData.postValue(value)
        }
    }

    fun setLogger(session: LogSession?) {
        logSession = session
    }

    override fun log(priority: Int, message: String) {
        Log.println(priority, "BlinkyManager", message)
        // Each message goes both to logcat under the BlinkyManager tag and to the log session set
        // by setLogger.
        Logger.log(logSession, LogContract.Log.Level.fromPriority(priority), message)
    }

    override fun isRequiredServiceSupported(gatt: BluetoothGatt): Boolean {
        // Any missing piece returns false and marks the device unsupported. The characteristics
        // found are stored as a side effect, for use by initialize and sendCommand.
        val service = gatt.getService(FILTER_UUID_SERVICE) ?: return false
        pressureCharacteristic = service.getCharacteristic(PRESSURE_CHAR_UUID)
        commandCharacteristic = service.getCharacteristic(COMMAND_CHAR_UUID)
        val pressure = pressureCharacteristic ?: return false
        val command = commandCharacteristic ?: return false
        // Infix and binds tighter than !=, so this reads (properties and mask) != 0. Either write
        // property is enough. For example, properties 0x0A (READ 0x02 plus WRITE 0x08) with mask
        // 0x0C gives 0x08, so the characteristic counts as writable.
        val writable = command.properties and (BluetoothGattCharacteristic.PROPERTY_WRITE or
                BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) != 0
        return writable && pressure.properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY != 0
    }

    override fun initialize() {
        setNotificationCallback(pressureCharacteristic).with(pressureCallback)
        setNotificationCallback(commandCharacteristic).with(commandCallback)
        enableNotifications(pressureCharacteristic).enqueue()
        // The non-null assertion holds because initialize runs only after the support check
        // succeeded. Command notifications are enabled only when the characteristic offers them;
        // without them no replies reach commandCallback.
        if (commandCharacteristic!!.properties and BluetoothGattCharacteristic.PROPERTY_NOTIFY != 0) {
            enableNotifications(commandCharacteristic).enqueue()
        }
    }

    override fun onServicesInvalidated() {
        pressureCharacteristic = null
        commandCharacteristic = null
    }

    fun sendCommand(command: Byte) {
        sendCommand(byteArrayOf(command))
    }

    /**
     * Does nothing while not connected; onDataSent tells the reply parser what was asked.
     */
    fun sendCommand(command: ByteArray) {
        val characteristic = commandCharacteristic ?: return
        // WRITE_TYPE_DEFAULT asks for a write with response. The request joins the library's
        // queue, so it runs after the notification setup queued in initialize.
        writeCharacteristic(characteristic, Data(command), BluetoothGattCharacteristic.WRITE_TYPE_DEFAULT)
            .with(commandCallback)
            .enqueue()
    }

    fun queryBatteryValue() {
        sendCommand(Lilac201Commands.LILAC_201_BATTERY_POWER)
    }
}
