/*
 * Subclasses the picture selector's completion button only to swap the library layout for this
 * app's custom layout.
 */
package com.miratec.landador.util.cameraphoto

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.miratec.landador.common.R
import com.luck.picture.lib.widget.CompleteSelectView

/**
 * @description 选择器完成按钮
 */
class CustomCompleteSelectView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    CompleteSelectView(context, attrs) {

    override fun inflateLayout() {
        // The non-null root attaches the inflated views to this view as its children.
        LayoutInflater.from(context).inflate(R.layout.ui_custom_ps_complete_selected_layout, this)
    }
}
