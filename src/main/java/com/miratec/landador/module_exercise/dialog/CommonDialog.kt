/*
 * Shows a generic confirm dialog whose title, body text and two button labels are set with chained
 * setters before it is shown. initView reads those fields once, hides each view whose text is null
 * or empty and fills the others, so setters called after the views are built have no effect. The
 * dialog cannot be cancelled by back or outside taps; it closes only through its buttons, which
 * pass NO_RESPONSE_CODE or YES_RESPONSE_CODE to dismissForResult. Leaving a button label empty
 * hides that button, so a single-button dialog needs only one label.
 */
package com.miratec.landador.module_exercise.dialog

import android.content.res.Resources
import android.graphics.Typeface
import android.os.Bundle
import android.view.WindowManager
import com.miratec.landador.module_exercise.common.NO_RESPONSE_CODE
import com.miratec.landador.module_exercise.common.YES_RESPONSE_CODE
import com.miratec.landador.module_exercise.databinding.ExerciseCommonDialogBinding
import com.miratec.landador.ui.dialog.BaseMVVMDialogFragment
import com.miratec.landador.util.ScreenUtils
import com.miratec.landador.util.view.click
import com.belvatix.android.tool.ToolView

class CommonDialog : BaseMVVMDialogFragment<ExerciseCommonDialogBinding>() {

    private var title: String? = null
    private var content: CharSequence? = null
    private var noText: String? = null
    private var yesText: String? = null

    override fun initView(savedInstanceState: Bundle?) {
        // With cancelling off, the visible buttons are the only way to close the dialog.
        isCancelable = false

        initTitle()
        initContent()
        initNoBtn()
        initYesBtn()
    }

    override fun initListener(savedInstanceState: Bundle?) {
        binding.tvCommonNoBtn.click {
            dismissForResult(NO_RESPONSE_CODE)
        }

        binding.tvCommonYesBtn.click {
            dismissForResult(YES_RESPONSE_CODE)
        }
    }

    override fun setDialogLayoutParams(params: WindowManager.LayoutParams) {
        params.width =
            ScreenUtils.getDisplayScreenWidth(context) - (84 * Resources.getSystem().displayMetrics.density).toInt()
    }

    private fun initYesBtn() {
        if (yesText.isNullOrEmpty()) {
            ToolView.setVisibility(false, binding.tvCommonYesBtn)
        } else {
            binding.tvCommonYesBtn.text = yesText
        }
    }

    private fun initNoBtn() {
        if (noText.isNullOrEmpty()) {
            ToolView.setVisibility(false, binding.tvCommonNoBtn)
        } else {
            binding.tvCommonNoBtn.text = noText
        }
    }

    private fun initContent() {
        if (content.isNullOrEmpty()) {
            ToolView.setVisibility(false, binding.tvCommonSub)
        } else {

            // Without a title the body text is shown bold, so it works as the heading.
            binding.tvCommonSub.typeface = if (title.isNullOrEmpty()) {
                Typeface.DEFAULT_BOLD
            } else {
                Typeface.DEFAULT
            }
            binding.tvCommonSub.text = content
        }
    }

    private fun initTitle() {
        if (title.isNullOrEmpty()) {
            ToolView.setVisibility(false, binding.tvCommonTitle)
        } else {
            binding.tvCommonTitle.text = title
        }
    }

    fun setTitleText(title: String?): CommonDialog {
        this.title = title
        return this
    }

    /**
     * Takes a CharSequence so styled text can be shown as the body.
     */
    fun setSubText(content: CharSequence?): CommonDialog {
        this.content = content
        return this
    }

    fun setNoBtnText(btnText: String?): CommonDialog {
        noText = btnText
        return this
    }

    fun setYesBtnText(btnText: String): CommonDialog {
        yesText = btnText
        return this
    }
}
