/*
 * Pixel sizes read from Android resources.
 */
package com.miratec.landador.util

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics

/**
 * Screen sizes in pixels. A null context reads the system's display metrics.
 */
object ScreenUtils {

    fun getStatusBarHeight(context: Context): Int {
        // Looks up the platform's status_bar_height dimension by name. An id of 0 means it was not
        // found, and the height is then reported as 0.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    fun getDisplayMetrics(context: Context?): DisplayMetrics =
        context?.resources?.displayMetrics ?: Resources.getSystem().displayMetrics

    fun getDisplayScreenWidth(context: Context?): Int = getDisplayMetrics(context).widthPixels

    fun getDisplayScreenHeight(context: Context?): Int = getDisplayMetrics(context).heightPixels
}
