/*
 * Request bean with fields for an email, a phone number with its country code, a temporary id and
 * a password; nothing here requires which of them is filled or checks that they agree.
 */
package cn.belvatix.be.model;

public class LoginRequest {
    private String email;
    /**
     * Stored exactly as given; this class does no hashing.
     */
    private String password;
    private int countryCode;
    /**
     * A long, so leading zeros of a number are not kept and 0 stands for unset.
     */
    private long phoneNo;
    private String temporaryId;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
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
}
