/*
 * Holds one detail record as a mutable bean in which every field has a plain getter and setter
 * that store and return values as given, with no range or null checks. The status and type ints
 * hold codes for the nested Status and Type enums, which convert through fromValue and getValue,
 * and labels holds integer codes whose annotation names CourseLabel. The list fields store and
 * return the caller's list reference, not a copy. toString prints most fields for logging.
 */
package cn.belvatix.be.model;

import cn.belvatix.be.EnumField;
import cn.belvatix.be.aop.SetNullResponse;
import cn.belvatix.be.model.fasting.questions.CourseLabel;

import java.util.List;

public class CourseDetail {

    /**
     * Format template with a %d slot followed by a %s slot, so String.format needs an integral
     * argument and then a value to print as a string, in that order; swapping them throws
     * IllegalFormatConversionException. It is public and not final, so it can be reassigned.
     */
    public static String WORD_URL = "http://s.vendor.example/video_word/%d/%s.json";

    private int id;

    private int courseId;

    private String title;

    private String url;

    /**
     * Within this class the simple name Status resolves to the nested CourseDetail.Status, not
     * Course.Status; both use 0 and 1 for the same names but are distinct enum types.
     */
    @EnumField(Status.class)
    private int status;

    private int createTime;

    private int click;

    private int like;

    private int language;

    private int appFlag;

    private int userType;

    private int type;

    private int recommendIndex;

    private String introduction;

    private String lessonImage;

    @SetNullResponse
    private int randomClick;

    @SetNullResponse
    private int randomLike;

    private String smallVideoUrl;

    private String iconUrl;

    private int sortId;

    private String coverImage;

    private String coverBackground;

    private int contentType;

    private String videoImage;

    /**
     * Null until set, like every list field here; the getter hands back whatever reference the
     * setter stored.
     */
    private List<String> pptImages;

    private List<String> tags;

    private List<String> images;

    private String content;

    /**
     * label list
     */
    @EnumField(CourseLabel.class)
    private List<Integer> labels;
    /**
     * ppt视频
     */
    private String wordVideoUrl;

    /**
     * ppt json
     */
    private String wordUrl;

    private String backgroundColor;

    /**
     * Neither center nor category appears in the toString output below, so their values do not
     * show up wherever that text is used.
     */
    private String center;

    /**
     * By JavaBeans naming, isCategory and setCategory expose this as a boolean property called
     * category.
     */
    private boolean category;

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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public int getCourseId() {
        return courseId;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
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

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getRecommendIndex() {
        return recommendIndex;
    }

    public void setRecommendIndex(int recommendIndex) {
        this.recommendIndex = recommendIndex;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getLessonImage() {
        return lessonImage;
    }

    public void setLessonImage(String lessonImage) {
        this.lessonImage = lessonImage;
    }

    public int getRandomClick() {
        return randomClick;
    }

    public void setRandomClick(int randomClick) {
        this.randomClick = randomClick;
    }

    public int getRandomLike() {
        return randomLike;
    }

    public void setRandomLike(int randomLike) {
        this.randomLike = randomLike;
    }

    public String getSmallVideoUrl() {
        return smallVideoUrl;
    }

    public void setSmallVideoUrl(String smallVideoUrl) {
        this.smallVideoUrl = smallVideoUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getSortId() {
        return sortId;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getCoverBackground() {
        return coverBackground;
    }

    public void setCoverBackground(String coverBackground) {
        this.coverBackground = coverBackground;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public String getVideoImage() {
        return videoImage;
    }

    public void setVideoImage(String videoImage) {
        this.videoImage = videoImage;
    }

    /**
     * Returns the stored list reference directly, so changes made through it alter this object's
     * list.
     */
    public List<String> getPptImages() {
        return pptImages;
    }

    public void setPptImages(List<String> pptImages) {
        this.pptImages = pptImages;
    }

    /**
     * Returns the stored list of label codes as is; the entries are not checked against
     * CourseLabel, so any integer the setter received comes back unchanged.
     */
    public List<Integer> getLabels() {
        return labels;
    }

    public void setLabels(List<Integer> labels) {
        this.labels = labels;
    }

    public String getWordVideoUrl() {
        return wordVideoUrl;
    }

    public void setWordVideoUrl(String wordVideoUrl) {
        this.wordVideoUrl = wordVideoUrl;
    }

    public String getWordUrl() {
        return wordUrl;
    }

    public void setWordUrl(String wordUrl) {
        this.wordUrl = wordUrl;
    }

    public List<String> getTags() {
        return tags;
    }

    public void setTags(List<String> tags) {
        this.tags = tags;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getCenter() {
        return center;
    }

    public void setCenter(String center) {
        this.center = center;
    }

    public boolean isCategory() {
        return category;
    }

    public void setCategory(boolean category) {
        this.category = category;
    }

    /**
     * Prints fields in an order that differs from declaration: wordVideoUrl and wordUrl come right
     * after pptImages, and labels follows tags. Null strings print as null, and lists print
     * through their own toString.
     */
    @Override
    public String toString() {
        return "CourseDetail{" +
                "id=" + id +
                ", courseId=" + courseId +
                ", title='" + title + '\'' +
                ", url='" + url + '\'' +
                ", status=" + status +
                ", createTime=" + createTime +
                ", click=" + click +
                ", like=" + like +
                ", language=" + language +
                ", appFlag=" + appFlag +
                ", userType=" + userType +
                ", type=" + type +
                ", recommendIndex=" + recommendIndex +
                ", introduction='" + introduction + '\'' +
                ", lessonImage='" + lessonImage + '\'' +
                ", randomClick=" + randomClick +
                ", randomLike=" + randomLike +
                ", smallVideoUrl='" + smallVideoUrl + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", sortId=" + sortId +
                ", coverImage='" + coverImage + '\'' +
                ", coverBackground='" + coverBackground + '\'' +
                ", contentType=" + contentType +
                ", videoImage='" + videoImage + '\'' +
                ", pptImages=" + pptImages +
                ", wordVideoUrl='" + wordVideoUrl + '\'' +
                ", wordUrl='" + wordUrl + '\'' +
                ", tags=" + tags +
                ", labels=" + labels +
                ", images=" + images +
                ", content='" + content + '\'' +
                ", backgroundColor='" + backgroundColor + '\'' +
                '}';
    }

    /**
     * Same codes as Course.Status, 0 for COMING_SOON and 1 for PUBLISHED, but a separate type;
     * moving between them goes through the int, e.g.
     * CourseDetail.Status.fromValue(Course.Status.PUBLISHED.getValue()) gives PUBLISHED.
     */
    public enum Status {
        COMING_SOON(0),
        PUBLISHED(1);
        private final int value;

        Status(int value) {
            this.value = value;
        }

        /**
         * Linear scan over values(); the Integer argument is unboxed for ==, so null throws
         * NullPointerException, and any code other than 0 or 1 throws IllegalArgumentException
         * naming the value.
         */
        public static Status fromValue(Integer integer) {
            Status[] values = values();
            for (Status value : values) {
                if (value.getValue() == integer) {
                    return value;
                }
            }
            throw new IllegalArgumentException("Invalid action:" + integer);
        }

        public int getValue() {
            return value;
        }
    }

    /**
     * Access codes matching Course.Type, 0 for FREE and 1 for PRIME, as a type of its own.
     */
    public enum Type {
        FREE(0),
        PRIME(1);
        private final int value;

        Type(int value) {
            this.value = value;
        }

        /**
         * Returns FREE for 0 and PRIME for 1; any other code throws IllegalArgumentException, and
         * null throws NullPointerException when unboxed.
         */
        public static Type fromValue(Integer integer) {
            Type[] values = values();
            for (Type value : values) {
                if (value.getValue() == integer) {
                    return value;
                }
            }
            throw new IllegalArgumentException("Invalid action:" + integer);
        }

        public int getValue() {
            return value;
        }
    }
}
