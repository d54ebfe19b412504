package com.belvatix.android.tool

import android.view.View

object ToolView {
    /**
     * Shows the views, or hides them without keeping their space.
     */
    fun setVisibility(visible: Boolean, vararg views: View?) {
        views.forEach { it?.visibility = if (visible) View.VISIBLE else View.GONE }
    }
}
