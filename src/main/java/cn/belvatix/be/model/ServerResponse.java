package cn.belvatix.be.model;

public class ServerResponse {
    private Boolean booleanResponse;

    public Boolean getBooleanResponse() {
        return booleanResponse;
    }

    public void setBooleanResponse(Boolean booleanResponse) {
        this.booleanResponse = booleanResponse;
    }
}
