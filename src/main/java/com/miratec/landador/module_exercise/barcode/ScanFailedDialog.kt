/*
 * Shows a failed-scan dialog with cancel and retry buttons, each reporting its choice through a
 * response code passed to dismissForResult. It also switches off back-press and outside-touch
 * dismissal, so only a button closes it.
 */
package com.miratec.landador.module_exercise.barcode

import android.os.Bundle

import com.miratec.base.const_.DialogConst
import com.miratec.landador.ui.dialog.BaseMVVMDialogFragment
import com.miratec.landador.module_exercise.databinding.ExerciseDialogScanFailedBinding
import com.miratec.landador.util.view.click

class ScanFailedDialog : BaseMVVMDialogFragment<ExerciseDialogScanFailedBinding>() {

    override fun initListener(savedInstanceState: Bundle?) {

        binding.cancel.click {
            // RESPONSE_CODE_NO and RESPONSE_CODE_OK are the codes BluetoothScanActivity checks.
            dismissForResult(DialogConst.RESPONSE_CODE_NO)
        }

        binding.retry.click {
            dismissForResult(DialogConst.RESPONSE_CODE_OK)
        }

    }

    override fun onResume() {
        super.onResume()
        // This is set in onResume because the dialog exists by then, and turning off cancellation
        // leaves the two buttons as the only way to close it.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }
}
