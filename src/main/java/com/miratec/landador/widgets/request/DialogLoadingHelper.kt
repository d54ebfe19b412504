/*
 * Shows a progress indicator while a LollitechProgressRequest reports more than zero running
 * requests, and ties it to an activity or fragment host. The factories or the
 * registerDialogProgress extensions create the helper, and its constructor subscribes it to the
 * host lifecycle and to the request's progressData. onChanged compares requestCount with the
 * current shown state. It then shows a MiratecProgressDialog for an activity host or a
 * MiratecProgressDialogFragment for a fragment host, stores it in progressRef, updates its
 * cancelable flag, or dismisses it. A dismissal by the user cancels the request in flight, and
 * host destruction dismisses the indicator and removes both subscriptions.
 */
package com.miratec.landador.widgets.request

import android.app.Dialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.progressRequest
import androidx.lifecycle.request.LollitechProgressRequest
import com.miratec.landador.widgets.MiratecProgressDialog
import com.miratec.landador.widgets.MiratecProgressDialogFragment
import java.util.concurrent.atomic.AtomicReference

class DialogLoadingHelper private constructor(
    private var progressRequest: LollitechProgressRequest,
    private var owner: LifecycleOwner
) : DefaultLifecycleObserver, Observer<LollitechProgressRequest.ProgressInfo> {

    /**
     * Set only after an indicator is stored and cleared first in dismissProgress, so it tracks
     * whether this helper considers an indicator visible.
     */
    private var isAlreadyShow = false
    private val fragmentTag = DialogLoadingHelper.javaClass.canonicalName
    private var hostFragment: Fragment? = null
    private var hostActivity: FragmentActivity? = null
    /**
     * Holds the current Dialog or DialogFragment, or null, so dismiss callbacks can tell the
     * current indicator from an old one.
     */
    private val progressRef = AtomicReference<Any?>(null)

    /**
     * The primary constructor runs first, so owner is set before the host field; exactly one of
     * hostFragment or hostActivity ends up non-null.
     */
    private constructor(progressRequest: LollitechProgressRequest, owner: Fragment) : this(
        progressRequest,
        owner as LifecycleOwner
    ) {
        hostFragment = owner
        initRegister()
    }

    private constructor(progressRequest: LollitechProgressRequest, owner: FragmentActivity) : this(
        progressRequest,
        owner as LifecycleOwner
    ) {
        hostActivity = owner
        initRegister()
    }

    private fun initRegister() {
        // Only a DESTROYED owner is below INITIALIZED, so this skips registration for an already
        // destroyed host.
        if (!owner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) return
        owner.lifecycle.addObserver(this)
        hostActivity?.let {
            progressRequest.progressData.observe(it, this)
        }
        hostFragment?.let {
            // getViewLifecycleOwner throws if the fragment has no view yet, so the fragment path
            // must be used after its view is created.
            progressRequest.progressData.observe(it.viewLifecycleOwner, this)
        }

    }

    /**
     * Dismissing first means an open indicator does not outlive its host.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        dismissProgress()
        super.onDestroy(owner)
        owner.lifecycle.removeObserver(this)
        progressRequest.progressData.removeObserver(this)
    }

    private fun dismissProgress() {
        // Cleared before dismiss() so the dismiss listener's handleProgressDismiss sees false and
        // does not cancel the request on a programmatic dismissal.
        isAlreadyShow = false
        progressRef.get()?.let {
            when (it) {
                is Dialog -> {
                    it.dismiss()
                }
                is DialogFragment -> {
                    try {
                        // After state is saved, a plain dismiss() would throw
                        // IllegalStateException.
                        if (it.parentFragmentManager.isStateSaved) {
                            it.dismissAllowingStateLoss()
                        } else {
                            it.dismiss()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // Cleared so later callbacks from this indicator no longer match progressRef.
            progressRef.set(null)
        }
    }

    /**
     * Example: count 0→2 shows the indicator, 2→3 only refreshes cancelable, and 3→0 dismisses it.
     */
    override fun onChanged(t: LollitechProgressRequest.ProgressInfo) {
        val isNeedShow = t.requestCount > 0
        if (isNeedShow == isAlreadyShow) {
            if (isNeedShow) {
                progressRef.get()?.let {
                    when (it) {
                        is Dialog -> {
                            it.setCancelable(t.cancelable)
                        }
                        is DialogFragment -> {
                            it.isCancelable = t.cancelable
                        }
                    }
                }
            }
            return
        }
        if (!isNeedShow) {
            dismissProgress()
            return
        }
        val cancelable = t.cancelable

        // The activity host takes precedence, and if neither host is set nothing is shown and the
        // state stays unchanged.
        val progress: Any = hostActivity?.let {
            handleDialogProgress(it, cancelable)
        } ?: hostFragment?.let {
            handleDialogFragmentProgress(it, cancelable)
        } ?: return
        progressRef.set(progress)
        isAlreadyShow = true
    }

    private fun handleDialogProgress(activity: FragmentActivity, cancelable: Boolean): Dialog {
        val progressDialog = MiratecProgressDialog(activity)
        progressDialog.show()
        progressDialog.setCancelable(cancelable)
        progressDialog.setOnDismissListener {
            handleProgressDismiss(progressDialog)
        }
        return progressDialog
    }

    /**
     * A user dismissal (back or outside touch) arrives while isAlreadyShow is true, so it clears
     * the indicator and cancels the request.
     */
    internal fun handleProgressDismiss(identity: Any?) {
        if (progressRef.get() != identity) return
        if (isAlreadyShow) {
            dismissProgress()
            progressRequest.cancelProgressingRequest()
        }
    }

    private fun handleDialogFragmentProgress(
        hostFragment: Fragment,
        cancelable: Boolean
    ): MiratecProgressDialogFragment {
        val fragment = MiratecProgressDialogFragment()
        fragment.isCancelable = cancelable
        fragment.show(hostFragment.childFragmentManager, fragmentTag)
        // The AtomicReference lets the anonymous observer look itself up and remove itself inside
        // its own onDestroy.
        val observer = AtomicReference<DefaultLifecycleObserver?>()
        observer.set(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                super.onDestroy(owner)
                observer.get()?.let {
                    fragment.lifecycle.removeObserver(it)
                }
                handleProgressDismiss(fragment)
            }
        })
        fragment.lifecycle.addObserver(observer.get()!!)
        return fragment
    }

    companion object {
        fun observeRequest(
            progressRequest: LollitechProgressRequest,
            owner: FragmentActivity
        ): DialogLoadingHelper = DialogLoadingHelper(progressRequest, owner)

        fun observeRequest(
            progressRequest: LollitechProgressRequest,
            owner: Fragment
        ): DialogLoadingHelper = DialogLoadingHelper(progressRequest, owner)
    }
}

/**
 * The returned helper is not kept, and it stays reachable only through the observers it registers.
 */
fun FragmentActivity.registerDialogProgress(viewModel: ViewModel) {
    DialogLoadingHelper.observeRequest(viewModel.progressRequest as LollitechProgressRequest, this)
}

fun Fragment.registerDialogProgress(viewModel: ViewModel) {
    DialogLoadingHelper.observeRequest(viewModel.progressRequest as LollitechProgressRequest, this)
}
