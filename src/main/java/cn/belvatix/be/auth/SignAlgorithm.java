package cn.belvatix.be.auth;

/**
 * MAC algorithms a request signature can use; the value is the JCA name.
 */
public enum SignAlgorithm {
    HmacSHA1("HmacSHA1");

    private final String jcaName;

    SignAlgorithm(String jcaName) {
        this.jcaName = jcaName;
    }

    public String getJcaName() {
        return jcaName;
    }
}
