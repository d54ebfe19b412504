/*
 * Request bean carrying an email or a country code and phone number, a verification code and the
 * new password; all five fields are set and read without checks.
 */
package cn.belvatix.be.model;

public class ResetPasswordRequest {
    private String email;
    private int countryCode;
    private long phoneNo;
    /**
     * verifyCode is an int, so a code written with leading zeros, such as 0123, is stored as 123.
     */
    private int verifyCode;
    private String password;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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

    public int getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(int verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
