/*
 * Dialog that asks whether to run a squeeze assessment and returns the choice through
 * dismissForResult.
 */
package com.miratec.landador.module_exercise.bluetooth_device

import android.os.Bundle
import com.miratec.base.const_.DialogConst
import com.miratec.landador.module_exercise.databinding.ExerciseDialogBlutoothSqueezeAssessmentBinding
import com.miratec.landador.ui.dialog.BaseMVVMDialogFragment
import com.miratec.landador.util.view.click

class SqueezeAssessmentDialog :
    BaseMVVMDialogFragment<ExerciseDialogBlutoothSqueezeAssessmentBinding>() {

    override fun initListener(savedInstanceState: Bundle?) {
        binding.tvLater.click {
            // Result RESPONSE_CODE_NO means later and RESPONSE_CODE_OK means assessment.
            dismissForResult(DialogConst.RESPONSE_CODE_NO)
        }
        binding.tvAssessment.click {
            dismissForResult(DialogConst.RESPONSE_CODE_OK)
        }
    }

    override fun onResume() {
        super.onResume()
        // Outside taps and the back key cannot cancel the dialog, so the user can only close it
        // with one of the two buttons, each of which returns a result.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }
}
