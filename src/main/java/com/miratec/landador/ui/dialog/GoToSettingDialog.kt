package com.miratec.landador.ui.dialog

import android.os.Bundle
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
            // 1000 means the settings screen was opened and 1001 means the user chose later,
            // letting the caller tell the choices apart.
            dismissForResult(1000)
        }
        binding.tvLater.click {
            dismissForResult(1001)
        }
    }

    companion object {
        const val TITLE_TEXT="titleText"
    }
}
