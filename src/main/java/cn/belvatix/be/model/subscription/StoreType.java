/*
 * Names payment store sources by fixed int codes, with fromValue mapping a code back to its
 * constant.
 */
package cn.belvatix.be.model.subscription;

public enum StoreType {
    UNKNOWN(0),
    APP_STORE(1),
    GOOGLE_PLAY(2),
    WECHAT_PAY(3),
    ALIPAY(4),
    SHOPIFY(5),
    STRIPE(6);

    private int value;

    StoreType(int value) {
        this.value = value;
    }

    /**
     * An unmatched code such as 7 gives UNKNOWN; a null argument throws NullPointerException when
     * it is unboxed for the comparison.
     */
    public static StoreType fromValue(Integer i) {
        for (StoreType type : StoreType.values()) {
            if (type.value == i) return type;
        }
        return UNKNOWN;
    }

    public int getValue() {
        return value;
    }
}
