/*
 * Bean describing the phone and the app build: eight private fields with plain getters and setters
 * and no validation. Most are free strings; appFlag and insertTimestamp are ints that read 0 when
 * unset.
 */
package cn.belvatix.be.model;

public class MobileDeviceInfo {
    private int appFlag;
    private String appChannel;
    private String appVersion;
    private String carrier;
    /**
     * An int, so it cannot hold a value above 2147483647; this class fixes no unit for it.
     */
    private int insertTimestamp;
    private String phoneId;
    /**
     * Version strings are kept as text, so comparing them with compareTo would put "10" before
     * "9".
     */
    private String phoneOSVersion;
    private String phoneType;

    public int getAppFlag() {
        return appFlag;
    }

    public void setAppFlag(int appFlag) {
        this.appFlag = appFlag;
    }

    public String getAppChannel() {
        return appChannel;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getCarrier() {
        return carrier;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public int getInsertTimestamp() {
        return insertTimestamp;
    }

    public void setInsertTimestamp(int insertTimestamp) {
        this.insertTimestamp = insertTimestamp;
    }

    public String getPhoneId() {
        return phoneId;
    }

    public void setPhoneId(String phoneId) {
        this.phoneId = phoneId;
    }

    public String getPhoneOSVersion() {
        return phoneOSVersion;
    }

    public void setPhoneOSVersion(String phoneOSVersion) {
        this.phoneOSVersion = phoneOSVersion;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }
}
