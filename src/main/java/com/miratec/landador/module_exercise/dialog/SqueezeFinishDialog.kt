/*
 * Shows the result of a squeeze assessment as a chart, with the values read from BindDeviceRepo
 * when the view is built. Fields are filled by Hilt, so they must not be used before injection has
 * run. The dialog cannot be cancelled, and its only button closes it with YES_RESPONSE_CODE.
 */
package com.miratec.landador.module_exercise.dialog

import android.content.res.Resources
import android.os.Bundle
import android.view.WindowManager
import com.miratec.base.user.UserBindingRepository
import com.miratec.landador.bluetooth.BindDeviceRepo
import com.miratec.landador.module_exercise.common.YES_RESPONSE_CODE
import com.miratec.landador.module_exercise.databinding.ExerciseDialogSqueezeFinishBinding
import com.miratec.landador.ui.dialog.BaseMVVMDialogFragment
import com.miratec.landador.util.ScreenUtils
import com.miratec.landador.util.view.click
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SqueezeFinishDialog :
    Hilt_SqueezeFinishDialog<ExerciseDialogSqueezeFinishBinding>() {

    @Inject
    lateinit var bindDeviceRepo: BindDeviceRepo

    @Inject
    lateinit var userBindingRepo: UserBindingRepository

    override fun initView(savedInstanceState: Bundle?) {
        isCancelable = false
        // Reads the list saved by saveSqueezeAssessementInfo; if none is stored, the chart gets an
        // empty list.
        binding.aaChartView.setPointData(bindDeviceRepo.getSqueezeValueList())
    }

    override fun initListener(savedInstanceState: Bundle?) {
        binding.tvSqueezeFinishOk.click {
            dismissForResult(YES_RESPONSE_CODE)
        }
    }

    override fun setDialogLayoutParams(params: WindowManager.LayoutParams) {
        params.width =
            ScreenUtils.getDisplayScreenWidth(context) - (84 * Resources.getSystem().displayMetrics.density).toInt()
    }
}
