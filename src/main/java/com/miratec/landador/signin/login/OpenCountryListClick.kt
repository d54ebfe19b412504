/*
 * Click handler that opens CountryListActivity through the activity's countryCodeLaunch launcher.
 */
package com.miratec.landador.signin.login

import android.content.Intent
import kotlin.jvm.internal.Lambda

internal class OpenCountryListClick(private val activity:SigninComposeActivity) : Lambda<Unit>(0), ()->Unit {
     override fun invoke() {
        activity.countryCodeLaunch.launch(Intent(activity, CountryListActivity::class.java))
    }
}
