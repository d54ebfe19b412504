/*
 * Prompt shown after a Bluetooth connection drop. On open it records an exposure event tagged with
 * its launch source. "Later" broadcasts the connectInterruptLater tag and closes the screen.
 * "Connect" closes the screen and opens device scanning.
 */
package com.miratec.landador.module_exercise.bluetooth_device

import com.alibaba.android.arouter.facade.annotation.Route
import com.miratec.base.const_.ARouterPath
import android.os.Bundle
import com.drake.channel.sendTag
import com.miratec.base.const_.InterruptSource
import com.miratec.landador.bluetooth.BindDeviceRepo
import com.miratec.landador.ext.go
import com.miratec.landador.module_exercise.databinding.ExerciseActivityConnectInterruptBinding
import com.miratec.landador.sensor.SensorsUtil
import com.miratec.landador.ui.activity.BaseActivity
import com.miratec.landador.util.getStringArg
import com.miratec.landador.util.view.click
import javax.inject.Inject

@Route(path = ARouterPath.ExerciseBluetoothConnectInterrupt)
class BluetoothConnectInterruptActivity :
    BaseActivity<ExerciseActivityConnectInterruptBinding>() {

    @Inject
    lateinit var deviceRepo: BindDeviceRepo

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Falls back to InterruptSource.Other's name when no source extra was passed, so the event
        // always carries a source value.
        val source = getStringArg("bundle_key_source") ?: InterruptSource.Other.name
        SensorsUtil.traceEvent(
            "BTConnectionInterruptedPopUpExpo",
            "source" to source
        )
    }

    override fun initListener(savedInstanceState: Bundle?) {
        super.initListener(savedInstanceState)
        binding.later.click {
            // Other code can react to this tag when the user defers; the connect path sends no
            // tag.
            sendTag("connectInterruptLater")
            finish()
        }
        binding.connect.click {
            finish()
            go("/exercise/bluetooth/DeviceScan")
        }
    }

}
