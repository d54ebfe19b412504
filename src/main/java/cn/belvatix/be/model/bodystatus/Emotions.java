/*
 * An emotion entry that extends BodyStatusDetail, with a bitmask of fixed emotions in
 * inheritedTypes and free text in custom. For example, HAPPY and ANXIOUS give 0x001 + 0x080 =
 * 0x081, or 129. A type is set when (inheritedTypes & type.getValue()) != 0.
 */
package cn.belvatix.be.model.bodystatus;

public class Emotions extends BodyStatusDetail {
    private int inheritedTypes;
    private String custom;

    public int getInheritedTypes() {
        return inheritedTypes;
    }

    public void setInheritedTypes(int inheritedTypes) {
        this.inheritedTypes = inheritedTypes;
    }

    public String getCustom() {
        return custom;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    /**
     * Each value is one bit; inheritedTypes is the sum of the selected ones.
     */
    public enum InheritedEmotionType {
        HAPPY(0x001),
        CALM(0x002),
        FRISKY(0x004),
        MOOD_SWINGS(0x008),
        SAD(0x010),
        IRRITABLE(0x020),
        ANGRY(0x040),
        ANXIOUS(0x080),
        /**
         * SENSITIVE is 0x100, the ninth bit, so all nine constants together give 0x1FF, or 511.
         */
        SENSITIVE(0x100);

        private final int value;

        InheritedEmotionType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
