/*
 * Holds one product's pricing together with its subscription plan and maps its period text to a
 * coarse TYPE. The period may be an ISO 8601 duration such as "P1M" or a SubscriptionPlans.Period
 * name, and both forms resolve to the same TYPE.
 */
package com.miratec.prime.model

import cn.belvatix.be.model.subscription.SubscriptionPlans

data class SkuDetailsModel(
    var sku: String,
    var plan: SubscriptionPlans,
    var subscriptionPeriod: String = "",
    var priceCurrencyCode: String = "",
    var priceAmountMicros: Long = 0,
    var introductoryPriceAmountMicros: Long = 0
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it.
     */
    var isSelect: Boolean = false

    enum class TYPE {
        UNKNOWN,
        WEEKLY,
        MONTHLY,
        QUARTERLY,
        HALF_YEARLY,
        YEARLY,
        LIFETIME
    }

    /**
     * Any other text, including the empty default, yields UNKNOWN, and LIFETIME comes only from
     * the enum name.
     */
    val type: TYPE get() {
        return when (subscriptionPeriod) {
            "P1W" -> TYPE.WEEKLY
            "P1M" -> TYPE.MONTHLY
            "P3M" -> TYPE.QUARTERLY
            "P6M" -> TYPE.HALF_YEARLY
            "P1Y" -> TYPE.YEARLY
            SubscriptionPlans.Period.WEEKLY.name -> TYPE.WEEKLY
            SubscriptionPlans.Period.MONTHLY.name -> TYPE.MONTHLY
            SubscriptionPlans.Period.QUARTERLY.name -> TYPE.QUARTERLY
            SubscriptionPlans.Period.HALF_YEARLY.name -> TYPE.HALF_YEARLY
            SubscriptionPlans.Period.YEARLY.name -> TYPE.YEARLY
            SubscriptionPlans.Period.LIFETIME.name -> TYPE.LIFETIME
            else -> TYPE.UNKNOWN
        }
    }
}
