/*
 * Carries one int user id, 0 until the setter is called.
 */
package cn.belvatix.be.model;

public class CreateUserResult {
    private int userId;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
