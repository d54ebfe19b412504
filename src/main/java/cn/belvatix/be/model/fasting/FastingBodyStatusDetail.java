/*
 * Holds a single int timestamp, which reads 0 until setTimestamp runs; this class does not extend
 * BodyStatusDetail.
 */
package cn.belvatix.be.model.fasting;

public class FastingBodyStatusDetail {
    private int timestamp;

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }
}
