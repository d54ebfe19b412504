/*
 * Carries the details of one subscription status change as a flat bean of thirty fields. These
 * include product ids and store statuses before and after, three expiry timestamps, payment and
 * trial flags, store and channel values, and four UTM tags. Each setter stores its argument and
 * each getter returns it, with no checks or derived values. Only the four UTM fields carry Gson
 * SerializedName annotations that rename their JSON keys.
 */
package cn.belvatix.be.model.sa;

import cn.belvatix.be.Getter;

import com.google.gson.annotations.SerializedName;

public class UpdateSubscriptionStatus {
    private String productId;
    private String channel;
    private String type;
    private String updateType;
    private String source;
    /**
     * period, activityId, primePaymentTimes and storeType are plain ints whose values are not
     * interpreted in this class. They stay 0 when an instance is built through the no-argument
     * constructor and never set.
     */
    private int period;
    /**
     * The three expiry timestamps are independent: setting oldExpiredTimestamp or
     * newExpiredTimestamp does not update expiredTimestamp, so a caller that wants them to agree
     * must set each one.
     */
    private int expiredTimestamp;
    private int oldExpiredTimestamp;
    private int newExpiredTimestamp;
    private String oldStoreStatus;
    private String newStoreStatus;
    /**
     * The field keeps the is prefix in its name, so Gson uses the key isUpgrade, while the
     * accessor pair is named isUpgrade and setUpgrade.
     */
    private boolean isUpgrade;
    private int activityId;
    private boolean fromMissOut;
    private String oldProductId;
    private String newProductId;
    private String goal;
	private int primePaymentTimes;
    private int storeType;
    private String originalTransactionId;
	private int userId;
	private boolean hasPay;
    private boolean success;
    private boolean inFreeTrial;
    private boolean hasPayBefore;
    private boolean hasFemometerProduct;

    /**
     * Gson reads and writes this field under utm_source instead of utmSource. The three fields
     * below follow the same pattern, so renaming any of these Java fields does not change its JSON
     * key.
     */
    @SerializedName("utm_source")
    private String utmSource;
    @SerializedName("utm_medium")
    private String utmMedium;
    @SerializedName("utm_content")
    private String utmContent;
    @SerializedName("utm_campaign")
    private String utmCampaign;


    /**
     * Leaves every field at its default of null, 0 or false, since no field has an initializer.
     * Gson can use this constructor when it builds an instance from JSON.
     */
    public UpdateSubscriptionStatus() {
    }

    public String getUtmSource() {
        return utmSource;
    }

    public void setUtmSource(String utmSource) {
        this.utmSource = utmSource;
    }

    public String getUtmMedium() {
        return utmMedium;
    }

    public void setUtmMedium(String utmMedium) {
        this.utmMedium = utmMedium;
    }

    public String getUtmContent() {
        return utmContent;
    }

    public void setUtmContent(String utmContent) {
        this.utmContent = utmContent;
    }

    public String getUtmCampaign() {
        return utmCampaign;
    }

    public void setUtmCampaign(String utmCampaign) {
        this.utmCampaign = utmCampaign;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getOldStoreStatus() {
        return oldStoreStatus;
    }

    public void setOldStoreStatus(String oldStoreStatus) {
        this.oldStoreStatus = oldStoreStatus;
    }

    public String getNewStoreStatus() {
        return newStoreStatus;
    }

    public void setNewStoreStatus(String newStoreStatus) {
        this.newStoreStatus = newStoreStatus;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public boolean isInFreeTrial() {
        return inFreeTrial;
    }

    public void setInFreeTrial(boolean inFreeTrial) {
        this.inFreeTrial = inFreeTrial;
    }

    public boolean isHasPay() {
        return hasPay;
    }

    public void setHasPay(boolean hasPay) {
        this.hasPay = hasPay;
    }

    public boolean isHasPayBefore() {
        return hasPayBefore;
    }

    public void setHasPayBefore(boolean hasPayBefore) {
        this.hasPayBefore = hasPayBefore;
    }
    public int getOldExpiredTimestamp() {
        return oldExpiredTimestamp;
    }

    public void setOldExpiredTimestamp(int oldExpiredTimestamp) {
        this.oldExpiredTimestamp = oldExpiredTimestamp;
    }

    public int getNewExpiredTimestamp() {
        return newExpiredTimestamp;
    }

    public void setNewExpiredTimestamp(int newExpiredTimestamp) {
        this.newExpiredTimestamp = newExpiredTimestamp;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public int getActivityId() {
        return activityId;
    }

    public void setActivityId(int activityId) {
        this.activityId = activityId;
    }

    /**
     * Uses the get prefix for a boolean, as getHasFemometerProduct does, while the other flags use
     * is. Bean tools accept either form for a primitive boolean, but a caller looking for
     * isFromMissOut will not find it.
     */
    public boolean getFromMissOut() {
        return fromMissOut;
    }

    public void setFromMissOut(boolean fromMissOut) {
        this.fromMissOut = fromMissOut;
    }

    public String getGoal() {
        return goal;
    }

    public void setGoal(String goal) {
        this.goal = goal;
    }

    public boolean getHasFemometerProduct() {
        return hasFemometerProduct;
    }

    public void setHasFemometerProduct(boolean hasFemometerProduct) {
        this.hasFemometerProduct = hasFemometerProduct;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public int getExpiredTimestamp() {
        return expiredTimestamp;
    }

    public void setExpiredTimestamp(int expiredTimestamp) {
        this.expiredTimestamp = expiredTimestamp;
    }

    public String getUpdateType() {
        return updateType;
    }

    public void setUpdateType(String updateType) {
        this.updateType = updateType;
    }
    public int getPeriod() {
        return period;
    }

    public void setPeriod(int period) {
        this.period = period;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * The annotation passes the string isUpgrade, matching the field name. JavaBeans introspection
     * would instead derive the property name upgrade from isUpgrade and setUpgrade.
     */
    @Getter("isUpgrade")
    public boolean isUpgrade() {
        return isUpgrade;
    }

    public void setUpgrade(boolean isUpgrade) {
        this.isUpgrade = isUpgrade;
    }

    public String getOldProductId() {
        return oldProductId;
    }

    public void setOldProductId(String oldProductId) {
        this.oldProductId = oldProductId;
    }

    public String getNewProductId() {
        return newProductId;
    }

    public void setNewProductId(String newProductId) {
        this.newProductId = newProductId;
    }

	public int getPrimePaymentTimes() {
		return primePaymentTimes;
	}

	public void setPrimePaymentTimes(int primePaymentTimes) {
		this.primePaymentTimes = primePaymentTimes;
	}

    public int getStoreType() {
        return storeType;
    }

    public void setStoreType(int storeType) {
        this.storeType = storeType;
    }

    public String getOriginalTransactionId() {
        return originalTransactionId;
    }

    public void setOriginalTransactionId(String originalTransactionId) {
        this.originalTransactionId = originalTransactionId;
    }
}
