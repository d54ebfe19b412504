package com.miratec.landador.util.view

import android.text.StaticLayout
import android.widget.TextView

/**
 * The number of lines the view's text takes when laid out at [width] pixels with its paint.
 */
fun TextView.getTextViewLines(width: Int): Int {
    val available = width - compoundPaddingLeft - compoundPaddingRight
    if (available <= 0) return lineCount
    val content = text ?: ""
    return StaticLayout.Builder.obtain(content, 0, content.length, paint, available)
        .setLineSpacing(lineSpacingExtra, lineSpacingMultiplier)
        .setIncludePad(includeFontPadding)
        .build()
        .lineCount
}
