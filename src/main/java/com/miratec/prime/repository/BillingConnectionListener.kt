/*
 * Bridges the billing client's connection callbacks to a coroutine waiting in ref: the waiter gets
 * true only for a successful setup, and false on a failed setup or a disconnect. A disconnect also
 * makes GoogleBillingImpl drop its client, and a failed setup is logged without being reported.
 */
package com.miratec.prime.repository

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.belvatix.android.tool.ToolException
import com.orhanobut.logger.Logger
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class BillingConnectionListener(
    private val ref: AtomicReference<Continuation<Boolean>>,
    private val billing: GoogleBillingImpl
) :
    BillingClientStateListener {
    override fun onBillingServiceDisconnected() {
        Logger.i("googlebilling disconnected")
        ref.get()?.let {
            it.resume(false)
            // Clearing ref after resuming means a later callback finds no waiter, so it cannot
            // resume the same continuation twice, which would throw.
            ref.set(null)
        }
        billing.clearBillingClient()
    }

    override fun onBillingSetupFinished(result: BillingResult) {
        Logger.i("googlebilling setup $result")
        ref.get()?.let {
            it.resume(result.responseCode == BillingResponseCode.OK)
            ref.set(null)
        }
        if (result.responseCode != BillingResponseCode.OK) {
            ToolException.printStackTrace(
                "GoogleBillingConnectFailed",
                exception = IllegalStateException("onBillingSetupFinished responseCode:${result.responseCode} debugMessage:${result.debugMessage}"),
                report = false
            )
        }
    }

}
