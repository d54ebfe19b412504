/*
 * Resumes a waiting coroutine with recent purchase-history records, each turned into a
 * SubscribeProduct with its first product, token and purchase time.
 */
package com.miratec.prime.repository

import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.miratec.landador.util.time.toLongTimestamp
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

internal class QueryRecentPurchaseListener(private val continuation: CancellableContinuation<List<SubscribeProduct>>) :
    PurchaseHistoryResponseListener {
    override fun onPurchaseHistoryResponse(
        result: BillingResult,
        list: MutableList<PurchaseHistoryRecord>?
    ) {
        // Skips resuming once the coroutine is cancelled or done.
        if (!continuation.isActive) {
            return
        }
        // A null list, a non-OK code or an empty list all give an empty result.
        if (list == null || result.responseCode != BillingResponseCode.OK || list.isEmpty()) {
            continuation.resume(emptyList())
        } else {
            continuation.resume(
                list.filter {
                    // Age is now minus purchaseTime; a record is kept only while that is strictly
                    // below 86400 passed through toLongTimestamp.
                    return@filter (System.currentTimeMillis() - it.purchaseTime) < 86400.toLongTimestamp()
                }.map {
                    SubscribeProduct(
                        productId = it.products.first(),
                        purchaseToken = it.purchaseToken,
                        purchaseTime = it.purchaseTime
                    )
                }
            )
        }
    }
}
