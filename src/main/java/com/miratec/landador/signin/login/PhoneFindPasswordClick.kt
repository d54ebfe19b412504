/*
 * Click handler that clears the typed password, records the current mode on modeStack, then
 * switches to phone password recovery.
 */
package com.miratec.landador.signin.login

import kotlin.jvm.internal.Lambda

internal class PhoneFindPasswordClick(private val activity:SigninComposeActivity) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        activity.password.value = ""
        // Must run before setMode, otherwise the new mode would be pushed instead.
        activity.modeStack.push(activity.mode.value)
        activity.setMode(SigninComposeActivity.Mode.PHONE_FIND_PASSWORD, false)
    }
}
