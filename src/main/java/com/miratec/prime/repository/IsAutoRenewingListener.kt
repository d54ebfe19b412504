/*
 * Answers whether the purchase with the given token auto-renews, by resuming the waiting coroutine
 * with the result of a purchases query.
 */
package com.miratec.prime.repository

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class IsAutoRenewingListener(
    private val continuation: CancellableContinuation<Boolean>,
    private val token: String
) :
    PurchasesResponseListener {
    override fun onQueryPurchasesResponse(result: BillingResult, list: List<Purchase>) {
        if (!continuation.isActive) {
            return
        }
        if (result.responseCode != BillingResponseCode.OK || list.isEmpty()) {
            return continuation.resume(false)
        }
        // A missing token also yields false; with token b and purchases a and b, the auto-renew
        // flag of b is returned.
        continuation.resume(list.firstOrNull { it.purchaseToken == token }?.isAutoRenewing ?: false)
    }
}
