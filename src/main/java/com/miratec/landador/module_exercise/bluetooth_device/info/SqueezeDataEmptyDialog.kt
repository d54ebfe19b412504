package com.miratec.landador.module_exercise.bluetooth_device.info

import android.os.Bundle
import com.miratec.landador.module_exercise.databinding.ExerciseDialogBluetoothSqueezeNoDataBinding
import com.miratec.landador.ui.dialog.BaseMVVMDialogFragment
import com.miratec.landador.util.view.click

class SqueezeDataEmptyDialog : BaseMVVMDialogFragment<ExerciseDialogBluetoothSqueezeNoDataBinding>() {
    override fun initListener(savedInstanceState: Bundle?) {

        binding.ivClose.click {
            dismissForResult(1001)
        }
        binding.tvAssessment.click {
            dismissForResult(1000)
        }
    }

    override fun onResume() {
        super.onResume()
        // The dialog is not cancelable, so close (1001) and assessment (1000) are the only ways
        // out. Callers must handle both codes.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }
}
