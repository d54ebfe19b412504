package com.miratec.landador.module_exercise.bluetooth_device

import android.os.Bundle
import com.miratec.landador.module_exercise.databinding.ExerciseDialogBlutoothSqueezeAssessmentBinding
import com.miratec.landador.ui.dialog.BaseMVVMDialogFragment
import com.miratec.landador.util.view.click

class SqueezeAssessmentDialog :
    BaseMVVMDialogFragment<ExerciseDialogBlutoothSqueezeAssessmentBinding>() {

    override fun initListener(savedInstanceState: Bundle?) {
        binding.tvLater.click {
            // Result 1001 means later and 1000 means assessment.
            dismissForResult(1001)
        }
        binding.tvAssessment.click {
            dismissForResult(1000)
        }
    }

    override fun onResume() {
        super.onResume()
        // Back and outside taps are disabled, so only the two buttons dismiss the dialog.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }
}
