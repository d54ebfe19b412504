/*
 * Bean for one plan: an int id, type and end time, plus two nested enums of int codes.
 */
package cn.belvatix.be.model;

public class SubscriptionActivityPlan {
    private int id;
    /**
     * type is a raw int; Type maps DISCOUNT to 1, yet nothing here converts between them.
     */
    private int type;
    /**
     * An int end time, 0 when unset, with no unit fixed by this class.
     */
    private int endTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getEndTime() {
        return endTime;
    }

    public void setEndTime(int endTime) {
        this.endTime = endTime;
    }

    public enum Type {
        DISCOUNT(1);

        private final int value;

        Type(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Where the plan is offered; sent as its value.
     */
    public enum Source {
        ;

        private final int value;

        Source(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
