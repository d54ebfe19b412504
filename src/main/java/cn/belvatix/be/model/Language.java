package cn.belvatix.be.model;

/**
 * Language of the texts the server returns, sent as its int value.
 */
public enum Language {
    CHINESE(0),
    ENGLISH(1),
    TRADITIONAL_CHINESE(2),
    TURKISH(3),
    GERMAN(4),
    SPANISH(5),
    FRENCH(6),
    ITALIAN(7),
    INDONESIAN(8),
    JAPANESE(9),
    PORTUGUESE(10),
    RUSSIAN(11),
    NEDERLANDS(12);

    private final int value;

    Language(int value) {
        this.value = value;
    }

    /**
     * An unknown value gives ENGLISH.
     */
    public static Language fromValue(int value) {
        for (Language e : values()) {
            if (e.getValue() == value) {
                return e;
            }
        }
        return ENGLISH;
    }

    public int getValue() {
        return value;
    }
}
