/*
 * Hides the soft keyboard using the window token of the activity's focused view.
 */
package com.belvatix.android.tool

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

object ToolKeyboard {
    /** Hides the soft keyboard from the activity's focused view. */
    fun closeKeyboard(activity: Activity) {
        // Falls back to the decor view when nothing has focus, so a window token is still
        // available.
        val view = activity.currentFocus ?: activity.window.decorView
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        // Flag 0 asks for no extra hide conditions; if the service is missing, nothing happens.
        manager?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
