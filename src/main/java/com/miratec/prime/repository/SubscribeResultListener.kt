/*
 * One-shot callback that resumes the waiting coroutine with the response code and extra text, then
 * detaches itself from billing.
 */
package com.miratec.prime.repository

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class SubscribeResultListener(
    private val ref: AtomicReference<Continuation<Pair<Int, String>>>,
    private val listenerRef: AtomicReference<(Int, String) -> Unit>,
    private val billing: GoogleBillingImpl
) : (Int, String) -> Unit {
    override fun invoke(responseCode: Int, extra: String) {
        ref.get()?.let {
            it.resume(responseCode to extra)
        }
        // Clearing ref stops a second invocation from resuming the same continuation again.
        ref.set(null)
        listenerRef.get()?.let {
            billing.queryCallbackListener.remove(it)
        }
    }
}
