/*
 * Enum with one constant, INVALID_DEVICE, whose int value is 0.
 */
package cn.belvatix.be.model;

public enum DeviceType {
    INVALID_DEVICE(0);

    private final int value;

    DeviceType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
