/*
 * Supplies creation extras for building view models, preferring the optional producer's result
 * over the activity's own.
 */
package com.miratec.prime.ui.signup

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class PrimeSignUpDefaultExtras(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A missing producer and a producer that returns null both fall back to the activity
        // defaults.
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
