/*
 * Groups one plan with a list of SubscriptionPlans objects; both start null, and the setters keep
 * the references passed in rather than copies.
 */
package cn.belvatix.be.model;

import cn.belvatix.be.model.subscription.SubscriptionPlans;

import java.util.List;

public class SubscriptionActivityPlanInfo {
    private SubscriptionActivityPlan subscriptionActivityPlan;
    /**
     * getSubscriptionPlansList returns the stored list itself, so edits made by a caller change
     * this object's contents.
     */
    private List<SubscriptionPlans> subscriptionPlansList;

    public SubscriptionActivityPlan getSubscriptionActivityPlan() {
        return subscriptionActivityPlan;
    }

    public void setSubscriptionActivityPlan(SubscriptionActivityPlan subscriptionActivityPlan) {
        this.subscriptionActivityPlan = subscriptionActivityPlan;
    }

    public List<SubscriptionPlans> getSubscriptionPlansList() {
        return subscriptionPlansList;
    }

    public void setSubscriptionPlansList(List<SubscriptionPlans> subscriptionPlansList) {
        this.subscriptionPlansList = subscriptionPlansList;
    }
}
