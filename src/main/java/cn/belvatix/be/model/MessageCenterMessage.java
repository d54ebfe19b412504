/*
 * Bean for one message: id, push id, status, title, content, link and a map of extra string data.
 * The map has no getter of its own; getExtendInfo reads one entry by key, and two nested enums
 * give int codes for type and status.
 */
package cn.belvatix.be.model;

import java.util.Map;

public class MessageCenterMessage {
    private int id;
    private String pushId;
    /**
     * status is a raw int; Status maps UNREAD to 0 and READ to 1, but nothing here converts
     * between them.
     */
    private int status;
    private String title;
    private String content;
    private String link;
    private Map<String, String> extendInfo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    /**
     * One entry of the message's extra data (for example "imageUrl"), or null.
     */
    public String getExtendInfo(String key) {
        // Guards only a null map: with no map set any key gives null, and a missing key also gives
        // null, so the caller cannot tell the two apart.
        return extendInfo == null ? null : extendInfo.get(key);
    }

    public void setExtendInfo(Map<String, String> extendInfo) {
        this.extendInfo = extendInfo;
    }

    public enum Type {
        NOTIFICATION(1);

        private final int value;

        Type(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    public enum Status {
        UNREAD(0),
        READ(1);

        private final int value;

        Status(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
