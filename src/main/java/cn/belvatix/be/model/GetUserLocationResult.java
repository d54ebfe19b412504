/*
 * Pairs a url string with an int user id; both are set and read without checks, starting null and
 * 0.
 */
package cn.belvatix.be.model;

public class GetUserLocationResult {
    private String url;
    private int userId;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
