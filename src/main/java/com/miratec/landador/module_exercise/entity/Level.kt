/*
 * One course level; Set means this package's class, not kotlin.collections.Set.
 */
package com.miratec.landador.module_exercise.entity

data class Level(
    val countPerDay: Int,
    val days: Int,
    val level: Int,
    val nameKey: String,
    val sets: List<Set>
)
