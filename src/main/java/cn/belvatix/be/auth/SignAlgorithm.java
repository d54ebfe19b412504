package cn.belvatix.be.auth;

/**
 * Signature algorithms; each name is the JCA Mac algorithm name.
 */
public enum SignAlgorithm {
    HmacSHA1
}
