/*
 * Describes another account linked to a user: a type, an accountType, the user id, and the email,
 * phone number or temporary id that identifies it. The nested Type enum supplies int codes, but
 * the fields hold raw ints and nothing here checks that they match one of those codes.
 */
package cn.belvatix.be.model;

public class OtherAccount {
    private int type;
    private int accountType;
    private int userId;
    private String email;
    /**
     * A primitive long, so it cannot be null; 0 is what an unset number reads.
     */
    private long phoneNo;
    private String temporaryId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getAccountType() {
        return accountType;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public long getPhoneNo() {
        return phoneNo;
    }

    public void setPhoneNo(long phoneNo) {
        this.phoneNo = phoneNo;
    }

    public String getTemporaryId() {
        return temporaryId;
    }

    public void setTemporaryId(String temporaryId) {
        this.temporaryId = temporaryId;
    }

    /**
     * type holds OTHER_NORMAL_ACCOUNT or OTHER_TEMPORARY_ACCOUNT; accountType holds the sign-in
     * provider of a normal account.
     */
    public enum Type {
        /**
         * Codes run from 1 to 5, so an unset int field, which reads 0, matches none of them.
         */
        OTHER_NORMAL_ACCOUNT(1),
        OTHER_TEMPORARY_ACCOUNT(2),
        APPLE_ACCOUNT(3),
        FACEBOOK_ACCOUNT(4),
        GMAIL_ACCOUNT(5);

        private final int value;

        Type(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
