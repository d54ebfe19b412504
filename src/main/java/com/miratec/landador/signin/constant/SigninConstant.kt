/*
 * Preference keys for the sign-in module, each formed by the private prefix followed by its own
 * suffix.
 */
package com.miratec.landador.signin.constant

object SigninConstant {

    private const val SigninModulePrefix = "signin_module_constant_"
    const val USER_STEP_ANSWER = SigninModulePrefix + "user_step_answer"
    /**
     * The suffix here is "normal" and not derived from the constant's name.
     */
    const val WELCOME_UI_AB_TEST = SigninModulePrefix + "normal"
    const val SHOW_REGISTER_PRIME = SigninModulePrefix + "show_register_prime"
}
