/*
 * Wraps a Boolean and an Integer result; both are boxed, so either can be null, and unboxing a
 * null into boolean or int throws NullPointerException.
 */
package cn.belvatix.be.model;

public class ServerResponse {
    private Boolean booleanResponse;
    private Integer intResponse;

    public Boolean getBooleanResponse() {
        return booleanResponse;
    }

    public void setBooleanResponse(Boolean booleanResponse) {
        this.booleanResponse = booleanResponse;
    }

    public Integer getIntResponse() {
        return intResponse;
    }

    public void setIntResponse(Integer intResponse) {
        this.intResponse = intResponse;
    }
}
