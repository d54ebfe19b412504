/*
 * Dialog that edits a nickname: it prefills the old name from its arguments, cut to the
 * max_nickname_length resource, and returns the entered text to the caller. Confirm is enabled
 * only while the text has a non-whitespace character, and then sends the text in an Intent with
 * CONFIRM_NAME_RESPONSE_CODE. show starts a delayed coroutine that focuses the field, fetches the
 * InputMethodManager and opens the keyboard, and close and confirm hide the keyboard through that
 * same manager.
 */
package com.landador.me.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.miratec.landador.me.R
import com.miratec.landador.me.databinding.DialogNicknameEditedBinding
import com.miratec.landador.ui.dialog.BaseMVVMDialogFragment
import com.miratec.landador.util.view.click
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class NicknameEditedDialog : BaseMVVMDialogFragment<DialogNicknameEditedBinding>() {
    companion object {
        const val OLD_NAME_KEY = "oldNameKey"
        const val CONFIRM_NAME = "confirmName"
        const val CONFIRM_NAME_RESPONSE_CODE = 12
    }

    private var inputMethodManager: InputMethodManager? = null
    /**
     * Must be set in initArgument before initView reads it; a missing argument becomes an empty
     * string.
     */
    private lateinit var oldNickname: String

    override fun initArgument(arguments: Bundle?) {
        oldNickname = arguments?.getString(OLD_NAME_KEY) ?: ""
    }

    override fun initView(savedInstanceState: Bundle?) {
        dialog?.setCanceledOnTouchOutside(false)
        // Falls back to 12 when there is no context.
        val max =
            context?.resources?.getInteger(R.integer.max_nickname_length) ?: 12

        // With max 12, a 15-character name keeps its first 12 characters.
        if (oldNickname.length > max) {
            oldNickname = oldNickname.substring(0, max)
        }



        binding.etNickname.setText(oldNickname)
    }

    override fun initListener(savedInstanceState: Bundle?) {

        binding.close.click {
            inputMethodManager?.hideSoftInputFromWindow(binding.etNickname.windowToken, 0)
            dismiss()
        }

        binding.etNickname.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val contents = s.toString()
                // Whitespace-only text such as "  " disables confirm, so a blank name cannot be
                // returned.
                if (contents.isNotEmpty() && !contents.isBlank()) {
                    binding.confirm.isEnabled = true
                } else {
                    binding.confirm.isEnabled = false
                    // Keeps the cursor at the end of the remaining text.
                    binding.etNickname.setSelection(contents.length)
                }
            }
        })

        // Consume the enter key so the editor action has no effect
        binding.etNickname.setOnEditorActionListener { v, actionId, event ->
            event == null || event.keyCode == KeyEvent.KEYCODE_ENTER
        }

        binding.confirm.click {
            val etContent = binding.etNickname.text.toString()
            // The manager is null until the coroutine in show has run, so in that case no keyboard
            // is hidden.
            inputMethodManager?.hideSoftInputFromWindow(binding.etNickname.windowToken, 0)
            val intent = Intent()
            intent.putExtra(CONFIRM_NAME, etContent)
            // The text is returned as typed, with no trimming, under CONFIRM_NAME.
            dismissForResult(CONFIRM_NAME_RESPONSE_CODE, intent)
        }
    }

    override fun show(manager: FragmentManager) {
        super.show(manager)
        lifecycleScope.launch {
            // Wait until the dialog is shown before focusing the input and opening the keyboard
            delay(500)
            binding.etNickname.isFocusable = true
            binding.etNickname.isFocusableInTouchMode = true
            binding.etNickname.requestFocus()

            // The manager is fetched only here, which is why close and confirm use a nullable
            // field.
            inputMethodManager =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

            inputMethodManager?.showSoftInput(binding.etNickname, 0)
            // Places the cursor after the prefilled name, which initView may already have
            // shortened.
            binding.etNickname.setSelection(oldNickname.length)


        }


    }
}
