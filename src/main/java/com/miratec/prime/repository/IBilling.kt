/*
 * Declares billing operations: suspending queries for plans and for active, recent and historical
 * subscriptions, a subscribe call, and plain calls for free-trial checks and ending the
 * connection.
 */
package com.miratec.prime.repository

import androidx.fragment.app.FragmentActivity
import cn.belvatix.be.model.subscription.SubscriptionPlans
import com.miratec.base.const_.PrimeSource
import com.miratec.prime.model.SkuDetailsModel

interface IBilling {

    suspend fun querySkuDetails(subscriptionPlansList: List<SubscriptionPlans>): List<SkuDetailsModel>

    /**
     * Returns a nullable pair of code and text; activityId defaults to 0 and fromAd to false.
     */
    suspend fun subscribe(
        activity: FragmentActivity,
        productId: String,
        source: PrimeSource,
        activityId: Int = 0,
        fromAd: Boolean = false
    ): Pair<Int, String>?

    suspend fun queryActiveSubscribeList():List<SubscribeProduct>

    suspend fun queryRecentPurchaseList(): List<SubscribeProduct>

    suspend fun isAutoRenewing(token: String):Boolean

    suspend fun queryHistorySubscribeProductList():List<String>

    fun hasFreeTrialChance():Boolean

    fun endConnection()

    fun endConnectionImm()

}
