package com.miratec.landador.ui.dialog

import android.os.Bundle
import com.miratec.base.const_.DialogConst
import com.miratec.landador.common.databinding.DialogGotoSettingBinding
import com.miratec.landador.util.view.click
import com.belvatix.android.tool.ToolIntent

class GoToSettingDialog : BaseMVVMDialogFragment<DialogGotoSettingBinding>() {
    override fun initArgument(arguments: Bundle?) {
        super.initArgument(arguments)
        // The key must match TITLE_TEXT. Without it, the layout's own text stays.
        arguments?.getString("titleText")?.let {
            binding.tvContent.setText(it)
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        binding.tvGo.click {
            ToolIntent.jumpToAppDetail(context)
            // RESPONSE_CODE_OK means the settings screen was opened and RESPONSE_CODE_NO means the
            // user chose later, letting the caller tell the choices apart.
            dismissForResult(DialogConst.RESPONSE_CODE_OK)
        }
        binding.tvLater.click {
            dismissForResult(DialogConst.RESPONSE_CODE_NO)
        }
    }

    companion object {
        const val TITLE_TEXT="titleText"
    }
}
