/*
 * One set, holding a repeat count, a session id and ordered steps.
 */
package com.miratec.landador.module_exercise.entity

data class Set(
    val repeatCount: Int,
    val sessionId: Int,
    val steps: List<Step>
)
