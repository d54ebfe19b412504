/*
 * One step of a set, made of a hold value and a relax value.
 */
package com.miratec.landador.module_exercise.entity

data class Step(
    val hold: Int,
    val relax: Int
)
