package com.miratec.module.ui.home

import android.os.Bundle
import androidx.fragment.app.DialogFragment

/**
 * A dialog without a title bar; subclasses inflate their content and size the window.
 */
open class DiaryHomeDialog : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }
}
