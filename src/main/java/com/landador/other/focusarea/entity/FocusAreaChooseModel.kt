/*
 * Holds one selectable option: its text and a mutable selected flag.
 */
package com.landador.other.focusarea.entity

data class FocusAreaChooseModel(
    var isSelected: Boolean,
    val content: String
)
