/*
 * Plain holder for one selectable emotion: its type, normal and selected icons, name string and
 * selection state.
 */
package com.miratec.bodystatus.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class EmotionInfo(
    val type: Int,
    @DrawableRes val normalIcon: Int,
    @DrawableRes val selectedIcon: Int,
    @StringRes val nameRes: Int,
    var select: Boolean = false
)
