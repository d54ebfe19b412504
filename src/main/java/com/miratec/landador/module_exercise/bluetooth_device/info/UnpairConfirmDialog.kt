/*
 * Asks the user to confirm unpairing and returns a yes or no result code. The message is formatted
 * with the device name in initView, initListener wires the two buttons, and onResume locks the
 * dialog so only those buttons close it.
 */
package com.miratec.landador.module_exercise.bluetooth_device.info

import android.os.Bundle
import com.miratec.base.const_.DialogConst
import com.miratec.landador.module_exercise.R
import com.miratec.landador.module_exercise.databinding.ExerciseDialogUnpairConfirmBinding
import com.miratec.landador.ui.dialog.BaseMVVMDialogFragment
import com.miratec.landador.util.getFormatStringSafe
import com.miratec.landador.util.view.click

class UnpairConfirmDialog : BaseMVVMDialogFragment<ExerciseDialogUnpairConfirmBinding>() {
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The one format argument puts the device name into device_unpair_content, and the lambda
        // writes the formatted text into tvContent.
        context?.getFormatStringSafe(
            R.string.device_unpair_content, arrayOf("Lilac II")
        ) {
            binding.tvContent.text = it
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // Cancel returns RESPONSE_CODE_NO and confirm returns RESPONSE_CODE_OK, the same pair the
        // other dialogs use.
        binding.cancel.click {
            dismissForResult(DialogConst.RESPONSE_CODE_NO)
        }
        binding.confirm.click {
            dismissForResult(DialogConst.RESPONSE_CODE_OK)
        }
    }

    override fun onResume() {
        super.onResume()
        // Without this, a back press or an outside tap could close the dialog without sending
        // either code through dismissForResult.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }
}
