/*
 * Pairs an exercise type with its title string and icon resource IDs.
 */
package com.miratec.landador.signin.register

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.miratec.user.ExerciseType

data class ExerciseData(var type: ExerciseType, @StringRes var name: Int, @DrawableRes var icon: Int)
