package com.miratec.landador.module_exercise.bluetooth_device.info

import android.os.Bundle
import com.miratec.base.const_.DialogConst
import com.miratec.landador.module_exercise.databinding.ExerciseDialogBluetoothSqueezeNoDataBinding
import com.miratec.landador.ui.dialog.BaseMVVMDialogFragment
import com.miratec.landador.util.view.click

class SqueezeDataEmptyDialog : BaseMVVMDialogFragment<ExerciseDialogBluetoothSqueezeNoDataBinding>() {
    override fun initListener(savedInstanceState: Bundle?) {

        binding.ivClose.click {
            dismissForResult(DialogConst.RESPONSE_CODE_NO)
        }
        binding.tvAssessment.click {
            dismissForResult(DialogConst.RESPONSE_CODE_OK)
        }
    }

    override fun onResume() {
        super.onResume()
        // The dialog is not cancelable, so close (RESPONSE_CODE_NO) and assessment
        // (RESPONSE_CODE_OK) are the only ways out. Callers must handle both codes.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }
}
