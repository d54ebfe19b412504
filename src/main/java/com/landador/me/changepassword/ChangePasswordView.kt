/*
 * Password input widget that inflates its layout into itself and adds an eye icon to toggle
 * masking. The hint comes from the optional password_hint XML attribute. Every constructor routes
 * through parseAttrs, which starts the field masked and wires the toggle. getText and
 * addTextChangedListener expose the inner EditText, so a host screen can treat the widget like a
 * text field.
 */
package com.landador.me.changepassword

import android.content.Context
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.miratec.landador.me.R
import com.miratec.landador.me.databinding.UiChangePasswordBinding
import com.miratec.landador.util.view.click

class ChangePasswordView : FrameLayout {

    /**
     * This initializer runs after the super constructor call and before any constructor body, so
     * binding exists when parseAttrs uses it.
     */
    private val binding =
        UiChangePasswordBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context) : super(context) {
        parseAttrs(context, null, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        parseAttrs(context, attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        parseAttrs(context, attrs, defStyleAttr)
    }

    private fun parseAttrs(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // Without attributes, as in code-only construction, no hint is set, but masking and the
        // toggle are still set up.
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(
                attrs,
                R.styleable.ChangePasswordView,
                defStyleAttr,
                0
            )
            setHint(ta.getString(R.styleable.ChangePasswordView_password_hint))
            ta.recycle()
        }
        showPassword(false)
        // The icon's selected state records visibility. Unselected means masked, so the first
        // click shows the text and selects the icon, and the second click reverses both.
        binding.ivShow.click {
            showPassword(!binding.ivShow.isSelected)
            binding.ivShow.isSelected = !binding.ivShow.isSelected
        }
    }

    private fun setHint(hint: String?) {
        binding.etPassword.hint = hint
    }

    private fun showPassword(show: Boolean) {
        binding.etPassword.transformationMethod = if (show){
            HideReturnsTransformationMethod.getInstance()
        }else{
            PasswordTransformationMethod.getInstance()
        }
        // After the transformation changes, the caret is placed after the last character. On an
        // empty field this is position 0.
        binding.etPassword.setSelection(binding.etPassword.text.length)
    }

    fun getText(): String {
        return binding.etPassword.text.toString()
    }

    fun addTextChangedListener(textWatcher: TextWatcher) {
        binding.etPassword.addTextChangedListener(textWatcher)
    }
}
