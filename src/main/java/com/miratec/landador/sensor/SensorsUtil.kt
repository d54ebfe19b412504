/*
 * Turns subscription-screen actions into analytics calls: each method builds a fresh property map
 * and passes it to SensorsDataManager.track under a fixed event name, so calls share no state.
 * reportMemberStatus separately maps a subscription status to a label string.
 */
package com.miratec.landador.sensor

import cn.belvatix.be.model.subscription.SubscriptionStatus

import com.miratec.base.const_.PrimeSource

object SensorsUtil {
    const val DEFAULT_VALUE = "Outsize"
    fun enterPrimeCenter(source: PrimeSource) {
        val map = mutableMapOf<String, Any>()
        map["source"] = source.name
        SensorsDataManager.getInstance().track("EnterPrimeCenter", map)
    }

    fun clickSubscribeNow(source: PrimeSource, activityId: Int, productId: String) {
        val map = mutableMapOf<String, Any>()
        // Here the source name goes under pageName, not under source.
        map["activityId"] = activityId
        map["pageName"] = source.name
        map["productId"] = productId
        SensorsDataManager.getInstance().track("ClickSubscribeNow", map)
    }

    fun missoutCancel(source: PrimeSource) {
        val map = mutableMapOf<String, Any>()
        map["source"] = source.name

        SensorsDataManager.getInstance().track("MissoutCancel", map)
    }

    fun missoutExpo(source: PrimeSource) {
        val map = mutableMapOf<String, Any>()
        map["source"] = source.name
        SensorsDataManager.getInstance().track("MissoutExpo", map)
    }

    /**
     * memberStatus is compared with enum values, flag with enum names; a null status matches
     * nothing and yields Unknown. Example: ACTIVE with flag NEW_SUBSCRIPTION_FREE_TRIAL gives
     * FreeTrail, ACTIVE with any other flag gives Subscribed.
     */
    fun reportMemberStatus(status: SubscriptionStatus?): String {
        val memberStatus = status?.memberStatus
        return if (memberStatus == SubscriptionStatus.Status.INACTIVE.value) {
            "Unsubscribed"
        } else if (memberStatus == SubscriptionStatus.Status.ACTIVE.value) {
            if (status?.flag == SubscriptionStatus.Flag.NEW_SUBSCRIPTION_FREE_TRIAL.name) "FreeTrail" else "Subscribed"
        } else if (memberStatus == SubscriptionStatus.Status.EXPIRED.value) {
            "Expired"
        } else {
            "Unknown"
        }
    }

    /**
     * Later pairs overwrite earlier ones with the same key, and null values are kept. Example:
     * traceEvent("E", "a" to 1, "a" to 2) tracks {a=2}.
     */
    fun traceEvent(eventName: String, vararg param: Pair<String, Any?>) {
        val map = mutableMapOf<String, Any?>()
        for (p in param) {
            map[p.first] = p.second
        }
        SensorsDataManager.getInstance().track(eventName, map)
    }

}
