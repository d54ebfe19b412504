/*
 * Turns a purchases query into the list of active subscriptions that a waiting coroutine resumes
 * with, one entry per purchase, and hands unacknowledged purchases to GoogleBillingImpl along the
 * way.
 */
package com.miratec.prime.repository

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class QueryActiveSubscribeListener(
    private val continuation: CancellableContinuation<List<SubscribeProduct>>,
    private val billing: GoogleBillingImpl
) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(result: BillingResult, list: List<Purchase>) {
        if (!continuation.isActive) {
            return
        }
        // A non-OK code and an empty list both resume with an empty list.
        if (result.responseCode == BillingResponseCode.OK && list.isNotEmpty()) {
            continuation.resume(list.map {
                // Only the first product of each purchase is kept, and the entry is added whether
                // or not the purchase was acknowledged.
                val product = it.products.first()
                val token = it.purchaseToken
                //防止已购未激活情况
                if (!it.isAcknowledged) {
                    billing.handlePurchase(it)
                }
                SubscribeProduct(product, token, it.purchaseTime)
            })
        } else {
            continuation.resume(emptyList())
        }
    }
}
