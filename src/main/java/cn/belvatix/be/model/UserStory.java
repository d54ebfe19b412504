/*
 * Holds one story record as a mutable bean made of private fields, a getter and setter per field,
 * three nested enums that pair constants with int codes, and a toString. No method computes or
 * checks anything. Each setter assigns its argument directly, so any int is accepted, including
 * one outside the enums' codes. List and object arguments are stored by reference, so later
 * changes to a caller's list show through the getter. Unset fields keep Java defaults: 0 for ints
 * and longs, false for booleans, and null for strings, lists and objects.
 */
package cn.belvatix.be.model;

import cn.belvatix.be.EnumField;
import cn.belvatix.be.Getter;
import cn.belvatix.be.model.tribe.UserFollower;
import cn.belvatix.be.model.tribe.VoteInfo;

import java.util.List;

public class UserStory {
    private int id;
    private String title;
    private String description;
    private String url;
    private int createTime;
    /**
     * click and realClick, like like and realLike below, are separate counters with their own
     * setters; no code here derives one from the other or keeps them in step, so each pair must be
     * updated on its own.
     */
    private int click;
    private int realClick;
    private int like;
    private int realLike;
    private int language;
    private int appFlag;
    private int userType;
    private String place;
    private int status;
    private String content;
    /**
     * The list fields (imageUrls, tags, recommendUserStory, emojiInfos) stay null until a setter
     * runs, and their getters then return null rather than an empty list, so callers that iterate
     * them need a null check.
     */
    private List<String> imageUrls;
    private List<UserStoryTag> tags;
    private int userId;
    private int expiredTimestamp;
    private int comments;
    /**
     * Readable through both getLikedStatus() and isLikedStatus(); both return this same field.
     */
    private boolean likedStatus;
    private List<RecommendUserStory> recommendUserStory;
    private int publishTime;

    /**
     * These user details are held as plain copies on the story; this class does not link them to
     * userId or refresh them when the user changes.
     */
    private String avatarAddress;
    private String userName;
    private boolean userPrimeStatus;

    /**
     * Like likedStatus, this boolean has two readers, getAnonymous() and isAnonymous(), which
     * return the same value.
     */
    private boolean anonymous;

    private int sort;

    /**
     * Tagged with EnumField naming SelectEmoji, but the field is a bare int and setSelectEmoji
     * stores whatever number it receives.
     */
    @EnumField(SelectEmoji.class)
    private int selectEmoji;

    private List<EmojiInfo> emojiInfos;

    private String appVersion;

    private int source;

    private int type;

    private VoteInfo voteInfo;

    /**
     * Unset, this int is 0, which equals Sensitive.Normal's code, not NoSensitive's -1; a story
     * meant to carry NoSensitive needs an explicit setSensitive(Sensitive.NoSensitive.getValue()).
     */
    @EnumField(Sensitive.class)
    private int sensitive;
    
    /**
     * A long, unlike the int counters above, so it can hold a count larger than 2147483647.
     */
    private long totalStory;
    
    /**
     * A long identifier kept apart from the int id; each has its own setter and neither is
     * computed from the other.
     */
    private long snowFlakeId;
    
    /**
     * userRole and followStatus are int codes tagged with enums from other types; the setters
     * store any int without checking it against those enums.
     */
    @EnumField(User.Role.class)
    private int userRole;
    
    @EnumField(UserFollower.Status.class)
    private int followStatus;

    /**
     * Codes run from -1 (NoSensitive) through 2 (MarkSensitiveByOther), read with getValue(). The
     * constants are declared in ascending code order, so ordinal() happens to equal code plus one,
     * but only getValue() returns the stored code.
     */
    public enum Sensitive{
        NoSensitive(-1),Normal(0),MarkSensitiveBySelf(1),MarkSensitiveByOther(2);
        private int value;
        Sensitive(int value){
            this.value=value;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
    /**
     * getValue() gives 0, 1 and 2 in declaration order, and a fresh int field of 0 matches DRAFT.
     * The enum has no lookup method, so turning a stored int back into a constant means scanning
     * values() for a matching getValue().
     */
    public enum Status {
        DRAFT(0),
        PUBLISHED(1),
        DElETE(2);

        private int value;

        Status(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
    /**
     * NORMAL is 0 and VOTE is 1, so an unset type reads as NORMAL. voteInfo is a separate field,
     * and nothing here sets or clears it when type changes.
     */
    public enum Type {
        NORMAL(0),
        VOTE(1);
        private int value;

        Type(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
    }

    public int getClick() {
        return click;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public int getLike() {
        return like;
    }

    public void setLike(int like) {
        this.like = like;
    }

    public int getLanguage() {
        return language;
    }

    public void setLanguage(int language) {
        this.language = language;
    }

    public int getAppFlag() {
        return appFlag;
    }

    public void setAppFlag(int appFlag) {
        this.appFlag = appFlag;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public int getRealClick() {
        return realClick;
    }

    public void setRealClick(int realClick) {
        this.realClick = realClick;
    }

    public int getRealLike() {
        return realLike;
    }

    public void setRealLike(int realLike) {
        this.realLike = realLike;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public List<UserStoryTag> getTags() {
        return tags;
    }

    public void setTags(List<UserStoryTag> tags) {
        this.tags = tags;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getExpiredTimestamp() {
        return expiredTimestamp;
    }

    public void setExpiredTimestamp(int expiredTimestamp) {
        this.expiredTimestamp = expiredTimestamp;
    }

    public int getComments() {
        return comments;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public boolean getLikedStatus() {
        return likedStatus;
    }

    public void setLikedStatus(boolean likedStatus) {
        this.likedStatus = likedStatus;
    }

    public List<RecommendUserStory> getRecommendUserStory() {
        return recommendUserStory;
    }

    public void setRecommendUserStory(List<RecommendUserStory> recommendUserStory) {
        this.recommendUserStory = recommendUserStory;
    }

    public int getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(int publishTime) {
        this.publishTime = publishTime;
    }

    public String getAvatarAddress() {
        return avatarAddress;
    }

    public void setAvatarAddress(String avatarAddress) {
        this.avatarAddress = avatarAddress;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }


    /**
     * Annotated with Getter naming userPrimeStatus, the field this is-prefixed accessor returns.
     */
    @Getter("userPrimeStatus")
    public boolean isUserPrimeStatus() {
        return userPrimeStatus;
    }

    public void setUserPrimeStatus(boolean userPrimeStatus) {
        this.userPrimeStatus = userPrimeStatus;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getSelectEmoji() {
        return selectEmoji;
    }

    public void setSelectEmoji(int selectEmoji) {
        this.selectEmoji = selectEmoji;
    }

    public boolean getAnonymous() {
        return anonymous;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public List<EmojiInfo> getEmojiInfos() {
        return emojiInfos;
    }

    public void setEmojiInfos(List<EmojiInfo> emojiInfos) {
        this.emojiInfos = emojiInfos;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public VoteInfo getVoteInfo() {
        return voteInfo;
    }

    public void setVoteInfo(VoteInfo voteInfo) {
        this.voteInfo = voteInfo;
    }
    /**
     * Second reader for likedStatus, returning the same value as getLikedStatus().
     */
    public boolean isLikedStatus() {
        return likedStatus;
    }

    public boolean isAnonymous() {
        return anonymous;
    }

    public int getSensitive() {
        return sensitive;
    }

    public void setSensitive(int sensitive) {
        this.sensitive = sensitive;
    }
    public long getTotalStory() {
        return totalStory;
    }
    public void setTotalStory(long totalStory) {
        this.totalStory = totalStory;
    }
    public long getSnowFlakeId() {
        return snowFlakeId;
    }
    public void setSnowFlakeId(long snowFlakeId) {
        this.snowFlakeId = snowFlakeId;
    }
    public int getUserRole() {
        return userRole;
    }
    public void setUserRole(int userRole) {
        this.userRole = userRole;
    }
    public int getFollowStatus() {
        return followStatus;
    }
    public void setFollowStatus(int followStatus) {
        this.followStatus = followStatus;
    }

    @Override
    public String toString() {
        // Prints every field, with selectEmoji placed after likedStatus rather than in declaration
        // order. String fields are wrapped in single quotes, so a null title prints as
        // title='null'. Lists and voteInfo print through their own toString, or as null when
        // unset.
        return "UserStory{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", url='" + url + '\'' +
                ", createTime=" + createTime +
                ", click=" + click +
                ", realClick=" + realClick +
                ", like=" + like +
                ", realLike=" + realLike +
                ", language=" + language +
                ", appFlag=" + appFlag +
                ", userType=" + userType +
                ", place='" + place + '\'' +
                ", status=" + status +
                ", content='" + content + '\'' +
                ", imageUrls=" + imageUrls +
                ", tags=" + tags +
                ", userId=" + userId +
                ", expiredTimestamp=" + expiredTimestamp +
                ", comments=" + comments +
                ", likedStatus=" + likedStatus +
                ", selectEmoji=" + selectEmoji +
                ", recommendUserStory=" + recommendUserStory +
                ", publishTime=" + publishTime +
                ", avatarAddress='" + avatarAddress + '\'' +
                ", userName='" + userName + '\'' +
                ", userPrimeStatus=" + userPrimeStatus +
                ", anonymous=" + anonymous +
                ", sort=" + sort +
                ", emojiInfos=" + emojiInfos +
                ", appVersion='" + appVersion + '\'' +
                ", source=" + source +
                ", type=" + type +
                ", voteInfo=" + voteInfo +
                ", sensitive=" + sensitive +
                ", totalStory=" + totalStory +
                ", snowFlakeId=" + snowFlakeId +
                ", userRole=" + userRole +
                ", followStatus=" + followStatus+
                '}';
    }
}
