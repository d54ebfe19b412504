/*
 * Returns the activity's ViewModelStore when invoked, so a view model lookup uses the store that
 * belongs to this activity.
 */
package com.miratec.landador.signin.login

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda

class `SigninComposeActivity$special$$inlined$viewModels$default$2`(private val activity: ComponentActivity) :
    Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
