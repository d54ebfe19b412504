/*
 * Carries one queued event as plain data: a numeric id, an int type code, a text payload, an int
 * operation code and a debug-environment flag, each set and read through its own accessors. Type
 * and operation are stored as raw ints, and the nested MessageType and Opt enums give names to
 * those codes. Only Opt offers a reverse lookup from an int back to a constant; for MessageType,
 * callers compare against getValue themselves.
 */
package cn.belvatix.be.model.sqs;

public class SqsMessage {

    private boolean debugEnv;
    private long messageId;
    private int messageType;
    private String message;
    private int opt;

    public enum MessageType {

        UNKNOWN(0),
        USER_STORY(1),
        COMMENT(2),
        FOLLOW(3),
        PRODUCT_COMMENT(4);

        private int messageType;

        MessageType(int i) {
            this.messageType = i;
        }

        public int getValue() {
            return messageType;
        }
    }

    public enum Opt {
        UNKNOWN(0),
        UPLOAD(1),
        DELETE(2),
        LIKE(3),
        HIDE(4),
        UPDATE(5),
        COMPLAINT(6),
        VIEW(7),
        VOTE(8),
        FOLLOW(9),
        UPDATE_STATUS(10),
        UPDATE_SORT(11),
        UPDATE_SENSITIVE(12);

        private int opt;

        Opt(int i) {
            this.opt = i;
        }

        public int getValue() {
            return opt;
        }

        /**
         * Changes the code held by the enum constant itself, which is one shared instance, so
         * every later getValue and fromOpt call in the process sees the new code.
         */
        public void setOpt(int opt) {
            this.opt = opt;
        }

        /**
         * Scans the constants in declaration order and returns the first whose code equals opt; a
         * code with no match, such as 13 or -1, gives UNKNOWN rather than null.
         */
        public static Opt fromOpt(int opt) {
            for (Opt o : Opt.values()) {
                if (o.getValue() == opt) {
                    return o;
                }
            }
            return UNKNOWN;
        }
    }

    public long getMessageId() {
        return messageId;
    }

    public void setMessageId(long messageId) {
        this.messageId = messageId;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getOpt() {
        return opt;
    }

    public void setOpt(int opt) {
        this.opt = opt;
    }

    public boolean isDebugEnv() {
        return debugEnv;
    }

    public void setDebugEnv(boolean debugEnv) {
        this.debugEnv = debugEnv;
    }

    @Override
    public String toString() {
        // messageId is printed inside single quotes although it is a long, and a null message
        // prints as 'null'.
        return "SqsMessage{" +
                "debugEnv=" + debugEnv +
                ", messageId='" + messageId + '\'' +
                ", messageType=" + messageType +
                ", message='" + message + '\'' +
                ", opt=" + opt +
                '}';
    }
}
