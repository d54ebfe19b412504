/*
 * Adds extensions that attach an error observer to a ViewModel's progressRequestErrorHandler. When
 * no observer is passed, a NetworkExceptionHandler is used, which shows each error as a toast. The
 * activity or the fragment's view is the lifecycle owner.
 */
@file:JvmName("NetworkExceptionHandlerKt")

package com.miratec.landador.util.exceptionhandler

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.progressRequestErrorHandler

fun FragmentActivity.registerProgressErrorHandler(
    viewModel: ViewModel,
    observer: Observer<Throwable>? = null
) {
    val realObserver = observer ?: NetworkExceptionHandler(this)
    viewModel.progressRequestErrorHandler.observe(this, realObserver)
}

fun Fragment.registerProgressErrorHandler(
    viewModel: ViewModel,
    observer: Observer<Throwable>? = null
) {
    // If the fragment is not attached to an activity, nothing is registered and errors go
    // unobserved.
    activity?.let { activity ->
        val realObserver = observer ?: NetworkExceptionHandler(activity)
        // viewLifecycleOwner throws if the fragment has no view, so call this only after the view
        // is created.
        viewModel.progressRequestErrorHandler.observe(viewLifecycleOwner, realObserver)
    }

}
