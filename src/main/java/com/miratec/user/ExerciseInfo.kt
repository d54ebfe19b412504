/*
 * Holds one user's stored exercise type code, discreet-mode flag and daily goal.
 */
package com.miratec.user

data class ExerciseInfo(
    var type: Int,
    var exerciseDiscreetly: Boolean,
    var dailySessionCount: Int,
)
