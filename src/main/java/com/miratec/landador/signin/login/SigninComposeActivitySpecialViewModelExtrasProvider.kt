/*
 * Supplies CreationExtras for a view model lookup: it returns the producer's result when a
 * producer exists and returns non-null, and otherwise the activity's default creation extras.
 */
package com.miratec.landador.signin.login

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

class `SigninComposeActivity$special$$inlined$viewModels$default$3`(private val extrasProducer: Function0<CreationExtras?>?, private val activity: ComponentActivity) :
    Lambda<CreationExtras>(0), Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
