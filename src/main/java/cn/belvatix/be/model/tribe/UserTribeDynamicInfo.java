/*
 * Holds one user's tribe dynamic: a base-info object plus separate message lists for posts and
 * activities. It has only getters, setters and toString, and every field stays null until set.
 */
package cn.belvatix.be.model.tribe;

import cn.belvatix.be.model.InteractiveMessage;

import java.util.List;

public class UserTribeDynamicInfo {
    private UserTribeDynamicBaseInfo userTribeDynamicBaseInfo; //用户基本信息
    private List<InteractiveMessage> postMessage; //帖子
    private List<InteractiveMessage> activityMessage; //活动

    public UserTribeDynamicBaseInfo getUserTribeDynamicBaseInfo() {
        return userTribeDynamicBaseInfo;
    }

    public void setUserTribeDynamicBaseInfo(UserTribeDynamicBaseInfo userTribeDynamicBaseInfo) {
        this.userTribeDynamicBaseInfo = userTribeDynamicBaseInfo;
    }

    /**
     * Returns the stored list itself, so a caller that adds to or removes from it changes this
     * object's contents too.
     */
    public List<InteractiveMessage> getPostMessage() {
        return postMessage;
    }

    public void setPostMessage(List<InteractiveMessage> postMessage) {
        this.postMessage = postMessage;
    }

    public List<InteractiveMessage> getActivityMessage() {
        return activityMessage;
    }

    public void setActivityMessage(List<InteractiveMessage> activityMessage) {
        this.activityMessage = activityMessage;
    }

    @Override
    public String toString() {
        // Null fields print as "null", and the lists print through List.toString, so each message
        // shows via its own toString.
        return "UserTribeDynamicInfo{" +
                "userTribeDynamicBaseInfo=" + userTribeDynamicBaseInfo +
                ", postMessage=" + postMessage +
                ", activityMessage=" + activityMessage +
                '}';
    }

}
