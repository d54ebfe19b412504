package cn.belvatix.be.auth;

import cn.belvatix.be.exception.BelvatixException;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PasswordUtils {

    /**
     * The form a password is sent and stored in: the lower-case hex SHA-256 of its UTF-8 bytes.
     * A null password throws.
     */
    public static String encryptPassword(String password) throws BelvatixException {
        if (password == null) {
            throw new BelvatixException("password is null");
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new BelvatixException("SHA-256 unavailable", e);
        }
    }
}
