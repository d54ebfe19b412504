/*
 * Mutable bean for one user account: sixteen private fields, each with a getter and setter that
 * store and return the value with no checks. Identity fields (email, phone number with country
 * code, temporary id), a password and verify code, profile data and time values sit side by side,
 * and nothing here enforces which of them are filled. The nested Role and MedicalHistory enums
 * declare no constants.
 */
package cn.belvatix.be.model;

public class User {
    private int id;
    private String email;
    /**
     * A long, so 0 stands for no number and leading zeros are not kept.
     */
    private long phoneNo;
    private int countryCode;
    /**
     * Held as given; User does no hashing of its own.
     */
    private String password;
    private int verifyCode;
    private String temporaryId;
    private String phoneId;
    private String nickname;
    private String registerTimezone;
    /**
     * createTime and birthday are 32-bit ints, so no value above 2147483647 fits; unset ones read
     * 0.
     */
    private int createTime;
    private int birthday;
    /**
     * birthYear is stored apart from birthday; no method keeps the two consistent.
     */
    private int birthYear;
    private String avatarAddress;
    /**
     * country is a free string while countryCode is a separate int; nothing ties one to the other.
     */
    private String country;
    /**
     * An int id that reads 0 when unset; this class never resolves it to an object.
     */
    private int selfMemberId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public int getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(int countryCode) {
        this.countryCode = countryCode;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(int verifyCode) {
        this.verifyCode = verifyCode;
    }

    public String getTemporaryId() {
        return temporaryId;
    }

    public void setTemporaryId(String temporaryId) {
        this.temporaryId = temporaryId;
    }

    public String getPhoneId() {
        return phoneId;
    }

    public void setPhoneId(String phoneId) {
        this.phoneId = phoneId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRegisterTimezone() {
        return registerTimezone;
    }

    public void setRegisterTimezone(String registerTimezone) {
        this.registerTimezone = registerTimezone;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public int getBirthday() {
        return birthday;
    }

    public void setBirthday(int birthday) {
        this.birthday = birthday;
    }

    public int getBirthYear() {
        return birthYear;
    }

    public void setBirthYear(int birthYear) {
        this.birthYear = birthYear;
    }

    public String getAvatarAddress() {
        return avatarAddress;
    }

    public void setAvatarAddress(String avatarAddress) {
        this.avatarAddress = avatarAddress;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public int getSelfMemberId() {
        return selfMemberId;
    }

    public void setSelfMemberId(int selfMemberId) {
        this.selfMemberId = selfMemberId;
    }

    public enum Role {
    }

    public enum MedicalHistory {
    }
}
