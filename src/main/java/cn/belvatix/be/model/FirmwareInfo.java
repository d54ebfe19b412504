/*
 * Holds only the FirmwareType enum, which maps RELEASE to 0 and DEBUG to 1 through getValue.
 */
package cn.belvatix.be.model;

public class FirmwareInfo {

    public enum FirmwareType {
        RELEASE(0),
        DEBUG(1);

        private final int value;

        FirmwareType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
