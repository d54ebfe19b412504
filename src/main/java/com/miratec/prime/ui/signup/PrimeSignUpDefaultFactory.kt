/*
 * Hands out the activity's default view model factory, reading it anew on each call rather than at
 * construction.
 */
package com.miratec.prime.ui.signup

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class PrimeSignUpDefaultFactory(private val activity: ComponentActivity) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
