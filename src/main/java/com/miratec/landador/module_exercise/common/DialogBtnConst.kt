package com.miratec.landador.module_exercise.common

/**
 * 点击了否定按钮
 */
const val NO_RESPONSE_CODE = 10000

/**
 * 点击了肯定按钮
 */
const val YES_RESPONSE_CODE = 10001
