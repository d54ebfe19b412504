package com.miratec.bodystatus.model

/**
 * symptom数据
 */
data class SymptomInfo(val type: Int, val normalIcon: Int, val nameRes: Int, var select: Boolean = false)
