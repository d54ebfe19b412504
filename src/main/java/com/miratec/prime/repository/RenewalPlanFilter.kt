/*
 * Predicate keeping plans whose period is not the lifetime value.
 */
package com.miratec.prime.repository

import cn.belvatix.be.model.subscription.SubscriptionPlans

val RenewalPlanFilter = {
    plan: SubscriptionPlans ->
    plan.period != SubscriptionPlans.Period.LIFETIME.value
}
