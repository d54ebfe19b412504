/*
 * Mutable bean for one ad entry: seven private fields, each read and written only through its
 * matching getter and setter, with no checks on any value. The two boolean fields are read by
 * getCloseFlag and getActivity, named with get rather than is.
 */
package cn.belvatix.be.model;

public class Ad {
    private int id;
    private String imageUrl;
    private String link;
    private int displayTimes;
    private boolean closeFlag;
    private boolean activity;
    /**
     * duration and displayTimes are plain ints with no unit or range checked here; unset, they
     * read 0.
     */
    private int duration;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getDisplayTimes() {
        return displayTimes;
    }

    public void setDisplayTimes(int displayTimes) {
        this.displayTimes = displayTimes;
    }

    public boolean getCloseFlag() {
        return closeFlag;
    }

    public void setCloseFlag(boolean closeFlag) {
        this.closeFlag = closeFlag;
    }

    public boolean getActivity() {
        return activity;
    }

    public void setActivity(boolean activity) {
        this.activity = activity;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
