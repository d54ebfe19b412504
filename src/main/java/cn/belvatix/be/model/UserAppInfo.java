/*
 * Mutable record of one install's app and device details: each value goes in through its setter
 * and comes back unchanged from its getter, with no checks or conversion. The constructor sets
 * nothing, so every String reads null and every int reads 0 until its setter runs. UserDetailInfo
 * pairs one of these with a User.
 */
package cn.belvatix.be.model;

public class UserAppInfo {
    /**
     * An int code, not a boolean; BodyStatus carries an int field of the same name.
     */
    private int appFlag;
    private String carrier;
    private String phoneId;
    private String phoneType;
    private String phoneOSVersion;
    private String appVersion;
    private String appChannel;
    /**
     * The language is an int code, not a locale string, so a value of 0 looks the same as a field
     * whose setter never ran.
     */
    private int language;
    /**
     * Held as a 32-bit int, so a long clock reading must be cast to int before it can be passed to
     * setLastLoginTimestamp.
     */
    private int lastLoginTimestamp;
    /**
     * The three push registration ids are separate fields, each set on its own, so any of them can
     * stay null while the others are filled.
     */
    private String fcmRegId;
    private String jiguangRegId;
    private String xiaomiRegId;
    private String appsflyerId;
    private String advertisementId;

    public int getAppFlag() {
        return appFlag;
    }

    public void setAppFlag(int appFlag) {
        this.appFlag = appFlag;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public String getPhoneId() {
        return phoneId;
    }

    public void setPhoneId(String phoneId) {
        this.phoneId = phoneId;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    public String getPhoneOSVersion() {
        return phoneOSVersion;
    }

    public void setPhoneOSVersion(String phoneOSVersion) {
        this.phoneOSVersion = phoneOSVersion;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public int getLastLoginTimestamp() {
        return lastLoginTimestamp;
    }

    public void setLastLoginTimestamp(int lastLoginTimestamp) {
        this.lastLoginTimestamp = lastLoginTimestamp;
    }

    public String getFcmRegId() {
        return fcmRegId;
    }

    public void setFcmRegId(String fcmRegId) {
        this.fcmRegId = fcmRegId;
    }

    public String getJiguangRegId() {
        return jiguangRegId;
    }

    public void setJiguangRegId(String jiguangRegId) {
        this.jiguangRegId = jiguangRegId;
    }

    public String getXiaomiRegId() {
        return xiaomiRegId;
    }

    public void setXiaomiRegId(String xiaomiRegId) {
        this.xiaomiRegId = xiaomiRegId;
    }

    public String getAppsflyerId() {
        return appsflyerId;
    }

    public void setAppsflyerId(String appsflyerId) {
        this.appsflyerId = appsflyerId;
    }

    public String getAdvertisementId() {
        return advertisementId;
    }

    public void setAdvertisementId(String advertisementId) {
        this.advertisementId = advertisementId;
    }
}
