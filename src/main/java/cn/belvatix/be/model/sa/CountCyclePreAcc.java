/*
 * Carries one record of seven values: a user id, two int timestamps named real and pre, an int
 * gap, and three strings for predict method, app version and platform type. Nothing in the class
 * derives gap from the two timestamps, so whoever fills it must set all three consistently.
 * Setters store values and getters return them without checks.
 */
package cn.belvatix.be.model.sa;

public class CountCyclePreAcc {
    /**
     * When unset, the ints default to 0 and the strings to null, and toString prints them as 0 and
     * null.
     */
    private int gap;
    private int userId;
    private int realTimestamp;
    private int preTimestamp;
    private String predictMethod;
    private String fmAppVersion;
    private String platformType;

    public int getGap() {
        return gap;
    }

    public void setGap(int gap) {
        this.gap = gap;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getRealTimestamp() {
        return realTimestamp;
    }

    public void setRealTimestamp(int realTimestamp) {
        this.realTimestamp = realTimestamp;
    }

    public int getPreTimestamp() {
        return preTimestamp;
    }

    public void setPreTimestamp(int preTimestamp) {
        this.preTimestamp = preTimestamp;
    }

    public String getPredictMethod() {
        return predictMethod;
    }

    public void setPredictMethod(String predictMethod) {
        this.predictMethod = predictMethod;
    }

    public String getFmAppVersion() {
        return fmAppVersion;
    }

    public void setFmAppVersion(String fmAppVersion) {
        this.fmAppVersion = fmAppVersion;
    }

    public String getPlatformType() {
        return platformType;
    }

    public void setPlatformType(String platformType) {
        this.platformType = platformType;
    }

    /**
     * Prints userId before gap, unlike the field order, and wraps the three strings in single
     * quotes.
     */
    @Override
    public String toString() {
        return "CountCyclePreAcc{" +
                "userId=" + userId +
                ", gap=" + gap +
                ", realTimestamp=" + realTimestamp +
                ", preTimestamp=" + preTimestamp +
                ", predictMethod='" + predictMethod + '\'' +
                ", fmAppVersion='" + fmAppVersion + '\'' +
                ", platformType='" + platformType + '\'' +
                '}';
    }
}
