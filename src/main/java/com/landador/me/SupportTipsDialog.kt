/*
 * A tip dialog closed by its ok or close button; touches outside it do not cancel it.
 */
package com.landador.me

import android.os.Bundle
import com.miratec.landador.me.databinding.DialogSupportTipsBinding
import com.miratec.landador.ui.dialog.BaseMVVMDialogFragment
import com.miratec.landador.util.view.click

class SupportTipsDialog : BaseMVVMDialogFragment<DialogSupportTipsBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        // Skipped when the fragment has no dialog.
        dialog?.setCanceledOnTouchOutside(false)

        binding.ok.click {
            dismiss()
        }

        binding.close.click {
            dismiss()
        }
    }
}
