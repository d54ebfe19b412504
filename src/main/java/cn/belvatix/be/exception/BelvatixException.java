package cn.belvatix.be.exception;

/**
 * A failure in the shared server code (signing, password encryption).
 */
public class BelvatixException extends Exception {

    public BelvatixException(String message) {
        super(message);
    }

    public BelvatixException(String message, Throwable cause) {
        super(message, cause);
    }
}
