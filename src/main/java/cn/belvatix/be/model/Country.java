package cn.belvatix.be.model;

/**
 * Countries by their telephone country code.
 */
public enum Country {
    CN(86);

    private final int code;

    Country(int code) {
        this.code = code;
    }

    /**
     * An unknown code gives CN.
     */
    public static Country fromCode(int code) {
        for (Country e : values()) {
            if (e.getCode() == code) {
                return e;
            }
        }
        return CN;
    }

    public int getCode() {
        return code;
    }
}
