/*
 * Scans for nearby BLE devices and manages a connection to one of them through a shared
 * BlinkyManager, exposing scan results, scanner and Bluetooth state, connection state and two
 * device values as LiveData. Scan results go through scanCallback, which drops noise and hands the
 * rest to DevicesLiveData, and each newly recorded device also updates ScannerStateLiveData. Two
 * broadcast receivers, registered in init and unregistered in onCleared, keep the Bluetooth and
 * location flags of ScannerStateLiveData current. Connecting keeps the chosen device and the
 * pending ConnectRequest in fields, so reconnect and disconnect act on that shared state.
 */
package com.miratec.landador.lib_ble.viewmodel

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.miratec.base.BaseApplication
import com.miratec.landador.entity.DiscoveredBluetoothDevice
import com.miratec.landador.lib_ble.BlinkyManager
import com.miratec.landador.lib_ble.livedata.DevicesLiveData
import com.miratec.landador.lib_ble.livedata.ScannerStateLiveData
import com.miratec.landador.lib_ble.profile.data.Lilac201Commands
import com.miratec.landador.lib_ble.utils.BleUtils
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper

import javax.inject.Inject

import no.nordicsemi.android.ble.ConnectRequest
import no.nordicsemi.android.ble.livedata.state.ConnectionState
import no.nordicsemi.android.log.LogSession
import no.nordicsemi.android.log.Logger
import no.nordicsemi.android.support.v18.scanner.BluetoothLeScannerCompat
import no.nordicsemi.android.support.v18.scanner.ScanCallback
import no.nordicsemi.android.support.v18.scanner.ScanResult
import no.nordicsemi.android.support.v18.scanner.ScanSettings

class BleViewModel @Inject constructor() : ViewModel() {
    /**
     * The manager is a shared singleton, and the LiveData getters below forward to it, so
     * observers see its state rather than copies held by this ViewModel.
     */
    private val blinkyManager: BlinkyManager by lazy { BlinkyManager.getInstance() }
    val connectionState: LiveData<ConnectionState>
        get() = blinkyManager.state
    val powerValueLiveData: LiveData<Int>
        get() = blinkyManager.powerValueLiveData
    val squeezeValueLiveData: LiveData<Int>
        get() = blinkyManager.squeezeValueLiveData

    /**
     * The device chosen by the first connect call; null means none is chosen, and disconnect
     * resets it to null.
     */
    private var device: BluetoothDevice? = null
    /**
     * Only the first call after creation or after disconnect stores the target and opens a new log
     * session; later calls ignore the target, so connect(A) followed by connect(B) reconnects to
     * A.
     */
    fun connect(target: DiscoveredBluetoothDevice) {
        if (device == null) {
            device = target.device
            val logSession: LogSession? = Logger.newSession(
                BaseApplication.instance, null,
                target.address, target.name
            )
            blinkyManager.setLogger(logSession)
            reconnect()
        } else {
            reconnect()
        }
    }

    private var request: ConnectRequest? = null
    /**
     * Does nothing while no device is stored. The request retries up to 3 times 100 ms apart,
     * times out after 15 s and connects directly instead of waiting in auto-connect mode. A
     * failure clears the device list and scan records, and request is reset once the attempt
     * finishes, so a non-null request marks an attempt still pending.
     */
    fun reconnect() {
        device?.let { device ->
            request = blinkyManager.connect(device)
                .retry(3, 100)
                .timeout(15000L)
                .useAutoConnect(false)
                .fail { device: BluetoothDevice?, status: Int ->
                    clear()
                    Log.d("ScannerViewModel", "链接失败" + device?.address + "====" + status)
                }
                .then {
                    request = null
                }
            request?.enqueue()
        }
    }

    /**
     * Reports false while the manager has not yet published any state.
     */
    fun isConnectedDevice() = blinkyManager.state.value?.isConnected ?: false
    fun stopVibrator() {
        sendCommand(14.toByte())
    }

    fun startVibrator() {
        sendCommand(Lilac201Commands.LILAC_201_START_RELAX)
    }

    fun stopUploadData() {
        sendCommand(18.toByte())
    }

    fun startUploadData() {
        sendCommand(16.toByte())
    }


    /**
     * Both overloads pass the command straight to the manager; the vibrator and upload helpers
     * above only supply fixed bytes.
     */
    fun sendCommand(command: Byte) {
        blinkyManager.sendCommand(command)
    }

    fun sendCommand(command: ByteArray) {
        blinkyManager.sendCommand(command)
    }

    /**
     * Clearing device first makes the next connect start a new log session. A pending attempt is
     * cancelled instead of disconnected, and when neither an attempt is pending nor a link is up,
     * nothing is sent.
     */
    fun disconnect() {
        device = null
        val connectRequest = request
        if (connectRequest != null) {
            connectRequest.cancelPendingConnection()
        } else if (blinkyManager.isConnected) {
            blinkyManager.disconnect().enqueue()
        }
    }

    /*
     * Live data holding the list of devices.
     */
    private val devicesLiveData: DevicesLiveData by lazy { DevicesLiveData() }
    /**
     * Exposes the same instance as devicesLiveData, so clear and scan updates reach its observers.
     */
    val devices: DevicesLiveData by lazy { devicesLiveData }
    /*
     * Live data holding the state of scanner and Bluetooth.
     */
    private val scannerStateLiveData by lazy {
        // The initial flags are read from the system on first access, and the receivers below keep
        // them current afterwards.
        ScannerStateLiveData(
            BleUtils.isBleEnabled(),
            BleUtils.isLocationEnabled(BaseApplication.instance)
        )
    }
    val scannerState: ScannerStateLiveData
        get() = scannerStateLiveData

    /**
     * Refreshes the scanner state.
     */
    fun refresh() {
        scannerStateLiveData.refresh()
    }

    /**
     * Clears all devices from BLE devices list and scan result records.
     */
    fun clear() {
        devicesLiveData.clear()
        scannerStateLiveData.clearRecords()
    }


    /*
     * Broadcast receiver listening to changes of Bluetooth adapter.
     */
    private val bluetoothStateBroadcastReceiver: BroadcastReceiver =
        object : BroadcastReceiver() {
            // Missing extras default to STATE_OFF for both the new and the previous state.
            override fun onReceive(context: Context, intent: Intent) {
                PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
                val state = intent.getIntExtra(
                    BluetoothAdapter.EXTRA_STATE,
                    BluetoothAdapter.STATE_OFF
                )
                val previousState = intent.getIntExtra(
                    BluetoothAdapter.EXTRA_PREVIOUS_STATE,
                    BluetoothAdapter.STATE_OFF
                )
                when (state) {
                    BluetoothAdapter.STATE_ON -> {
                        scannerStateLiveData.bluetoothEnabled()
                    }

                    // Acts only on the first step into off. A shutdown sends ON to TURNING_OFF and
                    // then TURNING_OFF to OFF; only the first broadcast stops the scan and marks
                    // Bluetooth disabled, the second is skipped because its previous state is
                    // already TURNING_OFF.
                    BluetoothAdapter.STATE_TURNING_OFF, BluetoothAdapter.STATE_OFF -> {
                        if (previousState != BluetoothAdapter.STATE_TURNING_OFF && previousState != BluetoothAdapter.STATE_OFF) {
                            stopScan()
                            scannerStateLiveData.bluetoothDisabled()
                        }
                    }
                }
            }
        }

    /*
     * Broadcast receiver listening to changes of Location Provider.
     */
    private val locationProviderChangedReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            PushAutoTrackHelper.onBroadcastReceiver(this, context, intent)
            // Re-reads the current location setting rather than reading anything from the intent.
            val enabled = BleUtils.isLocationEnabled(context)
            scannerStateLiveData.setLocationEnabled(enabled)
        }
    }

    private val scanCallback: ScanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            // If location is marked as required but is disabled, mark it as not required.
            if (BleUtils.isLocationRequired(BaseApplication.instance) && !BleUtils.isLocationEnabled(
                    BaseApplication.instance
                )
            ) {
                BleUtils.markLocationNotRequired(BaseApplication.instance)
            }
            // The list is refiltered and a find recorded only when the result is not noise and
            // deviceDiscovered returns true.
            if (!isNoise(result) && devicesLiveData.deviceDiscovered(result)) {
                // Update the devices list according to filters.
                devicesLiveData.applyFilter()
                // Record that a new device was found.
                scannerStateLiveData.recordFound()
            }
            Log.d("ScannerViewModel", "扫描到的蓝牙" + result.device.address)
        }

        override fun onBatchScanResults(results: List<ScanResult>) {
            // An empty batch returns early, before the log line reads its last element.
            if (results.isEmpty()) {
                return
            }
            Log.d("ScannerViewModel", "扫描到的蓝牙" + results[results.size - 1].toString())
            // If location is marked as required but is disabled, mark it as not required.
            if (BleUtils.isLocationRequired(BaseApplication.instance) && !BleUtils.isLocationEnabled(
                    BaseApplication.instance
                )
            ) {
                BleUtils.markLocationNotRequired(BaseApplication.instance)
            }
            // The flag keeps applyFilter and recordFound to at most one call per batch; a batch of
            // five results with two passing still triggers one refresh.
            var atLeastOneMatchedFilter = false
            for (result: ScanResult in results) {
                val filtered = !isNoise(result) && devicesLiveData.deviceDiscovered(result)
                if (filtered) {
                    atLeastOneMatchedFilter = true
                }
            }
            if (atLeastOneMatchedFilter) {
                devicesLiveData.applyFilter()
                // Record that a new device was found.
                scannerStateLiveData.recordFound()
            }
        }

        override fun onScanFailed(errorCode: Int) {
            Log.w("ScannerViewModel", "Scanning failed with code $errorCode")
            // Only a registration failure restarts the scan; every other error code is just
            // logged.
            if (errorCode == SCAN_FAILED_APPLICATION_REGISTRATION_FAILED) {
                // Restart the scan right away.
                stopScan()
                startScan()
            }
        }
    }

    // Registered after the receivers above have been created.
    init {
        // Registering on the application context keeps the receivers alive until onCleared
        // unregisters them.
        registerBroadcastReceivers(BaseApplication.instance)
    }

    private fun registerBroadcastReceivers(context: Context) {
        context.registerReceiver(
            bluetoothStateBroadcastReceiver,
            IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED)
        )
        // The location mode broadcast is only registered on Marshmallow or above, and
        // unregisterBroadcastReceivers repeats the same check so both sides match.
        if (BleUtils.isMarshmallowOrAbove()) {
            context.registerReceiver(
                locationProviderChangedReceiver,
                IntentFilter(LocationManager.MODE_CHANGED_ACTION)
            )
        }
    }

    private fun unregisterBroadcastReceivers(context: Context) {
        context.unregisterReceiver(bluetoothStateBroadcastReceiver)
        if (BleUtils.isMarshmallowOrAbove()) {
            context.unregisterReceiver(locationProviderChangedReceiver)
        }
    }

    override fun onCleared() {
        super.onCleared()
        unregisterBroadcastReceivers(BaseApplication.instance)
    }

    /**
     * Returns early if a scan is already running. With no filters every advertiser is reported and
     * filtering happens in the callback; the 500 ms report delay makes results arrive in batches
     * through onBatchScanResults, batched in software rather than in hardware.
     */
    fun startScan() {
        if (scannerStateLiveData.isScanning) {
            return
        }
        // Scanning settings
        val settings = ScanSettings.Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .setReportDelay(500)
            .setUseHardwareBatchingIfSupported(false)
            .build()
        val scanner = BluetoothLeScannerCompat.getScanner()

        scanner.startScan(null, settings, scanCallback)
        // Update the UI.
        scannerStateLiveData.scanningStarted()
    }

    /**
     * Both flags must be set; once Bluetooth is marked disabled the scanner is not called, and the
     * scanning state is left unchanged.
     */
    fun stopScan() {
        // Check if scanning is in progress.
        if (scannerStateLiveData.isScanning && scannerStateLiveData.isBluetoothEnabled) {
            val scanner = BluetoothLeScannerCompat.getScanner()
            scanner.stopScan(scanCallback)
            // Update the UI.
            scannerStateLiveData.scanningStopped()
        }
    }

    /**
     * A connectable result at -85 dBm counts as noise, while one at exactly -80 dBm is kept
     * because the test is strictly less than.
     */
    private fun isNoise(scanResult: ScanResult): Boolean {
        // Non-connectable or weak (below -80 dBm) results are ignored.
        return !scanResult.isConnectable || scanResult.rssi < -80
    }
}
