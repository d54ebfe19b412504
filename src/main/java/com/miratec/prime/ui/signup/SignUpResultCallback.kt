package com.miratec.prime.ui.signup

import android.content.Intent
import com.miratec.base.const_.DialogConst
import com.miratec.base.const_.PrimeSource
import com.miratec.landador.sensor.SensorsUtil

/**
 * Only resultCode decides the outcome; requestCode and data are ignored, so any request routed
 * here behaves alike.
 */
internal class SignUpResultCallback(private val activity: PrimeSignUpActivity) :
    (Int, Int, Intent?) -> Unit {
    override fun invoke(requestCode: Int, resultCode: Int, data: Intent?) {
        // Result code RESPONSE_CODE_OK continues to payment; anything else counts as a cancel
        if (resultCode == DialogConst.RESPONSE_CODE_OK) {
            activity.pay()
        } else {
            SensorsUtil.missoutCancel(PrimeSource.SignUp)
        }
    }
}
