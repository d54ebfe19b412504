/*
 * Dialog that either sends the user to notification settings or skips, ending the host activity in
 * both cases. Submit sets isJumpToSetting before opening settings, so the onResume that follows
 * the user's return finishes the activity; cancel dismisses the dialog and finishes directly.
 */
package com.miratec.landador.signin.notification

import android.os.Bundle

import com.miratec.landador.signin.databinding.DialogApplyNotificationBinding
import com.miratec.landador.ui.dialog.BaseMVVMDialogFragment
import com.miratec.landador.util.view.click
import com.belvatix.android.tool.ToolIntent

class ApplyNotificationDialogFragment : BaseMVVMDialogFragment<DialogApplyNotificationBinding>() {

    var isJumpToSetting: Boolean = false

    override fun initListener(savedInstanceState: Bundle?) {
        binding.tvApplyNotifyDialogSubmit.click {
            isJumpToSetting = true
            ToolIntent.jumpToNotificationSetting(context)
        }
        binding.tvApplyNotifyDialogCancel.click {
            jumpMainActivity()
        }
    }

    override fun onResume() {
        super.onResume()
        if(isJumpToSetting){
            requireActivity().finish()
        }
    }

    private fun jumpMainActivity(){
        dismiss()
        requireActivity().finish()
    }
}
