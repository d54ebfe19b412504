/*
 * Holds one theme record: its theme type, color, screenshot count and location, resource location,
 * and the app version, platform, app flag and user type it applies to. Each category code is
 * stored as a raw int. The nested ThemeType enum converts the themeType code or a name string into
 * a constant, with UNKNOWN as the fallback for both lookups.
 */
package cn.belvatix.be.model;

import cn.belvatix.be.aop.SetNullResponse;

public class AppTheme {
    @SetNullResponse
    private int id;
    private int themeType;
    private String themeColor;
    private int screenShotCount;
    private String screenShotUri;
    private String resourceUri;
    /**
     * appVersion is a free-form string; nothing here parses or compares it.
     */
    private String appVersion;
    private int platformType;
    private int appFlag;
    private int userType;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getThemeType() {
        return themeType;
    }

    public void setThemeType(int themeType) {
        this.themeType = themeType;
    }

    public String getThemeColor() {
        return themeColor;
    }

    public void setThemeColor(String themeColor) {
        this.themeColor = themeColor;
    }

    public int getScreenShotCount() {
        return screenShotCount;
    }

    public void setScreenShotCount(int screenShotCount) {
        this.screenShotCount = screenShotCount;
    }

    public String getScreenShotUri() {
        return screenShotUri;
    }

    public void setScreenShotUri(String screenShotUri) {
        this.screenShotUri = screenShotUri;
    }

    public String getResourceUri() {
        return resourceUri;
    }

    public void setResourceUri(String resourceUri) {
        this.resourceUri = resourceUri;
    }

    public int getPlatformType() {
        return platformType;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public int getAppFlag() {
        return appFlag;
    }

    public void setAppFlag(int appFlag) {
        this.appFlag = appFlag;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    @Override
    public String toString() {
        return "AppTheme{" +
                "id=" + id +
                ", themeType=" + themeType +
                ", themeColor='" + themeColor + '\'' +
                ", screenShotCount=" + screenShotCount +
                ", screenShotUri='" + screenShotUri + '\'' +
                ", resourceUri='" + resourceUri + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", platformType=" + platformType +
                ", appFlag=" + appFlag +
                ", userType=" + userType +
                '}';
    }

    /**
     * The constant names mix letter cases, as in Pink and PrimeColor, and fromName depends on them
     * exactly, so renaming a constant changes which strings it accepts.
     */
    public enum ThemeType {
        UNKNOWN(0),
        Pink(1),
        Purple(2),
        Green(3),
        Orange(4),
        PrimeColor(5),
        Dark(6);

        private int value;

        ThemeType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Exact numeric match; any unmatched code, such as 7, yields UNKNOWN, and a null argument
         * throws NullPointerException when unboxed for the comparison.
         */
        public static ThemeType fromValue(Integer value) {
            for (ThemeType e : ThemeType.values()) {
                if (e.getValue() == value) {
                    return e;
                }
            }
            return UNKNOWN;
        }

        /**
         * Matches the constant name case-sensitively, so "Pink" finds Pink but "pink" or "PINK"
         * yields UNKNOWN; a null name also yields UNKNOWN, since equals(null) is false.
         */
        public static ThemeType fromName(String name) {
            for (ThemeType e : ThemeType.values()) {
                if (e.name().equals(name)) {
                    return e;
                }
            }
            return UNKNOWN;
        }
    }
}
