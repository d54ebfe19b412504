/*
 * Cleanup run with an optional Throwable: it unregisters innerListener from the billing callbacks
 * and clears both references, so no late result resumes the abandoned continuation.
 */
package com.miratec.prime.repository

import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation

internal class SubscribeCancelHandler(
    private val billing: GoogleBillingImpl,
    private val innerListener: (Int, String) -> Unit,
    private val ref: AtomicReference<Continuation<Pair<Int, String>>>,
    private val listenerRef: AtomicReference<((Int, String) -> Unit)>
) : (Throwable?) -> Unit {
    override fun invoke(p1: Throwable?) {
        billing.queryCallbackListener.remove(innerListener)
        ref.set(null)
        listenerRef.set(null)
    }
}
