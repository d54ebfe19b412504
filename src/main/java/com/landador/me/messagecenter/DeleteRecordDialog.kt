/*
 * Confirmation dialog for deleting a record: cancel only dismisses, while confirm dismisses with
 * CONFIRM_DELETE_RESPONSE_CODE so the caller can tell a confirmed delete from a cancel.
 */
package com.landador.me.messagecenter

import android.os.Bundle
import com.miratec.landador.me.databinding.DialogDeleteRecordBinding
import com.miratec.landador.ui.dialog.BaseMVVMDialogFragment
import com.miratec.landador.util.view.click

class DeleteRecordDialog : BaseMVVMDialogFragment<DialogDeleteRecordBinding>() {

    companion object {
        const val CONFIRM_DELETE_RESPONSE_CODE = 21
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Taps outside the dialog do not close it, so only the two buttons end it.
        dialog?.setCanceledOnTouchOutside(false)
        binding.cancel.click { dismiss() }
        binding.confirm.click {
            dismissForResult(CONFIRM_DELETE_RESPONSE_CODE)
        }
    }

}
