/*
 * Carries one mood entry of a fasting body-status record: a timestamp, a mood code from the nested
 * Mood enum, the fasting id it belongs to and free text.
 */
package cn.belvatix.be.model.fasting;

import cn.belvatix.be.EnumField;

public class FastingMoodInfo extends FastingBodyStatusDetail {

    private int timestamp;

    @EnumField(Mood.class)
    private int mood;

    private int fastingId;

    private String custom;

    /**
     * Overrides the parent's accessor, so reads and writes through a FastingBodyStatusDetail
     * reference reach this class's own timestamp field.
     */
    @Override
    public int getTimestamp() {
        return timestamp;
    }

    @Override
    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public int getMood() {
        return mood;
    }

    public void setMood(int mood) {
        this.mood = mood;
    }

    public int getFastingId() {
        return fastingId;
    }

    public void setFastingId(int fastingId) {
        this.fastingId = fastingId;
    }

    public String getCustom() {
        return custom;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    @Override
    public String toString() {
        return "FastingMoodInfo{" +
                "timestamp=" + timestamp +
                ", mood=" + mood +
                ", fastingId=" + fastingId +
                ", custom='" + custom + '\'' +
                '}';
    }

    public enum Mood {
        /**
         * Codes are powers of two: Starving is 1, then 2 << n gives Struggling 2, Calm 4, Good 8
         * and so on up to Proud 4096, each a separate bit.
         */
        Unknown(0), Starving(1), Struggling(2 << 0), Calm(2 << 1), Good(2 << 2),
        Awesome(2 << 3), Determined(2 << 4), Energized(2 << 5), Happy(2 << 6),
        Hungry(2 << 7), Cranky(2 << 8), Tired(2 << 9), Confused(2 << 10),
        Proud(2 << 11);

        private int value;

        private Mood(int value) {
            this.value = value;
        }

        /**
         * Exact match only: a combined code such as 6 (2 | 4) returns Unknown rather than
         * Struggling or Calm.
         */
        public static Mood fromValue(Integer value) {
            for (Mood status : Mood.values()) {
                if (status.getValue() == value) return status;
            }
            return Unknown;
        }

        public int getValue() {
            return value;
        }
    }
}
