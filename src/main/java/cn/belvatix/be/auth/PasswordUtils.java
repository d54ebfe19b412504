package cn.belvatix.be.auth;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import cn.belvatix.be.exception.BelvatixException;

public final class PasswordUtils {

    private PasswordUtils() {
    }

    /**
     * The form a password is sent and stored in: the lowercase hex SHA-256 of its UTF-8 bytes.
     * After log-in the same value is the key that signs requests.
     */
    public static String encryptPassword(String password) throws BelvatixException {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new BelvatixException("SHA-256 unavailable", e);
        }
    }
}
