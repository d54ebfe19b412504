package com.miratec.landador.signin.login

import android.content.Intent
import kotlin.jvm.internal.Lambda

internal class OpenCountryListAction(private val activity:SigninComposeActivity) : Lambda<Unit>(0), ()->Unit {

     /**
      * Same launch as OpenCountryListClick; results reach countryCodeLaunch's registered callback.
      */
     override fun invoke() {
        activity.countryCodeLaunch.launch(Intent(activity, CountryListActivity::class.java))
    }
}
