/*
 * Describes one downloadable app build: platform, version string and build number, download
 * address, change log, package type, force-update flag, language and device type. Platform,
 * package type and language are held as enums, while device type stays a raw int. The nested
 * PackageType enum maps a stored int code to its constant.
 */
package cn.belvatix.be.model;

import cn.belvatix.be.Getter;

public class AppPackageInfo {
    private PlatformType platformType;
    private String version;
    /**
     * buildNo is kept beside the version string as a separate int; nothing here ties the two
     * together or checks their order.
     */
    private int buildNo;
    private String downloadAddress;
    private String changeLog;
    private PackageType packageType;
    private boolean forceUpdate;
    private Language language;
    private int deviceType;

    public PlatformType getPlatformType() {
        return platformType;
    }

    public void setPlatformType(PlatformType platformType) {
        this.platformType = platformType;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getBuildNo() {
        return buildNo;
    }

    public void setBuildNo(int buildNo) {
        this.buildNo = buildNo;
    }

    public String getDownloadAddress() {
        return downloadAddress;
    }

    public void setDownloadAddress(String downloadAddress) {
        this.downloadAddress = downloadAddress;
    }

    public String getChangeLog() {
        return changeLog;
    }

    public void setChangeLog(String changeLog) {
        this.changeLog = changeLog;
    }

    public PackageType getPackageType() {
        return packageType;
    }

    public void setPackageType(PackageType packageType) {
        this.packageType = packageType;
    }

    @Getter("forceUpdate")
    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public Language getLanguage() {
        return language;
    }

    public void setLanguage(Language language) {
        this.language = language;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    public String toString() {
        return "AppPackageInfo{" +
                "platformType=" + platformType +
                ", version='" + version + '\'' +
                ", buildNo=" + buildNo +
                ", downloadAddress='" + downloadAddress + '\'' +
                ", changeLog='" + changeLog + '\'' +
                ", packageType=" + packageType +
                ", forceUpdate=" + forceUpdate +
                ", language=" + language +
                ", deviceType=" + deviceType +
                '}';
    }

    /**
     * The codes are single bits (1, 2, 4, 8), but fromValue compares them only for equality.
     */
    public enum PackageType {
        DEBUG(0x00000001),
        RELEASE(0X00000002),
        GRAY(0X00000004),
        STABLE(0X00000008);

        private final int type;

        PackageType(int type) {
            this.type = type;
        }

        /**
         * Returns DEBUG for any code that matches no constant, for example 3 or 0, so an unknown
         * stored value reads as a debug package; a null argument throws NullPointerException when
         * unboxed.
         */
        public static PackageType fromValue(Integer type) {
            for (PackageType e : values()) {
                if (e.getValue() == type) {
                    return e;
                }
            }
            return DEBUG;
        }

        public int getValue() {
            return type;
        }
    }
}
