/*
 * Shows the bound device's connection and battery status, and sends the user to the assessment,
 * the guides, scanning or unpairing. The connectionState observer switches which controls are
 * shown, dimmed or enabled. On READY it asks BlinkyManager for the battery level, and the reading
 * comes back through powerValueLiveData. That second observer ignores readings unless the link is
 * still READY, redraws the bar and may raise one low-battery dialog at a time. Click handlers read
 * deviceRepo and the live connection state at the moment of the click.
 */
package com.miratec.landador.module_exercise.bluetooth_device

import com.alibaba.android.arouter.facade.annotation.Route
import com.miratec.base.const_.ARouterPath
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.activity.viewModels
import com.miratec.base.const_.DialogConst
import com.miratec.base.user.UserBindingRepository
import com.miratec.landador.bluetooth.BindDeviceRepo
import com.miratec.landador.ext.go
import com.miratec.landador.lib_ble.BlinkyManager
import com.miratec.landador.lib_ble.viewmodel.BleViewModel
import com.miratec.landador.module_exercise.R
import com.miratec.landador.module_exercise.bluetooth_device.info.LowBatteryDialog
import com.miratec.landador.module_exercise.bluetooth_device.info.SqueezeDataEmptyDialog
import com.miratec.landador.module_exercise.bluetooth_device.info.UnpairConfirmDialog
import com.miratec.landador.module_exercise.databinding.ExerciseActivityBluetoothDeviceInfoBinding
import com.miratec.landador.module_exercise.dialog.SqueezeFinishDialog
import com.miratec.landador.util.toast
import com.miratec.landador.util.view.click
import dagger.hilt.android.AndroidEntryPoint
import no.nordicsemi.android.ble.livedata.state.ConnectionState
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

@Route(path = ARouterPath.ExerciseBluetoothDeviceInfo)
@AndroidEntryPoint
class BluetoothDeviceInfoActivity : Hilt_BluetoothDeviceInfoActivity<ExerciseActivityBluetoothDeviceInfoBinding>() {

    @Inject
    lateinit var userBindingRepo: UserBindingRepository

    @Inject
    lateinit var deviceRepo: BindDeviceRepo

    private val bleViewModel by viewModels<BleViewModel>()

    /**
     * Uses the default locale, so an English device shows something like "Mar 05, 3:07 PM" as the
     * battery update time.
     */
    private val dateFormat = SimpleDateFormat("MMM dd, h:mm a", Locale.getDefault())

    override fun initListener(savedInstanceState: Bundle?) {
        super.initListener(savedInstanceState)
        binding.ivBack.click { finish() }
        binding.layoutDeviceData.click {
            val pressValue = deviceRepo.getPressValue()
            // A null or empty stored press value means no squeeze data yet, so the empty-data
            // dialog is offered; any stored value opens the finish dialog instead.
            if (pressValue.isNullOrEmpty()) {
                SqueezeDataEmptyDialog().setCallback { _, resultCode, _ ->
                    if (resultCode == DialogConst.RESPONSE_CODE_OK) {
                        // The connection is checked when OK is pressed, not when the dialog
                        // opened, so a drop in between gives the toast rather than the assessment.
                        val connected = bleViewModel.connectionState.value
                        if (connected?.state == ConnectionState.State.READY) {
                            go("/exercise/bluetooth/SqueezeAssessment")
                        } else {
                            toast(R.string.device_restrict_toast)
                        }
                    }
                }.show(supportFragmentManager)
            } else {
                SqueezeFinishDialog().show(supportFragmentManager)
            }
        }
        // The enabled state and alpha of this layout are set by the connection observer below.
        binding.layoutAssessment.click {
            go("/exercise/bluetooth/SqueezeAssessment")
        }
        binding.layoutUserGuide.click { go("/exercise/bluetooth/DeviceUseGuide") }
        binding.layoutConnectGuide.click { go("/exercise/bluetooth/DeviceConnectGuide") }
        binding.tvQuickConnect.click {
            go("/exercise/bluetooth/DeviceScan")
        }
        binding.tvUnpair.click {
            UnpairConfirmDialog().setCallback { _, resultCode, _ ->
                if (resultCode == DialogConst.RESPONSE_CODE_OK) {
                    // Unpairing resets the stored level and session to 1, then disconnects, stops
                    // the connect watcher and closes the screen.
                    deviceRepo.unPairDevice()
                    userBindingRepo.saveState("currentLevel", 1 as Int)
                    userBindingRepo.saveState("currentSession", 1 as Int)
                    bleViewModel.disconnect()
                    BindDeviceConnectWatcher.stopWatcher()
                    finish()
                }
            }.show(supportFragmentManager)
        }
    }

    override fun registerObserver(savedInstanceState: Bundle?) {
        super.registerObserver(savedInstanceState)
        bleViewModel.connectionState.observe(this) {
            // A null state is skipped, so the views keep whatever the last non-null state set.
            it ?: return@observe
            if (it.state == ConnectionState.State.READY) {
                //ble is ready
                BlinkyManager.getInstance().queryBatteryValue()
                binding.layoutBattery.alpha = 1.0f
                binding.tvBatteryState.visibility = View.GONE
                binding.layoutBatteryInfo.visibility = View.VISIBLE
                binding.layoutAssessment.isEnabled = true
                binding.layoutAssessment.alpha = 1.0f
                binding.layoutConnectGuide.visibility = View.GONE
                binding.tvQuickConnect.visibility = View.GONE
            } else {
                //ble not ready
                binding.layoutBattery.alpha = 0.3f
                binding.tvBatteryState.visibility = View.VISIBLE
                binding.layoutBatteryInfo.visibility = View.GONE
                // The user guide is only ever made visible here; the READY branch does not hide
                // it.
                binding.layoutUserGuide.visibility = View.VISIBLE
                binding.layoutAssessment.isEnabled = false
                binding.layoutAssessment.alpha = 0.3f
                binding.layoutConnectGuide.visibility = View.VISIBLE
                binding.tvQuickConnect.visibility = View.VISIBLE
            }
        }
        bleViewModel.powerValueLiveData.observe(this) {
            it ?: return@observe
            val batteryVal = it
            // Readings that arrive while the link is not READY are dropped, so they cannot
            // overwrite the disconnected layout.
            if (bleViewModel.connectionState.value?.state != ConnectionState.State.READY) return@observe
            binding.tvBatteryUpdateTime.text = dateFormat.format(Date())
            binding.tvBatteryValue.text = "$batteryVal%"
            (binding.viewBatteryLevel.layoutParams as? LinearLayout.LayoutParams)?.also { params ->
                params.weight = batteryVal.toFloat()
                binding.viewBatteryLevel.layoutParams = params
                // The threshold is inclusive: 10 draws the bar red and 11 draws it green.
                if (batteryVal <= 10) {
                    binding.viewBatteryLevel.setBackgroundColor(Color.parseColor("#ED1B24"))
                } else {
                    binding.viewBatteryLevel.setBackgroundColor(Color.parseColor("#38E053"))
                }
            }
            if (batteryVal <= 10) {
                // This flag stops repeated low readings from stacking dialogs. Only the dialog's
                // callback clears it, so a new dialog can appear once the shown one has returned.
                if (lowBatteryIsShown) return@observe
                LowBatteryDialog().withArgs { args ->
                    args.putInt("battery_value", batteryVal)
                }.setCallback { _, _, _ ->
                    lowBatteryIsShown = false
                }.show(supportFragmentManager)
                lowBatteryIsShown = true
            }
        }
    }

    /**
     * Set to true right after the low-battery dialog is shown and back to false from its callback;
     * it is initialised when the activity is built, even though it is declared last.
     */
    private var lowBatteryIsShown = false
}
