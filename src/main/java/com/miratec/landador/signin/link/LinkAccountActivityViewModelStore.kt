package com.miratec.landador.signin.link

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

/**
 * Supplies the [ViewModelStore] of the activity for `by viewModels`.
 */
class LinkAccountActivityViewModelStore(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {
    /**
     * Looked up on every call, so the activity's store is read when it is requested.
     */
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
