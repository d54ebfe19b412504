package cn.belvatix.be.model;

/**
 * Links a guest (temporary) account to an email: the email and the encrypted password the
 * account takes from now on.
 */
public class TemporaryUserBindRequest {
    private String email;
    private String password;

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
}
