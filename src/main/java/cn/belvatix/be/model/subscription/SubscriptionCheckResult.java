/*
 * Mutable result of a subscription check, with flags for validity, free trial, new purchase and
 * sandbox, plus a status, an original expiry time and a payment count. It holds no logic, so each
 * field reads false, zero or null until its setter runs.
 */
package cn.belvatix.be.model.subscription;

public class SubscriptionCheckResult {

    private boolean isValid;

    // 免费试用
    private boolean isInFreeTrial;

    // 订阅状态
    private SubscriptionStatus status;

    // 新购买的订阅
    private boolean isNew;

    // 是否沙盒用户购买测试
    private boolean isSandbox;

    // 原始订阅产品过期时间
    private int originalExpiredTime;

    // prime payment times
    private int primePaymentTimes;

    public boolean isValid() {
        return isValid;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }

    public boolean isInFreeTrial() {
        return isInFreeTrial;
    }

    public void setInFreeTrial(boolean inFreeTrial) {
        isInFreeTrial = inFreeTrial;
    }

    /**
     * Returns null until setStatus is called, unlike the other fields, which all have primitive
     * defaults.
     */
    public SubscriptionStatus getStatus() {
        return status;
    }

    public void setStatus(SubscriptionStatus status) {
        this.status = status;
    }

    public boolean isNew() {
        return isNew;
    }

    /**
     * The accessors drop the is-prefix of the field names, so under bean naming the properties are
     * valid, inFreeTrial, new and sandbox.
     */
    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public boolean isSandbox() {
        return isSandbox;
    }

    public void setSandbox(boolean sandbox) {
        isSandbox = sandbox;
    }

    public int getOriginalExpiredTime() {
        return originalExpiredTime;
    }

    public void setOriginalExpiredTime(int originalExpiredTime) {
        this.originalExpiredTime = originalExpiredTime;
    }

    public int getPrimePaymentTimes() {
        return primePaymentTimes;
    }

    public void setPrimePaymentTimes(int primePaymentTimes) {
        this.primePaymentTimes = primePaymentTimes;
    }
}
