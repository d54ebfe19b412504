/*
 * Shows a scanning screen over a blurred capture of the previous activity, scans for BLE devices
 * and connects either to the stored bound address or, when none is stored, to the first device
 * reported. Scanning starts in onStart and stops in onStop. Whenever the scanner reports scanning,
 * the scanner-state observer starts a 15-second timeout job. When scanning stops, it restarts
 * scanning only if Bluetooth and location are on and no timeout job exists yet. When the
 * connection reaches READY, the timeout is cancelled, a newly chosen device is saved as bound, the
 * success animation plays, and after one second the screen may open the usage guide before
 * finishing.
 */
package com.miratec.landador.module_exercise.bluetooth_device.scan

import com.alibaba.android.arouter.facade.annotation.Route
import com.miratec.base.const_.ARouterPath
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.miratec.base.const_.DialogConst
import com.miratec.landador.bluetooth.BindDeviceRepo
import com.miratec.landador.entity.DiscoveredBluetoothDevice
import com.miratec.landador.ext.go
import com.miratec.landador.lib_ble.utils.BleUtils
import com.miratec.landador.lib_ble.viewmodel.BleViewModel
import com.miratec.landador.module_exercise.BleHelper
import com.miratec.landador.module_exercise.R
import com.miratec.landador.module_exercise.bluetooth_device.BindDeviceConnectWatcher
import com.miratec.landador.module_exercise.databinding.ExerciseActivityBluetoothScanBinding
import com.miratec.landador.sensor.SensorsUtil
import com.miratec.landador.util.AppManager
import com.miratec.landador.util.getStringArg
import dagger.hilt.android.AndroidEntryPoint
import jp.wasabeef.blurry.Blurry
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import no.nordicsemi.android.ble.livedata.state.ConnectionState
import javax.inject.Inject

@Route(path = ARouterPath.ExerciseBluetoothDeviceScan)
@AndroidEntryPoint
class BluetoothScanActivity :
    Hilt_BluetoothScanActivity<ExerciseActivityBluetoothScanBinding>() {

    internal val bleViewModel: BleViewModel by viewModels()

    internal val bleHelper: BleHelper by lazy {
        BleHelper()
    }

    /**
     * Read from the launching intent, defaulting to "Other"; it is forwarded to the guide screen
     * and attached to the failure tracking event.
     */
    internal var source: String = ""

    @Inject
    lateinit var deviceRepo: BindDeviceRepo

    /**
     * This job is set on the first scanning report and is never cleared back to null, so the
     * automatic restart in the scanner observer only applies before scanning has first been
     * reported.
     */
    private var connectTimeoutJob: Job? = null

    /**
     * This is set only on the unbound path, so READY saves a bound address only for a device taken
     * as devices[0].
     */
    private var connectedDevice: DiscoveredBluetoothDevice? = null

    /**
     * This value is read once in initView and not updated after saving, so it decides for this
     * whole screen whether a READY connection gets stored.
     */
    private var hasBindDevice: Boolean = false

    override fun initArgument(intent: Intent?) {
        super.initArgument(intent)
        source = getStringArg("bundle_key_source") ?: "Other"
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        hasBindDevice = deviceRepo.hasBindDevice()
        // 用上一个页面的模糊截图作为背景
        val activity = AppManager.preActivity()
        // When there is no previous activity, no blurred background is set and the layout's own
        // background remains.
        activity?.let {
            val bg = Blurry.with(this)
                .radius(10)
                .sampling(10)
                .capture(activity.window.decorView)
                .get()
            binding.root.background = BitmapDrawable(resources, bg)
        }
        showAnimation(false)
    }

    override fun registerObserver(savedInstanceState: Bundle?) {
        super.registerObserver(savedInstanceState)

        bleViewModel.devices.observe(this) { devices ->
            if (devices.isNullOrEmpty()) return@observe

            // With a stored address, every device in the list is compared and each match triggers
            // connect and stopScan; with no stored address, the first entry is connected.
            val addressToConnect = deviceRepo.getBindDeviceInfo()
            if (addressToConnect.isNullOrEmpty()) {
                val device = devices[0]
                connectedDevice = device
                bleViewModel.connect(device)
                bleViewModel.stopScan()
            } else {
                devices.forEach {
                    if (it.device.address == addressToConnect) {
                        bleViewModel.connect(it)
                        bleViewModel.stopScan()
                    }
                }
            }
        }

        bleViewModel.connectionState.observe(this) {
            if (it?.state == ConnectionState.State.READY) {
                // Cancelling the pending timeout keeps the failure dialog from appearing after a
                // successful connection.
                connectTimeoutJob?.cancel()
                if (!hasBindDevice) {
                    connectedDevice?.let {
                        val deviceMac = it.device.address
                        deviceRepo.saveBindDeviceInfo(deviceMac)
                        BindDeviceConnectWatcher.startWatcher()
                    }
                }
                showAnimation(true)
                // The one-second delay gives the success animation time to show; finish runs
                // whether or not the guide screen was opened.
                lifecycleScope.launch {
                    delay(1000)
                    if (!deviceRepo.hasCompleteUserGuide()) {
                        this@BluetoothScanActivity.go("/exercise/bluetooth/DeviceUseGuide", {
                            it.putString("bundle_key_source", source)
                        })
                    }
                    finish()
                }
            }
        }

        bleViewModel.scannerState.observe(this) {
            if (it.isScanning) {
                setConnectTimeout()
            } else {
                // Requiring a null timeout job means this restart happens only before any timeout
                // has been started.
                if (it.isLocationEnabled && it.isBluetoothEnabled && connectTimeoutJob == null) {
                    bleHelper.startScan(this, bleViewModel)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // If bleHelper showed its Bluetooth dialog and Bluetooth is still off on return, the
        // screen closes instead of waiting.
        if (bleHelper.isShowBleDialog && !BleUtils.isBleEnabled()) {
            finish()
        }
        // The interrupt watcher stays paused while this screen is in front and is resumed in
        // onStop.
        BindDeviceConnectWatcher.pauseInterruptWatcher()
    }

    override fun onStart() {
        super.onStart()
        bleHelper.startScan(this, bleViewModel)
    }

    override fun onStop() {
        super.onStop()
        bleViewModel.stopScan()
        BindDeviceConnectWatcher.resumeInterruptWatcher()
    }

    /**
     * Back presses are ignored, so this screen closes only after a connection, through the failure
     * dialog, or through the Bluetooth check in onResume.
     */
    override fun onBackPressed() {
        // 屏蔽返回键。
    }

    override fun onDestroy() {
        super.onDestroy()
        connectTimeoutJob?.cancel()
    }

    /**
     * A new listener is added on every connect call, and with repeatCount 1 the completion
     * animation plays twice before onComplete runs.
     */
    private fun showAnimation(isConnect: Boolean, onComplete: (() -> Unit)? = null) {
        if (isConnect) {
            binding.bv.setAnimation("complete.json")
            binding.tvTitle.text = getString(R.string.bt_succeed)
            binding.bv.repeatCount = 1
            binding.bv.playAnimation()
            binding.bv.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    onComplete?.invoke()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        } else {
            binding.tvTitle.text = getString(R.string.bt_searing)
            binding.bv.setAnimation("bluetooth_connect.json")
            // The searching animation loops until showAnimation(true) replaces it.
            binding.bv.repeatCount = ValueAnimator.INFINITE
            binding.bv.playAnimation()
        }
    }

    private fun setConnectTimeout() {
        // Started each time the scanner reports scanning; after 15 seconds the failure dialog is
        // shown and scanning stops. Any result code other than RESPONSE_CODE_OK closes the screen.
        connectTimeoutJob?.cancel()
        connectTimeoutJob = lifecycleScope.launch {
            delay(15000)
            BluetoothConnectFailDialog()
                .setCallback { requestCode, resultCode, data ->
                    if (resultCode == DialogConst.RESPONSE_CODE_OK) {
                        bleHelper.startScan(this@BluetoothScanActivity, bleViewModel)
                    } else {
                        finish()
                    }
                }.show(supportFragmentManager)
            // The event is traced once the dialog is shown, and scanning then stops so that no
            // connection starts behind the dialog; choosing retry starts a scan, and its scanning
            // report starts a new timeout.
            SensorsUtil.traceEvent("ConnectBTFailedPopUpExpo", "source" to source)
            bleViewModel.stopScan()
        }
    }

}
