/*
 * Logout confirmation dialog: cancel only dismisses, while confirm dismisses with
 * LOGOUT_RESPONSE_CODE so the caller can act on it.
 */
package com.landador.me.profile

import android.os.Bundle
import com.miratec.landador.me.databinding.DialogLogoutBinding
import com.miratec.landador.ui.dialog.BaseMVVMDialogFragment
import com.miratec.landador.util.view.click

class LogoutDialog : BaseMVVMDialogFragment<DialogLogoutBinding>() {

    companion object {
        const val LOGOUT_RESPONSE_CODE = 25
    }


    override fun initView(savedInstanceState: Bundle?) {
        // Only the two buttons close it.
        dialog?.setCanceledOnTouchOutside(false)

        binding.cancel.click {
            dismiss()
        }

        binding.confirm.click {
            dismissForResult(LOGOUT_RESPONSE_CODE)
        }
    }

}
