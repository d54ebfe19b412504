/*
 * Carries one activity entry of a fasting body-status record: a free-text activity, a duration in
 * seconds, a calorie count and an activityType code, with EnumField tying that code to the nested
 * Activity enum.
 */
package cn.belvatix.be.model.fasting;

import cn.belvatix.be.EnumField;

public class FastingActivityInfo extends FastingBodyStatusDetail {

    private String activity;

    private int durationSeconds;

    private int calorie;

    /**
     * Holds an Activity value code from 1 to 10, not an ordinal; no Activity constant has 0, which
     * is the value of an unset field.
     */
    @EnumField(Activity.class)
    private int activityType;

    public int getCalorie() {
        return calorie;
    }

    public void setCalorie(int calorie) {
        this.calorie = calorie;
    }

    public String getActivity() {
        return activity;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public int getDurationSeconds() {
        return durationSeconds;
    }

    public void setDurationSeconds(int durationSeconds) {
        this.durationSeconds = durationSeconds;
    }

    public int getActivityType() {
        return activityType;
    }

    public void setActivityType(int activityType) {
        this.activityType = activityType;
    }

    @Override
    public String toString() {
        return "FastingActivityInfo{" +
                "activity='" + activity + '\'' +
                ", durationSeconds=" + durationSeconds +
                ", calorie=" + calorie +
                ", activityType=" + activityType +
                '}';
    }

    /**
     * Codes run 1 to 10 in declaration order, so each value is its ordinal plus one; the enum
     * offers no lookup from code back to constant.
     */
    public enum Activity {
        Run(1), Swim(2), Yoga(3), Cycling(4), Golf(5),
        Tennis(6), Volleyball(7), Basketball(8),
        Badminton(9), Pingpong(10);
        private int value;

        private Activity(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
