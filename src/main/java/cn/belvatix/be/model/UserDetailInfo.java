/*
 * Carries one User together with its UserAppInfo as a single object; either reference stays null
 * until its setter runs.
 */
package cn.belvatix.be.model;

public class UserDetailInfo {
    private User user;
    private UserAppInfo userAppInfo;

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public UserAppInfo getUserAppInfo() {
        return userAppInfo;
    }

    public void setUserAppInfo(UserAppInfo userAppInfo) {
        this.userAppInfo = userAppInfo;
    }
}
