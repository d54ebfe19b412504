/*
 * Base for registration step views that report completion through an optional callback and react
 * to page selection.
 */
package com.miratec.landador.signin.register.view

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding

abstract class ChooseView<T : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    protected var callback: (() -> Unit)? = null

    protected val binding: T by lazy {
        initViewBinding()
    }

    fun setEventCallback(callback: () -> Unit) {
        this.callback = callback
    }

    abstract fun initViewBinding(): T

    /**
     * Stays below binding because an overriding initListener may read binding, whose lazy delegate
     * must exist by then.
     */
    init {
        initListener()
    }

    protected open fun initListener() {}

    open fun onPageSelect() {}
}
