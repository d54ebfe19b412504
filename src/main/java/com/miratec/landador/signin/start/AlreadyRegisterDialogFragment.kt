/*
 * Shows a welcome dialog that puts the account either inside the title or on its own line below
 * it. The confirm and cancel buttons close it with OK or NO result codes. Each time it resumes,
 * the dialog is made non-cancelable. It then measures the title's line count twice, once with the
 * template and once with the colored account, and picks the layout from the result.
 */
package com.miratec.landador.signin.start

import android.os.Bundle
import android.text.Html
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.miratec.base.const_.DialogConst
import com.miratec.landador.signin.R
import com.miratec.landador.signin.databinding.SigninDialogAlreadyRegisterBinding
import com.miratec.landador.ui.dialog.BaseMVVMDialogFragment
import com.miratec.landador.util.text.RichTextUtil
import com.miratec.landador.util.view.click
import com.miratec.landador.util.view.getTextViewLines
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class AlreadyRegisterDialogFragment :
    BaseMVVMDialogFragment<SigninDialogAlreadyRegisterBinding>() {

    /**
     * Holds the account passed in the arguments, or an empty string when the bundle or key is
     * missing.
     */
    private var account: String = ""

    override fun initArgument(arguments: Bundle?) {
        super.initArgument(arguments)
        this.account = arguments?.getString("bundle_key_data", "") ?: ""
    }

    override fun initListener(savedInstanceState: Bundle?) {
        binding.cancel.click { dismissForResult(DialogConst.RESPONSE_CODE_NO) }
        binding.confirm.click { dismissForResult(DialogConst.RESPONSE_CODE_OK) }
    }

    override fun onResume() {
        super.onResume()

        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)

        // If anything throws while measuring, the account falls back to its own line, so it is
        // shown in either case.
        val coroutineExceptionHandler = CoroutineExceptionHandler { _, _ ->
            setAccountInSeparateLine()
        }
        // Keep the account inline only if it does not add a line to the title
        lifecycleScope.launch(coroutineExceptionHandler) {
            // The two calls run one after another, and each replaces the title text. The title is
            // left showing the formatted string from the second call.
            val lines1 = getTextLine(resources.getString(R.string.welcome_account_pop))
            val newAccount = "<font color='#6C61B5'>$account</font>"
            val lines2 =
                getTextLine(resources.getString(R.string.welcome_account_pop, newAccount))
            // For example, if the template fills 2 lines and the formatted title also fills 2, the
            // account stays inline. If the formatted title needs 3, it moves to the separate line.
            if (lines2 == lines1) {
                RichTextUtil.setSpanText(binding.tvAccount, newAccount)
                return@launch
            }
            setAccountInSeparateLine()
        }
    }

    /**
     * Replaces the title with the alternate string and shows the account unformatted in its own
     * view.
     */
    private fun setAccountInSeparateLine() {
        binding.tvTitle.text = resources.getString(R.string.welcome_account_pop2)
        binding.tvAccount.isVisible = true
        binding.tvAccount.text = account
    }

    /**
     * Sets the title and suspends until a posted callback runs after the new text has been laid
     * out. It then resumes with the line count measured at the title's current width.
     */
    private suspend fun getTextLine(content: String): Int = suspendCancellableCoroutine<Int> { continuation ->
        continuation.invokeOnCancellation {

        }
        binding.tvTitle.text = Html.fromHtml(content)
        binding.tvTitle.post {
            val lines = binding.tvTitle.getTextViewLines(binding.tvTitle.width)
            continuation.resume(lines)
        }
    }
}
