/*
 * Replaces the picture selector's bottom navigation bar with this app's own layout and sets a
 * white background after the base class's init has run.
 */
package com.miratec.landador.util.cameraphoto

import android.content.Context
import android.util.AttributeSet
import com.miratec.landador.common.R
import com.luck.picture.lib.widget.BottomNavBar

/**
 * @description  底部操作条
 */
class CustomBottomNavBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    BottomNavBar(context, attrs) {

    override fun inflateLayout() {
        inflate(context, R.layout.ui_custom_ps_bottom_nav_bar, this)
    }

    override fun init() {
        super.init()
        setBackgroundResource(R.color.white)
    }
}
