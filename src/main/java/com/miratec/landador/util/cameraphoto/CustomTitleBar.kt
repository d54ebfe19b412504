/*
 * Subclasses the picture selector's title bar only to inflate this app's custom title bar layout
 * into it.
 */
package com.miratec.landador.util.cameraphoto

import android.content.Context
import android.util.AttributeSet
import com.miratec.landador.common.R
import com.luck.picture.lib.widget.TitleBar

/**
 * @description 标题栏
 */
class CustomTitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TitleBar(context, attrs) {

    override fun inflateLayout() {
        inflate(context, R.layout.ui_custom_ps_title_bar, this)
    }
}
