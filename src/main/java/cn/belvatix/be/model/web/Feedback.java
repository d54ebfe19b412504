/*
 * Carries one feedback entry (id, contact info, text, user id, source code and app flag) as plain
 * fields with getters and setters. It also nests the Source enum, which maps integer source codes
 * to named constants. The setters do no checks, so the ints read 0 and the strings null until set.
 */
package cn.belvatix.be.model.web;

public class Feedback {
    private int id;
    private String contactInfo;
    private String content;
    private int userId;
    private int source;
    private int appFlag;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(String contactInfo) {
        this.contactInfo = contactInfo;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getAppFlag() {
        return appFlag;
    }

    public void setAppFlag(int appFlag) {
        this.appFlag = appFlag;
    }

    @Override
    public String toString() {
        return "Feedback{" +
                "id=" + id +
                ", contactInfo='" + contactInfo + '\'' +
                ", content='" + content + '\'' +
                ", userId=" + userId +
                ", source=" + source +
                ", appFlag=" + appFlag +
                '}';
    }

    /**
     * Each constant carries a distinct code from 0 to 35 in declaration order, and 0 doubles as
     * UNKNOWN, the fallback for any code not listed.
     */
    public enum Source {

        UNKNOWN(0),
        HOME_SHORTCUT(1),
        RATING_GUIDE(2),
        HOME_SPECIAL_REMINDER(3),
        LIFE_GOLDEN_PRIME_REMINDER(4),
        SEX_INFO(5),
        CUSTOMER_SUPPORT(6), //客服反馈
        SYMPTOM(7),
        PILL(8),
        PRIME_DETAIL(9),
        EMOTIONS(10),
        EXERCISE(11),
        UPGRADE_MESSAGE(12),
        LH_AMAZON_WINDOWS(13),
        FASTING_FIRST_COMPLETION(14),
        FASTING_UNLOCK_PRIME(15),
        FASTING_LOGIN_3_DAYS(16),
        FASTING_PRIME_CENTER(17),
        USER_STORY(18),
        FACEYOGA_HOMEPAGE(19),
        FACEYOGA_RATING_GUIDE(20),
        FASTING_COACH(21),
        FASTING_INSIGHT(22),
        FASTING_ME(23),
        FACEYOGA_ME(24),
        FACEYOGA_WELL_DONE(25),
        FASTING_CALENDAR(26),
        FASTING_TRENDS(27),
        MENOPAUSE_HOME(28),
        MENOPAUSE_LOG_SAVE_BODY_STATUS(29),
        MENOPAUSE_EXPLORE(30),
        MENOPAUSE_LOG(31),
        LANDADOR_WELL_DONE(32),
        LANDADOR_OTHER(33),
        PREGNANT_FOOD_INFO(34),
        CBT_WELL_DONE(35),
        ;

        private final int value;
        Source(int value) {
            this.value = value;
        }

        /**
         * Scans values() in order and returns the first constant whose code matches, e.g. 7 gives
         * SYMPTOM and 36 gives UNKNOWN.
         */
        public static Source fromValue(Integer value) {
            for (Source e : values()) {
                // Comparing an int with an Integer unboxes the argument, so a null argument throws
                // NullPointerException here instead of falling back to UNKNOWN.
                if (e.value == value) {
                    return e;
                }
            }
            return UNKNOWN;
        }

        /**
         * Returns the numeric code, which fromValue maps back to this same constant for every
         * listed code.
         */
        public int getValue() {
            return value;
        }
    }
}
