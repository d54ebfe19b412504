/*
 * Enum with one constant, ANDROID, carrying the int value 2.
 */
package cn.belvatix.be.model;

public enum PlatformType {
    ANDROID(2);

    private final int value;

    PlatformType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
