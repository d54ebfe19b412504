/*
 * A settings-row view that inflates its own layout and shows a text label, a dot and a divider,
 * set from XML attributes when built or later through its setters. The init block runs after the
 * binding is created, so parseAttrs can call the same setters that callers use at runtime.
 */
package com.landador.me

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.isVisible
import com.miratec.landador.me.R
import com.miratec.landador.me.databinding.UiMeFragmentItemBinding

class MeFragmentItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Declared above init so the children exist before parseAttrs calls the setters;
     * attachToParent true adds the inflated views to this row.
     */
    private val binding = UiMeFragmentItemBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        parseAttrs(context, attrs, defStyleAttr)
    }

    private fun parseAttrs(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        if (attrs != null) {
            val ta = context.obtainStyledAttributes(
                attrs,
                R.styleable.MeFragmentItemView,
                defStyleAttr,
                0
            )
            val content = ta.getString(R.styleable.MeFragmentItemView_me_item_content)
            setContent(content)
            val showDot = ta.getBoolean(R.styleable.MeFragmentItemView_me_show_dot, false)
            showRedDot(showDot)
            val showBottomLine = ta.getBoolean(R.styleable.MeFragmentItemView_me_show_bottom_line, false)
            showBottomLine(showBottomLine)
            // Recycled only after all three values are read, since the typed array cannot be read
            // afterwards.
            ta.recycle()
        }
    }

    fun setContent(content: String?) {
        // Null or empty hides the label instead of leaving blank space, so a missing
        // me_item_content attribute hides it.
        if (content.isNullOrEmpty()) {
            binding.content.visibility = View.GONE
        } else {
            binding.content.visibility = View.VISIBLE
            binding.content.text = content
        }
    }

    fun showRedDot(show: Boolean) {
        binding.dot.isVisible = show
    }

    fun showBottomLine(show: Boolean) {
        binding.divider.isVisible = show
    }
}
