/*
 * Holds one user's subscription record as a mutable bean of int codes, strings and bitmasks, with
 * nested enums that give meaning to those codes. Callers read and write each field through its
 * getter and setter, and convert codes with the enums' getValue and, where present, fromValue
 * methods; every fromValue falls back to a default constant when no code matches. isGoldPrime and
 * the static isPrime derive a membership answer from two fields, clone gives a field-by-field
 * copy, toString prints every field, and equals compares only a subset of them.
 */
package cn.belvatix.be.model.subscription;

import cn.belvatix.be.EnumField;
import cn.belvatix.be.ObjcExclude;
import cn.belvatix.be.aop.SetNullResponse;

/**
 * Implements Cloneable so that the inherited Object.clone called below returns a copy instead of
 * throwing CloneNotSupportedException.
 */
public class SubscriptionStatus implements Cloneable {

    /**
     * Returns Object.clone's shallow copy: primitive fields are duplicated and String fields share
     * the same instances, which is enough here because strings are immutable. The checked
     * exception stays in the signature, so callers still have to catch or declare it.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    @SetNullResponse
    private int id;
    private int userId;
    private int appFlag;
    private String productId;
    @SetNullResponse
    private String transactionToken;
    @SetNullResponse
    private String transactionId;
    private String wechatDetail;
    private int status;
    /**
     * Also read by isGoldPrime, which compares it with Status.ACTIVE's code 1 rather than with a
     * MemberStatus constant.
     */
    private int memberStatus;
    private int storeType;
    private int expiredTimestamp;
    private int memberExpiredTimestamp;
    private int bonusDays;
    private int memberBonusDays;
    /**
     * Declared long while FreemiumType values are ints below 0x20, so any OR of those bits fits; a
     * combined mask such as 0x1 | 0x4 = 0x5 matches no single FreemiumType, so test one bit at a
     * time with & rather than passing the whole mask to fromValue.
     */
    @SetNullResponse
    private long freemiumBitmask;
    @SetNullResponse
    private long qualificationBitmask;
    @SetNullResponse
    private int silverPrimeFlag;
    private int subscriptionStartTimestamp;
    @SetNullResponse
    private String appStoreDetail;
    @SetNullResponse
    private String receipt;
    /**
     * isGoldPrime treats only the value 1 as set; 0, 2 or any other value falls through to the
     * memberStatus check.
     */
    private int goldPrimeFlag;
    private int group;
    private String flag;
    @SetNullResponse
    private int flagUpdateTimestamp;
    private String source;
    @SetNullResponse
    private int shopifyStatus;
    private int activityId;
    private boolean fromMissOut;
    private int lastPurchaseTimestamp;
    private int target;
    private String channel;
    /**
     * TriggerType.fromValue turns this code back into a constant, giving CLIENT for 0 and also for
     * any code it does not know.
     */
    private int triggerType;
    /**
     * UnionStatus offers getValue but no reverse lookup, so reading this code back means comparing
     * it with each constant's value.
     */
    private int unionStatus;
    private int unionAppFlag;
    private int unionTimestamp;
    /**
     * The int default 0 is INAPP's code, so a record whose source was never set reads as INAPP.
     */
    @EnumField(SubscriptionSource.class)
    private int subscriptionSource;
    /**
     * Period codes are 1, 2, 3 and 6, so the int default 0 matches no Period constant.
     */
    @EnumField(Period.class)
    private int period;

    public enum TriggerType {
        CLIENT(0),
        DIRECT_REDEEM_PRIME_MEMBER(1),
        ;
        private int value;

        TriggerType(int value) {
            this.value = value;
        }

        public int getValue() {
            return this.value;
        }

        /**
         * Linear scan over the constants; the Integer argument is unboxed for ==, so null throws
         * NullPointerException, and an unmatched code such as 5 returns CLIENT, the same answer as
         * code 0.
         */
        public static TriggerType fromValue(Integer value) {
            for (TriggerType v : TriggerType.values()) {
                if (v.value == value) {
                    return v;
                }
            }
            return CLIENT;
        }
    }

    /**
     * Maps INVALID, MASTER and ACCOMPANY to 0, 1 and 2; an unset unionStatus field (0) therefore
     * equals INVALID's code.
     */
    public enum UnionStatus {
        INVALID(0),
        MASTER(1),
        ACCOMPANY(2),
        ;

        private int value;

        UnionStatus(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum SubscriptionSource {
        /**
         * 0: 来自app内的订阅
         * 1: 来自web端的订阅
         */
        INAPP(0),
        WEBTOAPP(1),
        ;
        private int value;

        SubscriptionSource(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Codes start at 1, so 0 matches none of upgrade, downgrade or union.
     */
    public enum UpgradeType {
        upgrade(1),
        downgrade(2),
        union(3),
        ;
        private int value;

        UpgradeType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Carries no numeric code, so only name() and ordinal() identify a constant; renaming or
     * reordering the two constants changes what those return.
     */
    @ObjcExclude
    public enum UpdateType {
        UserOperation, /** 用户主动操作 */
        Script, /** 自动脚本修改 */
    }

    /**
     * Each non-zero value is a distinct single bit (0x1, 0x2, 0x4, 0x8, 0x10) paired with a
     * bonus-day count, so a new constant needs the next unused bit, 0x20, to keep masks
     * unambiguous.
     */
    public enum FreemiumType {

        /**
         * 位运算，那个位为1， 说明对应领取/领取过某种奖励
         */
        UNKNOWN(0x0, 0),

        /** 老用户更新app */
        OLD_USER_UPDATE(0x1, 180),

        FEMOMETER_VINCA_FIRST_BIND(0x2, 180),

        FEMOMETER_IVY_FIRST_BIND(0x4, 180),

        FEMOMETER_VINCA2_FIRST_BIND(0x8, 180),

        /** 输入优惠券 */
        COUPON_CODE(0x10, 90),
        ;

        private int value;
        private int bonusDays;

        FreemiumType(int value, int day) {
            this.value = value;
            this.bonusDays = day;
        }

        public int getValue() {
            return this.value;
        }

        public int getBonusDays() {
            return this.bonusDays;
        }

        /**
         * Matches exact values only: 0x10 yields COUPON_CODE with 90 bonus days, while a combined
         * mask like 0x3 or an unknown code yields UNKNOWN with 0 days; a null argument throws
         * NullPointerException when unboxed.
         */
        public static FreemiumType fromValue(Integer value) {
            for (FreemiumType v : FreemiumType.values()) {
                if (v.value == value) {
                    return v;
                }
            }
            return UNKNOWN;
        }
    }

    /**
     * Has no numeric code or lookup method; Enum.valueOf is the only way back from a name, and it
     * throws IllegalArgumentException for any name not listed here.
     */
    @ObjcExclude
    public enum Flag {
        /**
         * 新用户开启Freetrial
         */
        NEW_SUBSCRIPTION_FREE_TRIAL,

        /**
         * 新用户直接付款
         */
        NEW_SUBSCRIPTION_PAY,

        /**
         * 自动扣费
         */
        RENEWED,

        /**
         * FreeTrial FirstPay
         */
        FREE_TRIAL_FIRST_PAY,

        /**
         * 用户过期后重新购买
         */
        REPURCHASE,
    }

    public enum PlatformStatus {
        UNSUBSCRIBED(0),
        SUBSCRIBED(1),
        CANCELED(2);

        private int value;

        PlatformStatus(int value) {
            this.value = value;
        }

        /**
         * Unmatched codes such as 3 return UNSUBSCRIBED, the same constant as code 0, so the
         * result cannot distinguish an unknown code from 0; null throws when unboxed.
         */
        public static PlatformStatus fromValue(Integer value) {
            for (PlatformStatus status: PlatformStatus.values()){
                if (status.value == value){
                    return status;
                }
            }
            return UNSUBSCRIBED;
        }

        public int getValue() {
            return value;
        }

    }

    /**
     * Codes 0 to 3 follow declaration order, so value and ordinal() agree for all four constants.
     */
    public enum Status {
        INACTIVE(0),
        ACTIVE(1),
        EXPIRED(2),
        FREETRIAL(3)
        ;
        private int value;

        Status(int value) {
            this.value = value;
        }

        /**
         * Any code outside 0..3, for example 9, returns INACTIVE; a null argument throws
         * NullPointerException when unboxed.
         */
        public static Status fromValue(Integer value) {
            for (Status status: Status.values()){
                if (status.value == value){
                    return status;
                }
            }
            return INACTIVE;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Codes run from Unknown 0 to Active 4, so an unset memberStatus field (int default 0) maps to
     * Unknown.
     */
    public enum MemberStatus {
        Unknown(0),
        Unsubscribed(1),
        Expired(2),
        ActiveCancelled(3),
        Active(4),
        ;
        private int value;

        MemberStatus(int value) {
            this.value = value;
        }

        /**
         * Scans for an exact code: 3 gives ActiveCancelled, while 7 or any other unmatched code
         * gives Unknown.
         */
        public static MemberStatus fromValue(Integer value) {
            for (MemberStatus status: MemberStatus.values()){
                if (status.value == value){
                    return status;
                }
            }
            return Unknown;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * 订阅周期
     */
    public enum Period {
        /**
         * Codes skip 4 and 5, with WEEKLY at 6, so arithmetic over periods must not assume
         * consecutive values; this enum has no fromValue.
         */
        MONTHLY(1),
        QUARTERLY(2),
        YEARLY(3),
        WEEKLY(6)
        ;

        private int value;

        Period(int value) {
            this.value = value;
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

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getAppFlag() {
        return appFlag;
    }

    public void setAppFlag(int appFlag) {
        this.appFlag = appFlag;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getTransactionToken() {
        return transactionToken;
    }

    public void setTransactionToken(String transactionToken) {
        this.transactionToken = transactionToken;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStoreType() {
        return storeType;
    }

    public void setStoreType(int storeType) {
        this.storeType = storeType;
    }

    public int getExpiredTimestamp() {
        return expiredTimestamp;
    }

    public void setExpiredTimestamp(int expiredTimestamp) {
        this.expiredTimestamp = expiredTimestamp;
    }

    public int getMemberExpiredTimestamp() {
        return memberExpiredTimestamp;
    }

    public void setMemberExpiredTimestamp(int memberExpiredTimestamp) {
        this.memberExpiredTimestamp = memberExpiredTimestamp;
    }

    public int getBonusDays() {
        return bonusDays;
    }

    public void setBonusDays(int bonusDays) {
        this.bonusDays = bonusDays;
    }

    public long getFreemiumBitmask() {
        return freemiumBitmask;
    }

    public void setFreemiumBitmask(long freemiumBitmask) {
        this.freemiumBitmask = freemiumBitmask;
    }

    public int getMemberStatus() {
        return memberStatus;
    }

    public void setMemberStatus(int memberStatus) {
        this.memberStatus = memberStatus;
    }

    public int getMemberBonusDays() {
        return memberBonusDays;
    }

    public void setMemberBonusDays(int memberBonusDays) {
        this.memberBonusDays = memberBonusDays;
    }

    public String getWechatDetail() {
        return wechatDetail;
    }

    public void setWechatDetail(String wechatDetail) {
        this.wechatDetail = wechatDetail;
    }

    public long getQualificationBitmask() {
        return qualificationBitmask;
    }

    public void setQualificationBitmask(long qualificationBitmask) {
        this.qualificationBitmask = qualificationBitmask;
    }

    public int getSilverPrimeFlag() {
        return silverPrimeFlag;
    }

    public void setSilverPrimeFlag(int silverPrimeFlag) {
        this.silverPrimeFlag = silverPrimeFlag;
    }

    public int getSubscriptionStartTimestamp() {
        return subscriptionStartTimestamp;
    }

    public void setSubscriptionStartTimestamp(int subscriptionStartTimestamp) {
        this.subscriptionStartTimestamp = subscriptionStartTimestamp;
    }

    public String getAppStoreDetail() {
        return appStoreDetail;
    }

    public void setAppStoreDetail(String appStoreDetail) {
        this.appStoreDetail = appStoreDetail;
    }

    public String getReceipt() {
        return receipt;
    }

    public void setReceipt(String receipt) {
        this.receipt = receipt;
    }

    public int getGoldPrimeFlag() {
        return goldPrimeFlag;
    }

    public void setGoldPrimeFlag(int goldPrimeFlag) {
        this.goldPrimeFlag = goldPrimeFlag;
    }

    public int getGroup() {
        return group;
    }

    public void setGroup(int group) {
        this.group = group;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public int getFlagUpdateTimestamp() {
        return flagUpdateTimestamp;
    }

    public void setFlagUpdateTimestamp(int flagUpdateTimestamp) {
        this.flagUpdateTimestamp = flagUpdateTimestamp;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getShopifyStatus() {
        return shopifyStatus;
    }

    public void setShopifyStatus(int shopifyStatus) {
        this.shopifyStatus = shopifyStatus;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    /**
     * Boolean getter named with get rather than is; JavaBeans introspection accepts get for
     * booleans, so the property is still seen as fromMissOut.
     */
    public boolean getFromMissOut() {
        return fromMissOut;
    }

    public int getLastPurchaseTimestamp() {
        return lastPurchaseTimestamp;
    }

    public void setLastPurchaseTimestamp(int lastPurchaseTimestamp) {
        this.lastPurchaseTimestamp = lastPurchaseTimestamp;
    }

    public int getTarget() {
        return target;
    }

    public void setTarget(int target) {
        this.target = target;
    }

    public void setFromMissOut(boolean fromMissOut) {
        this.fromMissOut = fromMissOut;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public int getTriggerType() {
        return triggerType;
    }

    public void setTriggerType(int triggerType) {
        this.triggerType = triggerType;
    }

    /**
     * True when goldPrimeFlag is 1, or when memberStatus equals Status.ACTIVE.getValue(), which is
     * 1; for example goldPrimeFlag 0 with memberStatus 4 gives false, and goldPrimeFlag 0 with
     * memberStatus 1 gives true.
     */
    public boolean isGoldPrime() {
        return goldPrimeFlag == 1 || memberStatus == Status.ACTIVE.getValue();
    }

    /**
     * Null-tolerant wrapper: a null status counts as not prime, otherwise the answer is that
     * object's isGoldPrime.
     */
    public static boolean isPrime(SubscriptionStatus status) {
        if (status == null) {
            return false;
        }
        return status.isGoldPrime();
    }

    public int getUnionStatus() {
        return unionStatus;
    }

    public void setUnionStatus(int unionStatus) {
        this.unionStatus = unionStatus;
    }

    public int getUnionAppFlag() {
        return unionAppFlag;
    }

    public void setUnionAppFlag(int unionAppFlag) {
        this.unionAppFlag = unionAppFlag;
    }

    public int getUnionTimestamp() {
        return unionTimestamp;
    }

    public void setUnionTimestamp(int unionTimestamp) {
        this.unionTimestamp = unionTimestamp;
    }

    public int getSubscriptionSource() {
        return subscriptionSource;
    }

    public void setSubscriptionSource(int subscriptionSource) {
        this.subscriptionSource = subscriptionSource;
    }

    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    /**
     * Prints every field in declaration order; String fields are wrapped in single quotes, so a
     * null one prints as 'null' and looks the same as the text null.
     */
    @Override
    public String toString() {
        return "SubscriptionStatus{" +
                "id=" + id +
                ", userId=" + userId +
                ", appFlag=" + appFlag +
                ", productId='" + productId + '\'' +
                ", transactionToken='" + transactionToken + '\'' +
                ", transactionId='" + transactionId + '\'' +
                ", wechatDetail='" + wechatDetail + '\'' +
                ", status=" + status +
                ", memberStatus=" + memberStatus +
                ", storeType=" + storeType +
                ", expiredTimestamp=" + expiredTimestamp +
                ", memberExpiredTimestamp=" + memberExpiredTimestamp +
                ", bonusDays=" + bonusDays +
                ", memberBonusDays=" + memberBonusDays +
                ", freemiumBitmask=" + freemiumBitmask +
                ", qualificationBitmask=" + qualificationBitmask +
                ", silverPrimeFlag=" + silverPrimeFlag +
                ", subscriptionStartTimestamp=" + subscriptionStartTimestamp +
                ", appStoreDetail='" + appStoreDetail + '\'' +
                ", receipt='" + receipt + '\'' +
                ", goldPrimeFlag=" + goldPrimeFlag +
                ", group=" + group +
                ", flag='" + flag + '\'' +
                ", flagUpdateTimestamp=" + flagUpdateTimestamp +
                ", source='" + source + '\'' +
                ", shopifyStatus=" + shopifyStatus +
                ", activityId=" + activityId +
                ", fromMissOut=" + fromMissOut +
                ", lastPurchaseTimestamp=" + lastPurchaseTimestamp +
                ", target=" + target +
                ", channel='" + channel + '\'' +
                ", triggerType=" + triggerType +
                ", unionStatus=" + unionStatus +
                ", unionAppFlag=" + unionAppFlag +
                ", unionTimestamp=" + unionTimestamp +
                ", subscriptionSource=" + subscriptionSource +
                ", period=" + period +
                '}';
    }

    /**
     * Compares the primitive fields from id through fromMissOut, then the String fields;
     * lastPurchaseTimestamp, target, channel, triggerType, the three union fields,
     * subscriptionSource and period are not compared, so objects that differ only in those are
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        // Identity shortcut first; instanceof then returns false for a null argument and accepts
        // subclasses.
        if (this == o) return true;
        if (!(o instanceof SubscriptionStatus)) return false;

        SubscriptionStatus that = (SubscriptionStatus) o;

        if (id != that.id) return false;
        if (userId != that.userId) return false;
        if (appFlag != that.appFlag) return false;
        if (this.status != that.status) return false;
        if (this.memberStatus != that.memberStatus) return false;
        if (this.storeType != that.storeType) return false;
        if (this.expiredTimestamp != that.expiredTimestamp) return false;
        if (this.memberExpiredTimestamp != that.memberExpiredTimestamp) return false;
        if (bonusDays != that.bonusDays) return false;
        if (memberBonusDays != that.memberBonusDays) return false;
        if (freemiumBitmask != that.freemiumBitmask) return false;
        if (qualificationBitmask != that.qualificationBitmask) return false;
        if (silverPrimeFlag != that.silverPrimeFlag) return false;
        if (subscriptionStartTimestamp != that.subscriptionStartTimestamp) return false;
        if (goldPrimeFlag != that.goldPrimeFlag) return false;
        if (group != that.group) return false;
        if (flagUpdateTimestamp != that.flagUpdateTimestamp) return false;
        if (shopifyStatus != that.shopifyStatus) return false;
        if (activityId != that.activityId) return false;
        if (fromMissOut != that.fromMissOut) return false;
        // Null-safe pattern reused for each String: a null here matches only a null on the other
        // side, otherwise String.equals decides.
        if (productId != null ? !productId.equals(that.productId) : that.productId != null) return false;
        if (transactionToken != null ? !transactionToken.equals(that.transactionToken) : that.transactionToken != null)
            return false;
        if (transactionId != null ? !transactionId.equals(that.transactionId) : that.transactionId != null)
            return false;
        if (wechatDetail != null ? !wechatDetail.equals(that.wechatDetail) : that.wechatDetail != null) return false;
        if (appStoreDetail != null ? !appStoreDetail.equals(that.appStoreDetail) : that.appStoreDetail != null)
            return false;
        if (receipt != null ? !receipt.equals(that.receipt) : that.receipt != null) return false;
        if (flag != null ? !flag.equals(that.flag) : that.flag != null) return false;
        return source != null ? source.equals(that.source) : that.source == null;
    }
}
