/*
 * Holds the string constants the exercise module uses as preference key parts and as a bundle key.
 */
package com.miratec.landador.module_exercise.constant

object ExerciseConstant {
    const val ExerciseModulePrefix = "exercise_module_constant_"

    // set preference key
    const val SQUEEZE_VALUE_LIST_KEY = "squeezeValueListKey"

    // set bundle KEY
    const val BUNDLE_KEY_EXERCISE_WITH_HARDWARE = "bundle_key_exercise_with_hardware"
}
