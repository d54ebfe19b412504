/*
 * Reports that the bound device connection was lost and offers to give up, reconnect or close.
 * While it is built the interrupt watcher is paused, and onDestroy resumes it, so no further
 * interrupt is reported while this dialog exists. Only "no device" returns a result
 * (NO_RESPONSE_CODE); reconnect opens the device connect guide route and then dismisses, and the
 * close icon dismisses without a result.
 */
package com.miratec.landador.module_exercise.dialog

import android.content.res.Resources
import android.os.Bundle
import android.view.WindowManager
import com.miratec.landador.ext.go
import com.miratec.landador.module_exercise.bluetooth_device.BindDeviceConnectWatcher
import com.miratec.landador.module_exercise.common.NO_RESPONSE_CODE
import com.miratec.landador.module_exercise.databinding.ExerciseDialogConnectInterruptBinding
import com.miratec.landador.ui.dialog.BaseMVVMDialogFragment
import com.miratec.landador.util.ScreenUtils
import com.miratec.landador.util.view.click

class ConnectInterruptDialog :
    BaseMVVMDialogFragment<ExerciseDialogConnectInterruptBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        // Paired with resumeInterruptWatcher in onDestroy; removing either leaves the watcher
        // paused or running at the wrong time.
        BindDeviceConnectWatcher.pauseInterruptWatcher()
        isCancelable = false
    }

    override fun initListener(savedInstanceState: Bundle?) {
        binding.tvInterruptNoDevice.click {
            dismissForResult(NO_RESPONSE_CODE)
        }

        binding.tvInterruptReconnect.click {
            go("/exercise/bluetooth/DeviceConnectGuide")
            // Dismissed without a result code, so the caller gets no NO_RESPONSE_CODE when the
            // user chooses to reconnect.
            dismiss()
        }

        binding.ivClose.click {
            dismiss()
        }
    }

    override fun setDialogLayoutParams(params: WindowManager.LayoutParams) {
        params.width =
            ScreenUtils.getDisplayScreenWidth(context) - (84 * Resources.getSystem().displayMetrics.density).toInt()
    }

    override fun onDestroy() {
        super.onDestroy()
        BindDeviceConnectWatcher.resumeInterruptWatcher()
    }
}
