/*
 * Plain data holder pairing an int experiment id with a string expression; they start at 0 and
 * null until set.
 */
package cn.belvatix.be.model;

public class ABTest {
    private int experimentId;
    private String expression;

    public int getExperimentId() {
        return experimentId;
    }

    public void setExperimentId(int experimentId) {
        this.experimentId = experimentId;
    }

    public String getExpression() {
        return expression;
    }

    public void setExpression(String expression) {
        this.expression = expression;
    }
}
