/*
 * Holds a private string prefix for the diary module's constants.
 */
package com.miratec.module.constant

object DiaryModuleConstant {
    private const val DiaryModulePrefix = "diary_module_constant_"
}
