/*
 * Single no-argument callback, onSelect, for implementers reacting to selection.
 */
package com.miratec.landador.ui.fragment

interface FragmentSelectStateListener {
    fun onSelect()
}
