package com.belvatix.android.tool

import android.content.res.Resources

object ToolSize {
    /** Scaled pixels to pixels on this screen. */
    fun sp2px(sp: Float): Int = (sp * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()
}
