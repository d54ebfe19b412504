/*
 * Holds one receipt entry parsed from App Store JSON by Gson, with a SerializedName key on every
 * field, and turns its expiry into epoch seconds. getExpiresTimestamp tries expiresDate as a
 * millisecond number first. It then tries expiresDate as a date string with a trailing zone ID,
 * and only after both fail does it fall back to expiresDateMs.
 */
package cn.belvatix.be.model.appstore;

import cn.belvatix.be.ObjcExclude;

import com.google.gson.annotations.SerializedName;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

@ObjcExclude
public class ReceiptInfoAPI {
    /**
     * An int here, whereas AppStoreCallback maps the same key name to a boolean, so the two
     * classes read this value differently.
     */
    @SerializedName("auto_renew_status")
    private int autoRenewStatus;
    @SerializedName("expires_date")
    private String expiresDate;
    @SerializedName("expires_date_ms")
    private long expiresDateMs;
    /**
     * Because the field itself is named isTrialPeriod, its accessors are isTrialPeriod() and
     * setTrialPeriod(); the JSON key comes from SerializedName, not from the field name.
     */
    @SerializedName("is_trial_period")
    private boolean isTrialPeriod;
    @SerializedName("offer_code_ref_name")
    private String offerCodeRefName;
    @SerializedName("original_transaction_id")
    private String originalTransactionId;
    @SerializedName("product_id")
    private String productId;
    @SerializedName("purchase_date_ms")
    private long purchaseDateMs;
    @SerializedName("transaction_id")
    private String transactionId;

    public long getPurchaseDateMs() {
        return purchaseDateMs;
    }

    public void setPurchaseDateMs(long purchaseDateMs) {
        this.purchaseDateMs = purchaseDateMs;
    }

    public long getExpiresDateMs() {
        return expiresDateMs;
    }

    public void setExpiresDateMs(long expiresDateMs) {
        this.expiresDateMs = expiresDateMs;
    }

    public String getOriginalTransactionId() {
        return originalTransactionId;
    }

    public void setOriginalTransactionId(String originalTransactionId) {
        this.originalTransactionId = originalTransactionId;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getExpiresDate() {
        return expiresDate;
    }

    public void setExpiresDate(String expiresDate) {
        this.expiresDate = expiresDate;
    }

    public boolean isTrialPeriod() {
        return isTrialPeriod;
    }

    public void setTrialPeriod(boolean trialPeriod) {
        isTrialPeriod = trialPeriod;
    }

    public int getAutoRenewStatus() {
        return autoRenewStatus;
    }

    public void setAutoRenewStatus(int autoRenewStatus) {
        this.autoRenewStatus = autoRenewStatus;
    }

    public String getOfferCodeRefName() {
        return offerCodeRefName;
    }

    public void setOfferCodeRefName(String offerCodeRefName) {
        this.offerCodeRefName = offerCodeRefName;
    }

    @Override
    public String toString() {
        return "ReceiptInfoAPI{" +
                "purchaseDateMs=" + purchaseDateMs +
                ", expiresDateMs=" + expiresDateMs +
                ", expiresDate='" + expiresDate + '\'' +
                ", originalTransactionId='" + originalTransactionId + '\'' +
                ", transactionId='" + transactionId + '\'' +
                ", productId='" + productId + '\'' +
                ", isTrialPeriod=" + isTrialPeriod +
                ", autoRenewStatus=" + autoRenewStatus +
                '}';
    }

    /***
     * 兼容2种时间格式：时间戳形式，或带时区的字符串时间（"yyyy-MM-dd HH:mm:ss 时区"），都解析失败时使用 expiresDateMs
     */
    public int getExpiresTimestamp() {
        try {
            // A numeric string is read as milliseconds, so "1234567890123" gives 1234567890. A
            // null or non-numeric value throws and drops to the next attempt, and seconds beyond
            // 2147483647 wrap when narrowed to int.
            return (int) (Long.parseLong(expiresDate) / 1000);
        } catch (Exception ignored) {
        }
        try {
            // With no space, lastIndexOf returns -1 and substring(0, -1) throws, so the string
            // form is skipped. A null expiresDate also throws here.
            int space = expiresDate.lastIndexOf(' ');
            String dateString = expiresDate.substring(0, space);
            String timeZoneID = expiresDate.substring(space + 1);
            // TimeZone.getTimeZone returns GMT for an ID it does not recognize instead of
            // throwing, so a string with an unknown zone still parses, as GMT time.
            TimeZone timeZone = TimeZone.getTimeZone(timeZoneID);

            // A new formatter is built on each call because SimpleDateFormat is not safe to share
            // across threads. It is lenient by default, so an out-of-range field such as month 13
            // rolls into the next year rather than failing.
            DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            dateFormat.setTimeZone(timeZone);
            return (int) (dateFormat.parse(dateString).getTime() / 1000);
        } catch (Exception ignored) {
        }
        // Reached only when both parses throw; if expiresDateMs was never set, the result is 0.
        return (int) (expiresDateMs / 1000);
    }
}
