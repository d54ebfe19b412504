/*
 * Immutable course entry holding explanation text, a name key and ordered levels.
 */
package com.miratec.landador.module_exercise.entity

data class CourseModelItem(
    val explanation: String,
    val levels: List<Level>,
    val nameKey: String
)
