/*
 * Maps the JSON body of an App Store notification onto fields through Gson. Each SerializedName
 * gives the snake_case key for its camelCase field, and fields without one (bid, bvrs,
 * environment, password) are read under their own names. The notification kind is decoded into the
 * nested NotificationType enum, and the receipt into an UnifiedReceipt object. Apart from getters,
 * setters and toString there is no logic, so interpreting the values is left to callers.
 */
package cn.belvatix.be.model.appstore;

import cn.belvatix.be.ObjcExclude;

import com.google.gson.annotations.SerializedName;

@ObjcExclude
public class AppStoreCallback {
    @SerializedName("auto_renew_adam_id")
    private String autoRenewAdamId;
    @SerializedName("auto_renew_product_id")
    private String autoRenewProductId;
    /**
     * Gson reads a JSON true or false here, and also reads a quoted string through
     * Boolean.parseBoolean. So "true" gives true, and any other text, such as "1", gives false.
     */
    @SerializedName("auto_renew_status")
    private boolean autoRenewStatus;
    @SerializedName("auto_renew_status_change_date")
    private String autoRenewStatusChangeDate;
    /**
     * The millisecond form is a long because epoch millisecond counts exceed the int range; the
     * other two change-date fields stay as raw strings and are never parsed here.
     */
    @SerializedName("auto_renew_status_change_date_ms")
    private long autoRenewStatusChangeDateMs;
    @SerializedName("auto_renew_status_change_date_pst")
    private String autoRenewStatusChangeDatePst;
    private String bid;
    private String bvrs;
    private String environment;
    /**
     * Kept as a raw int with no enum attached and no range check in the setter.
     */
    @SerializedName("expiration_intent")
    private int expirationIntent;
    /**
     * Decoded by matching the JSON string to a NotificationType constant name. With Gson's default
     * enum handling, a string that matches no constant leaves this field null, so callers should
     * check for null before switching on it.
     */
    @SerializedName("notification_type")
    private NotificationType notificationType;
    @SerializedName("original_transaction_id")
    private String originalTransactionId;
    private String password;
    @SerializedName("unified_receipt")
    private UnifiedReceipt unifiedReceipt;

    public String getAutoRenewAdamId() {
        return autoRenewAdamId;
    }

    public void setAutoRenewAdamId(String autoRenewAdamId) {
        this.autoRenewAdamId = autoRenewAdamId;
    }

    public String getAutoRenewProductId() {
        return autoRenewProductId;
    }

    public void setAutoRenewProductId(String autoRenewProductId) {
        this.autoRenewProductId = autoRenewProductId;
    }

    public boolean isAutoRenewStatus() {
        return autoRenewStatus;
    }

    public void setAutoRenewStatus(boolean autoRenewStatus) {
        this.autoRenewStatus = autoRenewStatus;
    }

    public String getAutoRenewStatusChangeDate() {
        return autoRenewStatusChangeDate;
    }

    public void setAutoRenewStatusChangeDate(String autoRenewStatusChangeDate) {
        this.autoRenewStatusChangeDate = autoRenewStatusChangeDate;
    }

    public long getAutoRenewStatusChangeDateMs() {
        return autoRenewStatusChangeDateMs;
    }

    public void setAutoRenewStatusChangeDateMs(long autoRenewStatusChangeDateMs) {
        this.autoRenewStatusChangeDateMs = autoRenewStatusChangeDateMs;
    }

    public String getAutoRenewStatusChangeDatePst() {
        return autoRenewStatusChangeDatePst;
    }

    public void setAutoRenewStatusChangeDatePst(String autoRenewStatusChangeDatePst) {
        this.autoRenewStatusChangeDatePst = autoRenewStatusChangeDatePst;
    }

    public String getBid() {
        return bid;
    }

    public void setBid(String bid) {
        this.bid = bid;
    }

    public String getBvrs() {
        return bvrs;
    }

    public void setBvrs(String bvrs) {
        this.bvrs = bvrs;
    }

    public String getEnvironment() {
        return environment;
    }

    public void setEnvironment(String environment) {
        this.environment = environment;
    }

    public int getExpirationIntent() {
        return expirationIntent;
    }

    public void setExpirationIntent(int expirationIntent) {
        this.expirationIntent = expirationIntent;
    }

    public NotificationType getNotificationType() {
        return notificationType;
    }

    public void setNotificationType(NotificationType notificationType) {
        this.notificationType = notificationType;
    }

    public String getOriginalTransactionId() {
        return originalTransactionId;
    }

    public void setOriginalTransactionId(String originalTransactionId) {
        this.originalTransactionId = originalTransactionId;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public UnifiedReceipt getUnifiedReceipt() {
        return unifiedReceipt;
    }

    public void setUnifiedReceipt(UnifiedReceipt unifiedReceipt) {
        this.unifiedReceipt = unifiedReceipt;
    }

    /**
     * Constant names must equal the incoming strings exactly, case included, because no constant
     * carries a SerializedName; a new notification kind is only recognized once a matching
     * constant is added here.
     */
    public enum NotificationType {
        INITIAL_BUY,
        CANCEL,
        RENEWAL,
        INTERACTIVE_RENEWAL,
        DID_CHANGE_RENEWAL_PREF,
        DID_CHANGE_RENEWAL_STATUS,
        DID_RECOVER,
        DID_RENEW,
        DID_FAIL_TO_RENEW,
        REFUND,
        PRICE_INCREASE_CONSENT
    }

    @Override
    public String toString() {
        return "AppStoreCallback{" +
                "autoRenewAdamId='" + autoRenewAdamId + '\'' +
                ", autoRenewProductId='" + autoRenewProductId + '\'' +
                ", autoRenewStatus=" + autoRenewStatus +
                ", autoRenewStatusChangeDate='" + autoRenewStatusChangeDate + '\'' +
                ", autoRenewStatusChangeDateMs=" + autoRenewStatusChangeDateMs +
                ", autoRenewStatusChangeDatePst='" + autoRenewStatusChangeDatePst + '\'' +
                ", bid='" + bid + '\'' +
                ", bvrs='" + bvrs + '\'' +
                ", environment='" + environment + '\'' +
                ", expirationIntent=" + expirationIntent +
                ", notificationType=" + notificationType +
                ", originalTransactionId='" + originalTransactionId + '\'' +
                ", password='" + password + '\'' +
                ", unifiedReceipt=" + unifiedReceipt +
                '}';
    }
}
