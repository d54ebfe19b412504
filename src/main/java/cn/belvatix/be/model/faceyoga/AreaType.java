/*
 * Gives each face area a one-bit code so one int can hold several areas; fromValue decodes a
 * single code and fromMultiValue splits a combined mask. Each area also carries a fixed weight and
 * priority.
 */
package cn.belvatix.be.model.faceyoga;

import com.google.common.collect.Lists;

import java.util.List;

public enum AreaType {
    Unknown(0, 0, 999), Forehead(1, 5, 7), Eyes(1 << 1, 7, 4),
    Nose(1 << 2, 4, 5), Cheek(1 << 3, 9, 2), Mouth(1 << 4, 5, 6),
    Jawline(1 << 5, 7, 1), Neck(1 << 6, 6, 3);


    private final int value;
    private final int weight;
    private final int priority;

    AreaType(int value, int weight, int priority) {
        this.value = value;
        this.weight = weight;
        this.priority = priority;
    }

    /**
     * Unmatched codes give Unknown; a null argument throws NullPointerException when unboxed for
     * the comparison.
     */
    public static AreaType fromValue(Integer value) {
        for (AreaType status : AreaType.values()) {
            if (status.getValue() == value) return status;
        }
        return Unknown;
    }

    public static List<AreaType> fromMultiValue(Integer value) {
        List<AreaType> ret = Lists.newArrayList();
        for (AreaType status : AreaType.values()) {
            // Unknown (0) never matches since 0 & x is 0; mask 5 (1 | 4) yields [Forehead, Nose]
            // in declaration order.
            if ((status.getValue() & value) > 0) ret.add(status);
        }
        return ret;
    }

    public int getValue() {
        return value;
    }

    public int getWeight() {
        return weight;
    }

    public int getPriority() {
        return priority;
    }
}
