/*
 * Pair of old and new password, fixed in the constructor; with no setters, neither value can
 * change after construction.
 */
package cn.belvatix.be.model;

/**
 * Both passwords are sent encrypted (PasswordUtils.encryptPassword).
 */
public class UpdatePasswordRequest {
    private String oldPassword;
    private String newPassword;

    public UpdatePasswordRequest(String oldPassword, String newPassword) {
        this.oldPassword = oldPassword;
        this.newPassword = newPassword;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }
}
