/*
 * Shows a low-battery warning built from the battery level passed in the arguments, with a single
 * OK button. Because onResume turns off cancelling, OK is the only way to close it, and it reports
 * the literal code 1001 instead of a DialogConst value.
 */
package com.miratec.landador.module_exercise.bluetooth_device.info

import android.os.Bundle
import com.miratec.landador.module_exercise.R
import com.miratec.landador.module_exercise.databinding.ExerciseDialogLowBatteryBinding
import com.miratec.landador.ui.dialog.BaseMVVMDialogFragment
import com.miratec.landador.util.getFormatStringSafe
import com.miratec.landador.util.text.RichTextUtil
import com.miratec.landador.util.view.click

class LowBatteryDialog : BaseMVVMDialogFragment<ExerciseDialogLowBatteryBinding>() {
    companion object {
        const val Battery_Value = "battery_value"
    }

    override fun initArgument(arguments: Bundle?) {
        super.initArgument(arguments)
        // A null bundle or a missing key both give 0, so the text still formats, e.g. "Lilac II"
        // with 0 instead of a real level like 15.
        val value = arguments?.getInt(Battery_Value) ?: 0
        context?.getFormatStringSafe(
            R.string.device_lowbattery_content, arrayOf("Lilac II", value)
        ) { content ->
            RichTextUtil.setSpanText(binding.tvContent, content)
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        binding.tvOk.click {
            dismissForResult(1001)
        }
    }

    override fun onResume() {
        super.onResume()
        // Applied on every resume, so back presses and outside taps cannot close the dialog
        // without a result code.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }
}
