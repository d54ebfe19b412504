/*
 * Hands out the activity's view model store, reading it anew on each call rather than at
 * construction.
 */
package com.miratec.prime.ui.signup

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class PrimeSignUpDefaultStore(private val activity: ComponentActivity) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
