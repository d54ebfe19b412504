package com.miratec.bodystatus.model

/**
 * Empty ids give 0; otherwise the comma count plus one.
 */
fun ExerciseRecord.getSessionCount() =
    if (sessionIds.isEmpty()) 0 else sessionIds.split(SESSION_ID_SEPERATE)?.size ?: 0

/**
 * 使用逗号作为分割符
 */
val SESSION_ID_SEPERATE = ","
