/*
 * Lists fasting plans as int codes, decodes a stored code with fromValue (UNKNOWN when unmatched)
 * and gives the daily fasting hours of a plan through getFastingTimePerDay.
 */
package cn.belvatix.be.model.fasting;

public enum FastingPlan {
    /**
     * Codes do not follow the hours: after PLAN_23_TO_1 at 6, codes 7 to 12 go back to
     * PLAN_13_TO_11 through PLAN_22_TO_2.
     */
    UNKNOWN(0), PLAN_12_TO_12(1), PLAN_14_TO_10(2), PLAN_16_TO_8(3),
    PLAN_18_TO_6(4), PLAN_20_TO_4(5), PLAN_23_TO_1(6),
    PLAN_13_TO_11(7), PLAN_15_TO_9(8), PLAN_17_TO_7(9),
    PLAN_19_TO_5(10), PLAN_21_TO_3(11), PLAN_22_TO_2(12),
    PLAN_6_TO_1_DAY(13), PLAN_5_TO_2_DAY(14);

    private int value;

    private FastingPlan(int value) {
        this.value = value;
    }

    public static FastingPlan fromValue(Integer value) {
        for (FastingPlan status : FastingPlan.values()) {
            if (status.getValue() == value) return status;
        }
        return UNKNOWN;
    }

    /**
     * Returns whole fasting hours per day for the twelve daily plans, for example PLAN_16_TO_8
     * gives 16; UNKNOWN, PLAN_6_TO_1_DAY and PLAN_5_TO_2_DAY fall to the default 0, and a null
     * plan throws NullPointerException in the switch.
     */
    public static int getFastingTimePerDay(FastingPlan plan) {
        int time;
        switch (plan) {
            case PLAN_12_TO_12:
                time = 12;
                break;
            case PLAN_14_TO_10:
                time = 14;
                break;
            case PLAN_16_TO_8:
                time = 16;
                break;
            case PLAN_18_TO_6:
                time = 18;
                break;
            case PLAN_20_TO_4:
                time = 20;
                break;
            case PLAN_23_TO_1:
                time = 23;
                break;
            case PLAN_13_TO_11:
                time = 13;
                break;
            case PLAN_15_TO_9:
                time = 15;
                break;
            case PLAN_17_TO_7:
                time = 17;
                break;
            case PLAN_19_TO_5:
                time = 19;
                break;
            case PLAN_21_TO_3:
                time = 21;
                break;
            case PLAN_22_TO_2:
                time = 22;
                break;
            default:
                time = 0;
                break;
        }
        return time;
    }

    public int getValue() {
        return value;
    }
}
