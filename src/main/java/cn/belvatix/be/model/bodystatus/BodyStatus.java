/*
 * One dated status entry for a user or one of their family members. Its kind is a StatusType enum,
 * and its payload is a string in detail. Plain getters and setters move every value in and out
 * unchanged. StatusType pairs each constant with an int code, and fromValue turns a stored code
 * back into a constant.
 */
package cn.belvatix.be.model.bodystatus;

public class BodyStatus {
    private int userId;
    private int familyMemberId;
    private int timestamp;
    /**
     * Kept as the enum rather than its int code; getValue and fromValue convert between the two
     * forms.
     */
    private StatusType type;
    private int createTime;
    private int timeZone;
    private String detail;
    private String description;
    private int value;
    private int appFlag;
    private int flag;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getFamilyMemberId() {
        return familyMemberId;
    }

    public void setFamilyMemberId(int familyMemberId) {
        this.familyMemberId = familyMemberId;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public StatusType getType() {
        return type;
    }

    public void setType(StatusType type) {
        this.type = type;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public int getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(int timeZone) {
        this.timeZone = timeZone;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public int getAppFlag() {
        return appFlag;
    }

    public void setAppFlag(int appFlag) {
        this.appFlag = appFlag;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public enum StatusType {
        /**
         * EMOTIONS, code 1, is the only constant: fromValue(1) returns it, and any other input,
         * such as 0 from an int that was never set, matches nothing.
         */
        EMOTIONS(1);

        private final int value;

        StatusType(int value) {
            this.value = value;
        }

        /**
         * A value no constant has gives null.
         */
        public static StatusType fromValue(int value) {
            // Linear scan over values(), returning the first constant whose code matches; with one
            // constant this is a single comparison.
            for (StatusType e : values()) {
                if (e.getValue() == value) {
                    return e;
                }
            }
            return null;
        }

        public int getValue() {
            return value;
        }
    }
}
