package cn.belvatix.be.exception;

/**
 * Checked failure of the client's auth helpers (password hashing, request signing).
 */
public class BelvatixException extends Exception {

    public BelvatixException(String message, Throwable cause) {
        super(message, cause);
    }
}
