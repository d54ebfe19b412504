/*
 * Tells the user a Bluetooth connection failed and lets them cancel or confirm. The reason text is
 * filled in initView and the two buttons are wired in initListener. onResume then turns off back
 * and outside-tap cancelling, so every close reports one of the two DialogConst codes.
 */
package com.miratec.landador.module_exercise.bluetooth_device.scan

import android.os.Bundle
import com.miratec.base.const_.DialogConst
import com.miratec.landador.module_exercise.R
import com.miratec.landador.module_exercise.databinding.ExerciseDialogBluetoothConnectFailedBinding
import com.miratec.landador.ui.dialog.BaseMVVMDialogFragment
import com.miratec.landador.util.getFormatStringSafe
import com.miratec.landador.util.view.click

class BluetoothConnectFailDialog :BaseMVVMDialogFragment<ExerciseDialogBluetoothConnectFailedBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The array passes the same name twice, once for each format argument of bt_fail_reason1,
        // and the lambda sets the result on tvContent.
        context?.getFormatStringSafe(
            R.string.bt_fail_reason1, arrayOf("Lilac II", "Lilac II")
        ) {
            binding.tvContent.text = it
        }
    }
    override fun initListener(savedInstanceState: Bundle?) {
        // Cancel returns RESPONSE_CODE_NO and confirm returns RESPONSE_CODE_OK.
        binding.cancel.click {
            dismissForResult(DialogConst.RESPONSE_CODE_NO)
        }
        binding.confirm.click {
            dismissForResult(DialogConst.RESPONSE_CODE_OK)
        }
    }

    override fun onResume() {
        super.onResume()
        // This is set again on each resume, so the dialog stays non-cancelable after it returns
        // from the background.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }
}
