package com.miratec.base.tools.callback

/**
 * A listener that takes one value.
 */
interface Callback<T> {
    fun call(t: T)
}
