/*
 * Holds one exercise option's text, image resource and selection flag.
 */
package com.miratec.landador.signin.register.entity

data class ChooseExerciseModel(
    var isSelected: Boolean,
    val content: String,
    val drawableId: Int
)
