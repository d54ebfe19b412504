/*
 * Sets text on a TextView, passing it to ToolBmStyle.getSpannableString only when it contains a
 * bmstyle opening tag and otherwise setting it as plain text. The overloads chain down to the
 * four-argument form, filling in false for line spacing and null for the replace map.
 */
package com.miratec.landador.util.text

import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.widget.TextView

import com.miratec.landador.util.ToolBmStyle

object RichTextUtil {

    private const val START_TAG = "<bmstyle"
    private const val END_TAG = "</bmstyle>"
    private const val XML_TAG = "bmstyle"
    private const val TAG_TEXT = "tag-text"

    fun setSpanText(textView: TextView, text: String?) {
        // A null text leaves the view's current text unchanged.
        if (text != null) {
            setSpanText(textView, text, false)
        }
    }

    fun setSpanText(textView: TextView, text: String, withLineSpacingExtra: Boolean) {
        setSpanText(textView, text, withLineSpacingExtra, null)
    }

    fun setSpanText(
        textView: TextView,
        text: String,
        withLineSpacingExtra: Boolean,
        replaceMap: Map<String, Int>?
    ) {
        if (!text.contains(START_TAG)) {
            textView.text = text
            return
        }
        textView.text = ToolBmStyle.getSpannableString(textView.context, text, withLineSpacingExtra, replaceMap)
        // Any text that mentions href gets LinkMovementMethod, so links in the styled text respond
        // to taps.
        if (text.contains("href")) {
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
        // A fully transparent highlight, so a tapped link shows no colored background.
        textView.highlightColor = Color.parseColor("#00000000")
    }
}
