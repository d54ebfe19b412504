/*
 * Describes one purchasable subscription plan as stored data: product and offer ids, store, plan
 * type, status, price, period, trial length, A/B-test and text keys, and display fields. Store,
 * plan type, status and period are held as raw ints, and the nested Status, PlanType and Period
 * enums, like StoreType, map such ints to named constants through fromValue and back through
 * getValue. Each fromValue falls back to a default for unmatched codes, and that default differs
 * per enum.
 */
package cn.belvatix.be.model.subscription;

import cn.belvatix.be.aop.SetNullResponse;

public class SubscriptionPlans {

    @SetNullResponse
    private int id;

    private String productId;

    /**
     * Held as a raw int; StoreType.fromValue converts an int code to a constant, giving UNKNOWN
     * when none matches.
     */
    private int storeType;

    /**
     * Raw int that is 0 until set, and 0 is the code of PlanType.PREMIUM.
     */
    private int planType;

    /**
     * Raw int that is 0 until set, and 0 is the code of Status.VALID, so a plan whose status was
     * never set reads as valid.
     */
    private int status;

    private int totalFee;

    private String description;

    /**
     * Raw int that is 0 until set, which Period.fromValue maps to UNKNOWN.
     */
    private int period;

    private int group;

    private int freeTrialDays;      // day

    private String abtestKey;

    private String icon;

    private int appFlag;

    private String organicTextKey;

    private String organicTextExpression;

    private String nonOrganicTextKey;

    private String nonOrganicTextExpression;

    private String abtestKeyEu;

    private String planTitleKey;

    private String regText;

    private String analysisText;

    private int proportion;

    private boolean isPromotionalOffer;

    private int offerProportion;

    private String offerId;

    private String country;

    private int unionAppFlag;

    public enum Status {
        VALID(0),
        INVALID(1);

        private int value;

        Status(int i) {
            this.value = i;
        }

        /**
         * Any code without a match, for example 2, maps to VALID rather than to an error; a null
         * argument throws NullPointerException on unboxing.
         */
        public static Status fromValue(Integer i) {
            for (Status s : Status.values()) {
                if (s.value == i) return s;
            }
            return VALID;
        }

        /**
         * Gives the int that belongs in the status field; since the codes are distinct,
         * fromValue(getValue()) returns the same constant for each Status.
         */
        public int getValue() {
            return value;
        }
    }

    public enum PlanType {
        PREMIUM(0),
        FREEMIUM(1);

        private int value;

        PlanType(int i) {
            this.value = i;
        }

        /**
         * An unmatched code such as 2 falls back to PREMIUM, the constant with code 0; a null
         * argument throws NullPointerException on unboxing.
         */
        public static PlanType fromValue(Integer i) {
            for (PlanType p : PlanType.values()) {
                if (p.value == i) return p;
            }
            return PREMIUM;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Codes do not follow the length of the period: HALF_YEARLY is 4, after YEARLY at 3, and
     * WEEKLY is 6, so comparing codes does not compare durations.
     */
    public enum Period {
        UNKNOWN(0),
        MONTHLY(1),
        QUARTERLY(2),
        YEARLY(3),      // 1 year
        HALF_YEARLY(4),
        LIFETIME(5),
        WEEKLY(6);

        private int value;

        Period(int i) {
            this.value = i;
        }

        /**
         * Unlike Status and PlanType, an unmatched code such as 7 falls back to UNKNOWN instead of
         * to a real period.
         */
        public static Period fromValue(Integer i) {
            for (Period p : Period.values()) {
                if (p.value == i) return p;
            }
            return UNKNOWN;
        }

        public int getValue() {
            return value;
        }
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public int getStoreType() {
        return storeType;
    }

    public void setStoreType(int storeType) {
        this.storeType = storeType;
    }

    public int getPlanType() {
        return planType;
    }

    public void setPlanType(int planType) {
        this.planType = planType;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Accepts any int; a value outside the Status codes still reads as VALID through
     * Status.fromValue.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(int totalFee) {
        this.totalFee = totalFee;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getPeriod() {
        return period;
    }

    /**
     * Accepts any int; a value that matches no Period code reads as UNKNOWN through
     * Period.fromValue.
     */
    public void setPeriod(int period) {
        this.period = period;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    /**
     * Returns 0 both for a plan with no trial and for one whose trial length was never set, so the
     * two cases look the same.
     */
    public int getFreeTrialDays() {
        return freeTrialDays;
    }

    public void setFreeTrialDays(int freeTrialDays) {
        this.freeTrialDays = freeTrialDays;
    }

    public String getAbtestKey() {
        return abtestKey;
    }

    public void setAbtestKey(String abtestKey) {
        this.abtestKey = abtestKey;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getAppFlag() {
        return appFlag;
    }

    public void setAppFlag(int appFlag) {
        this.appFlag = appFlag;
    }

    public String getOrganicTextKey() {
        return organicTextKey;
    }

    public void setOrganicTextKey(String organicTextKey) {
        this.organicTextKey = organicTextKey;
    }

    public String getOrganicTextExpression() {
        return organicTextExpression;
    }

    public void setOrganicTextExpression(String organicTextExpression) {
        this.organicTextExpression = organicTextExpression;
    }

    public String getNonOrganicTextKey() {
        return nonOrganicTextKey;
    }

    public void setNonOrganicTextKey(String nonOrganicTextKey) {
        this.nonOrganicTextKey = nonOrganicTextKey;
    }

    public String getNonOrganicTextExpression() {
        return nonOrganicTextExpression;
    }

    public void setNonOrganicTextExpression(String nonOrganicTextExpression) {
        this.nonOrganicTextExpression = nonOrganicTextExpression;
    }

    public String getAbtestKeyEu() {
        return abtestKeyEu;
    }

    public void setAbtestKeyEu(String abtestKeyEu) {
        this.abtestKeyEu = abtestKeyEu;
    }

    public String getPlanTitleKey() {
        return planTitleKey;
    }

    public void setPlanTitleKey(String planTitleKey) {
        this.planTitleKey = planTitleKey;
    }

    public String getRegText() {
        return regText;
    }

    public void setRegText(String regText) {
        this.regText = regText;
    }

    public String getAnalysisText() {
        return analysisText;
    }

    public void setAnalysisText(String analysisText) {
        this.analysisText = analysisText;
    }

    public int getProportion() {
        return proportion;
    }

    public void setProportion(int proportion) {
        this.proportion = proportion;
    }

    /**
     * Uses getIs and setIs names for a boolean field, so under bean naming the property is
     * isPromotionalOffer rather than promotionalOffer.
     */
    public boolean getIsPromotionalOffer() {
        return isPromotionalOffer;
    }

    public void setIsPromotionalOffer(boolean promotionalOffer) {
        isPromotionalOffer = promotionalOffer;
    }

    public int getOfferProportion() {
        return offerProportion;
    }

    public void setOfferProportion(int offerProportion) {
        this.offerProportion = offerProportion;
    }

    public String getOfferId() {
        return offerId;
    }

    public void setOfferId(String offerId) {
        this.offerId = offerId;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getUnionAppFlag() {
        return unionAppFlag;
    }

    public void setUnionAppFlag(int unionAppFlag) {
        this.unionAppFlag = unionAppFlag;
    }

    @Override
    public String toString() {
        // Prints every field, id included, with string fields inside single quotes, so a null
        // string shows as 'null'.
        return "SubscriptionPlans{" +
            "id=" + id +
            ", productId='" + productId + '\'' +
            ", storeType=" + storeType +
            ", planType=" + planType +
            ", status=" + status +
            ", totalFee=" + totalFee +
            ", description='" + description + '\'' +
            ", period=" + period +
            ", group=" + group +
            ", freeTrialDays=" + freeTrialDays +
            ", abtestKey='" + abtestKey + '\'' +
            ", icon='" + icon + '\'' +
            ", appFlag=" + appFlag +
                ", organicTextKey='" + organicTextKey + '\'' +
                ", organicTextExpression='" + organicTextExpression + '\'' +
                ", nonOrganicTextKey='" + nonOrganicTextKey + '\'' +
                ", nonOrganicTextExpression='" + nonOrganicTextExpression + '\'' +
                ", abtestKeyEu='" + abtestKeyEu + '\'' +
                ", planTitleKey='" + planTitleKey + '\'' +
                ", regText='" + regText + '\'' +
                ", analysisText='" + analysisText + '\'' +
            ", proportion=" + proportion +
            ", isPromotionalOffer=" + isPromotionalOffer +
            ", offerProportion=" + offerProportion +
            ", offerId='" + offerId + '\'' +
            ", country='" + country + '\'' +
            ", unionAppFlag=" + unionAppFlag +
            '}';
    }
}
