/*
 * Shows a non-cancellable dialog about an exercise limit with two choices: the first button
 * returns YES_RESPONSE_CODE and the later button returns NO_RESPONSE_CODE through
 * dismissForResult. Its width is the screen width less 84 dp, as in the other dialogs here.
 */
package com.miratec.landador.module_exercise.dialog

import android.content.res.Resources
import android.os.Bundle
import android.view.WindowManager
import com.miratec.landador.module_exercise.common.NO_RESPONSE_CODE
import com.miratec.landador.module_exercise.common.YES_RESPONSE_CODE
import com.miratec.landador.module_exercise.databinding.ExerciseDialogExerciseLimitBinding
import com.miratec.landador.ui.dialog.BaseMVVMDialogFragment
import com.miratec.landador.util.ScreenUtils
import com.miratec.landador.util.view.click

class ExerciseLimitDialog :
    BaseMVVMDialogFragment<ExerciseDialogExerciseLimitBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        isCancelable = false
    }

    override fun initListener(savedInstanceState: Bundle?) {
        binding.tvExerciseLimitPrime.click {
            dismissForResult(YES_RESPONSE_CODE)
        }

        binding.tvExerciseLimitLater.click {
            dismissForResult(NO_RESPONSE_CODE)
        }
    }

    override fun setDialogLayoutParams(params: WindowManager.LayoutParams) {
        params.width =
            ScreenUtils.getDisplayScreenWidth(context) - (84 * Resources.getSystem().displayMetrics.density).toInt()
    }
}
