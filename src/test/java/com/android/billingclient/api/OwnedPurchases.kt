package com.android.billingclient.api

/**
 * Test code only: gives the billing stand-in's account a purchase (sets it "paid"), or takes all
 * purchases away again. The app itself has no way to do this.
 */
object OwnedPurchases {
    fun own(productId: String, token: String, acknowledged: Boolean = true) {
        BillingClient.OWNED += Purchase(
            """{"productId":"$productId","purchaseToken":"$token","purchaseTime":${System.currentTimeMillis()},""" +
                """"acknowledged":$acknowledged,"autoRenewing":true}""", ""
        )
    }

    fun clear() = BillingClient.OWNED.clear()
}
