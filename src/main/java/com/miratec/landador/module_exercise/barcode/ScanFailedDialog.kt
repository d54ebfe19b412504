package com.miratec.landador.module_exercise.barcode

import android.os.Bundle

import com.miratec.landador.ui.dialog.BaseMVVMDialogFragment
import com.miratec.landador.module_exercise.databinding.ExerciseDialogScanFailedBinding
import com.miratec.landador.util.view.click

class ScanFailedDialog : BaseMVVMDialogFragment<ExerciseDialogScanFailedBinding>() {

    override fun initListener(savedInstanceState: Bundle?) {

        binding.cancel.click {
            // 1001 and 1000 are the codes BluetoothScanActivity checks.
            dismissForResult(1001)
        }

        binding.retry.click {
            dismissForResult(1000)
        }

    }

    override fun onResume() {
        super.onResume()
        // The dialog can then close only through the two buttons, and each of them sends a result
        // code.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }
}
