/*
 * Returns the activity's default ViewModelProvider.Factory, read each time it is invoked instead
 * of being captured when the lambda is created.
 */
package com.miratec.landador.signin.login

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.internal.Lambda

class `SigninComposeActivity$special$$inlined$viewModels$default$1`(private val activity: ComponentActivity) :
    Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
