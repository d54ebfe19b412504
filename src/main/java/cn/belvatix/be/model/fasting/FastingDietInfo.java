/*
 * Carries one meal entry of a fasting body-status record: what was eaten, when, free text, photo
 * links, and five rating codes, each tied by EnumField to a nested enum. Every nested enum maps
 * its constants to int codes with 0 as its Unknown constant, and its fromValue turns a stored code
 * back into a constant.
 */
package cn.belvatix.be.model.fasting;

import cn.belvatix.be.EnumField;

import java.util.List;

public class FastingDietInfo extends FastingBodyStatusDetail {

    private List<String> diets;

    private int dietTimestamp;

    /**
     * Stored as the enum's int code rather than the constant, so a default of 0 reads back as the
     * Unknown constant through fromValue.
     */
    @EnumField(FullType.class)
    private int fullType;

    @EnumField(QuantityType.class)
    private int quantityType;

    @EnumField(EatType.class)
    private int eatType;

    @EnumField(MealType.class)
    private int mealType;

    @EnumField(FeelType.class)
    private int feelType;

    private String custom;

    private List<String> photoUrls;

    public int getDietTimestamp() {
        return dietTimestamp;
    }

    public void setDietTimestamp(int dietTimestamp) {
        this.dietTimestamp = dietTimestamp;
    }

    public List<String> getDiets() {
        return diets;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show here;
     * setPhotoUrls behaves the same.
     */
    public void setDiets(List<String> diets) {
        this.diets = diets;
    }

    public int getFullType() {
        return fullType;
    }

    public void setFullType(int fullType) {
        this.fullType = fullType;
    }

    public int getMealType() {
        return mealType;
    }

    public void setMealType(int mealType) {
        this.mealType = mealType;
    }

    public int getEatType() {
        return eatType;
    }

    public void setEatType(int eatType) {
        this.eatType = eatType;
    }

    public int getQuantityType() {
        return quantityType;
    }

    public void setQuantityType(int quantityType) {
        this.quantityType = quantityType;
    }

    public int getFeelType() {
        return feelType;
    }

    public void setFeelType(int feelType) {
        this.feelType = feelType;
    }

    public String getCustom() {
        return custom;
    }

    public void setCustom(String custom) {
        this.custom = custom;
    }

    public List<String> getPhotoUrls() {
        return photoUrls;
    }

    public void setPhotoUrls(List<String> photoUrls) {
        this.photoUrls = photoUrls;
    }

    @Override
    public String toString() {
        // Prints only dietTimestamp, diets and fullType; the other codes, custom and photoUrls do
        // not appear.
        return "FastingDietInfo{" +
                "dietTimestamp=" + dietTimestamp +
                ", diets=" + diets +
                ", fullType=" + fullType +
                '}';
    }

    public enum FullType {
        UNKNOWN(0), NOT_AT_ALL(1), A_LITTLE(2), TOTALLY_FULL(3);
        private int value;

        private FullType(int value) {
            this.value = value;
        }

        /**
         * Linear scan comparing codes: fromValue(2) gives A_LITTLE, while an unmatched code such
         * as 7 gives UNKNOWN; a null argument throws NullPointerException on unboxing.
         */
        public static FullType fromValue(Integer value) {
            for (FullType status : FullType.values()) {
                if (status.getValue() == value) return status;
            }
            return UNKNOWN;
        }

        public int getValue() {
            return value;
        }
    }

    public enum MealType {
        Unknown(0), Breakfast(1), Lunch(2), Dinner(3), Snack(4);
        private int value;

        private MealType(int value) {
            this.value = value;
        }

        /**
         * Same lookup as FullType; for example 4 gives Snack, and anything outside 0 to 4 gives
         * Unknown.
         */
        public static MealType fromValue(Integer value) {
            for (MealType status : MealType.values()) {
                if (status.getValue() == value) return status;
            }
            return Unknown;
        }

        public int getValue() {
            return value;
        }
    }

    public enum EatType {
        /**
         * Mixed here has code 3, as does FeelType.Mixed, but they are different constants; which
         * one a stored 3 stands for depends on the field it sits in.
         */
        Unknown(0), Good(1), Bad(2), Mixed(3);
        private int value;

        private EatType(int value) {
            this.value = value;
        }

        public static EatType fromValue(Integer value) {
            for (EatType status : EatType.values()) {
                if (status.getValue() == value) return status;
            }
            return Unknown;
        }

        public int getValue() {
            return value;
        }
    }

    public enum QuantityType {
        /**
         * QuantityType.Good is 2 while EatType.Good is 1, so equal names do not mean equal codes.
         */
        Unknown(0), Little(1), Good(2), Full(3);
        private int value;

        QuantityType(int value) {
            this.value = value;
        }

        public static QuantityType fromValue(Integer value) {
            for (QuantityType status : QuantityType.values()) {
                if (status.getValue() == value) return status;
            }
            return Unknown;
        }

        public int getValue() {
            return value;
        }
    }

    public enum FeelType {
        Unknown(0), Great(1), Nothing(2), Mixed(3);
        private int value;

        FeelType(int value) {
            this.value = value;
        }

        /**
         * Same exact-match lookup; 3 gives Mixed.
         */
        public static FeelType fromValue(Integer value) {
            for (FeelType status : FeelType.values()) {
                if (status.getValue() == value) return status;
            }
            return Unknown;
        }

        public int getValue() {
            return value;
        }
    }
}
