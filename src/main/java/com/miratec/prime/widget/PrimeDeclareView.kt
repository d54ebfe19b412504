/*
 * Builds a footer view that inflates its own layout, underlines the restore, privacy and terms
 * labels, and opens the privacy or terms URL through LinkManager when those labels are clicked.
 * Callers set tipsText to show or hide the cancel-tips block, and call changeDescTextColor to
 * switch the labels and both divider lines between white and the title color.
 */
package com.miratec.prime.widget

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.miratec.landador.prime.R
import com.miratec.landador.prime.databinding.PrimeLayoutDeclareViewBinding
import com.miratec.landador.util.LinkManager
import com.miratec.landador.util.view.click

class PrimeDeclareView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout's views become children of this
     * FrameLayout; it is declared above the init block so it is already assigned when initView
     * runs.
     */
    private val binding: PrimeLayoutDeclareViewBinding = PrimeLayoutDeclareViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        initView()
    }
    
    /**
     * The getter reads the TextView back, so after a null is set it returns an empty string rather
     * than null.
     */
    var tipsText: String?
        get() = binding.tvCancelTips.text.toString()
        set(text) {
            binding.tvCancelTips.text = text
            // Null and empty both hide the tips text and the cancel layout with GONE, so they take
            // no space; any other string shows both.
            if (text.isNullOrEmpty()) {
                binding.tvCancelTips.visibility = View.GONE
                binding.layoutCancel.visibility = View.GONE
            } else {
                binding.tvCancelTips.visibility = View.VISIBLE
                binding.layoutCancel.visibility = View.VISIBLE
            }
        }

    private fun initView() {
        // ORing in the underline flag keeps whatever flags the paint already has instead of
        // replacing them.
        binding.tvRestore.paint.flags = binding.tvRestore.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvPrivacy.paint.flags = binding.tvPrivacy.paint.flags or Paint.UNDERLINE_TEXT_FLAG
        binding.tvTerms.paint.flags = binding.tvTerms.paint.flags or Paint.UNDERLINE_TEXT_FLAG

        initPrivacyAndService()
    }

    private fun initPrivacyAndService() {

        // Each URL is looked up from string resources when the label is clicked, then handed to
        // LinkManager.
        binding.tvPrivacy.click {
            LinkManager.handleLink(context.getString(R.string.landador_privacy_url))
        }
        binding.tvTerms.click {
            LinkManager.handleLink(context.getString(R.string.landador_service_url))
        }
    }

    /**
     * True picks white and false the title color; the two divider views take it as their
     * background, since they are lines rather than text.
     */
    fun changeDescTextColor(darkMode: Boolean) {
        val color = resources.getColor(if (darkMode) R.color.white else R.color.title_text_color)
        binding.tvCancel.setTextColor(color)
        binding.tvCancelTips.setTextColor(color)
        binding.tvPrivacy.setTextColor(color)
        binding.tvRestore.setTextColor(color)
        binding.tvTerms.setTextColor(color)
        binding.viewLineLeft.setBackgroundColor(color)
        binding.viewLineRight.setBackgroundColor(color)
    }
}
