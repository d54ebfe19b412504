/*
 * Holds one course record as a mutable bean in which every field has a plain getter and setter
 * that store and return values as given, with no range or null checks. Int fields such as status,
 * type and contentType hold numeric codes, and the nested Status, Type and ContentType enums turn
 * a code into a constant through fromValue and back through getValue. The isDefault field is
 * reached through two accessor pairs, and isMood through a pair carrying Getter and Setter
 * annotations. toString prints every instance field for logging and debugging.
 */
package cn.belvatix.be.model;

import cn.belvatix.be.EnumField;
import cn.belvatix.be.Getter;
import cn.belvatix.be.Setter;
import cn.belvatix.be.aop.SetNullResponse;

import java.util.List;

public class Course {
    /**
     * Format template with a single %d slot, so it needs one integral argument when passed to
     * String.format; a non-integer argument makes String.format throw
     * IllegalFormatConversionException. It is public, static and not final, so any code can
     * replace the template at runtime.
     */
    public static String COURSE_DOCTOR_URL = "https://s.vendor.example/miscs/app/en/manage.html?doctorId=%d";
    private int id;
    private String title;
    private String description;
    private String titleImg;
    private String contentImg;
    private int click;
    private int createTime;
    private int language;
    private int appFlag;
    private int userType;
    /**
     * Holds a raw code with no check; Status below maps 0 to COMING_SOON and 1 to PUBLISHED, and a
     * never-set field reads 0, which Status.fromValue turns into COMING_SOON.
     */
    private int status;
    /**
     * Holds a raw code with no check; Type below maps 0 to FREE and 1 to PRIME, so an unset field
     * reads as FREE through Type.fromValue, and any other number makes fromValue throw.
     */
    private int type;
    /**
     * 视频、文字
     */
    private int contentType;
    /**
     * 主讲人
     */
    private String doctorName;
    /**
     * 主讲人简介
     */
    private String doctorDescription;
    /**
     * 主讲人头像
     */
    private String doctorImage;

    /**
     * Shared by two accessor pairs, getIsDefault/setIsDefault and isDefault/setDefault, so either
     * setter changes what both getters return.
     */
    private boolean isDefault;
    private int totalDetail;

    /**
     * 课程简介
     */
    private String courseDescription;

    /**
     * 作者名字
     */
    private String authorName;

    /**
     * 作者简介
     */
    private String authorDescription;

    /**
     * 作者图片
     */
    private String authorImage;

    /**
     * 咨询医生辅助字段
     */
    private String  doctorUrl;

    /**
     * 排序字段
     */
    private int sortId;

    /**
     * 封面图
     */
    private String coverImage;
    /**
     * 封面背景图
     */
    private String coverBackground;

    /**
     * 封面标题图
     */
    private String titleBackgroundImage;

    /**
     * 虚拟浏览量
     */
    @SetNullResponse
    private int randomClick;

    /**
     * 关联医生id
     */
    private int doctorId;

    /**
     * 过期时间
     */
    private int expiredTimestamp;

    /**
     * Doctor图片
     */
    private String iconUrl;

    /**
     * mood
     */
    private boolean isMood;

    /**
     * 课程简介
     */
    private String introduction;

    /**
     * 包含子课程列表
     */
    private List<Integer> subCourse;

    /**
     * Level 等级
     */
    private int level;

    /**
     * Doctor Level 等级
     */
    @EnumField(Doctor.Level.class)
    private int doctorLevel;

    /**
     * 推荐简介
     */
    private String recommendIntroduction;

    /**
     * 点赞个数
     */
    private int likeCount;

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

    public String getTitleImg() {
        return titleImg;
    }

    public void setTitleImg(String titleImg) {
        this.titleImg = titleImg;
    }

    public String getContentImg() {
        return contentImg;
    }

    public void setContentImg(String contentImg) {
        this.contentImg = contentImg;
    }

    public int getClick() {
        return click;
    }

    public void setClick(int click) {
        this.click = click;
    }

    public int getCreateTime() {
        return createTime;
    }

    public void setCreateTime(int createTime) {
        this.createTime = createTime;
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

    /**
     * Under JavaBeans naming this pair describes a property called isDefault, while
     * isDefault()/setDefault below describe one called default; a bean-based mapper can therefore
     * see two properties backed by this one field.
     */
    public boolean getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTotalDetail() {
        return totalDetail;
    }

    public void setTotalDetail(int totalDetail) {
        this.totalDetail = totalDetail;
    }

    public String getCourseDescription() {
        return courseDescription;
    }

    public void setCourseDescription(String courseDescription) {
        this.courseDescription = courseDescription;
    }

    public String getDoctorName() {
        return doctorName;
    }

    public void setDoctorName(String doctorName) {
        this.doctorName = doctorName;
    }

    public String getDoctorDescription() {
        return doctorDescription;
    }

    public void setDoctorDescription(String doctorDescription) {
        this.doctorDescription = doctorDescription;
    }

    /**
     * Returns the same field as getIsDefault; kept in step with it because both read and write
     * isDefault.
     */
    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public int getRandomClick() {
        return randomClick;
    }

    public void setRandomClick(int randomClick) {
        this.randomClick = randomClick;
    }

    public String getAuthorName() {
        return authorName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public String getAuthorDescription() {
        return authorDescription;
    }

    public void setAuthorDescription(String authorDescription) {
        this.authorDescription = authorDescription;
    }

    public String getAuthorImage() {
        return authorImage;
    }

    public void setAuthorImage(String authorImage) {
        this.authorImage = authorImage;
    }

    public String getDoctorImage() {
        return doctorImage;
    }

    public void setDoctorImage(String doctorImage) {
        this.doctorImage = doctorImage;
    }

    public String getDoctorUrl() {
        return doctorUrl;
    }

    public void setDoctorUrl(String doctorUrl) {
        this.doctorUrl = doctorUrl;
    }

    public int getDoctorId() {
        return doctorId;
    }

    public void setDoctorId(int doctorId) {
        this.doctorId = doctorId;
    }

    public int getExpiredTimestamp() {
        return expiredTimestamp;
    }

    public void setExpiredTimestamp(int expiredTimestamp) {
        this.expiredTimestamp = expiredTimestamp;
    }

    public int getSortId() {
        return sortId;
    }

    public void setSortId(int sortId) {
        this.sortId = sortId;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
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

    public String getTitleBackgroundImage() {
        return titleBackgroundImage;
    }

    public void setTitleBackgroundImage(String titleBackgroundImage) {
        this.titleBackgroundImage = titleBackgroundImage;
    }

    /**
     * By JavaBeans naming, isMood() and setMood describe a property called mood; the annotations
     * on this pair carry the name isMood, the same as the field, instead.
     */
    @Getter("isMood")
    public boolean isMood() {
        return isMood;
    }

    @Setter("isMood")
    public void setMood(boolean mood) {
        isMood = mood;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    /**
     * Returns the stored list reference itself, not a copy, so changes made through it change this
     * course's list; it is null until a setter has run.
     */
    public List<Integer> getSubCourse() {
        return subCourse;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up in
     * this course.
     */
    public void setSubCourse(List<Integer> subCourse) {
        this.subCourse = subCourse;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Plain int access; the field's EnumField annotation names Doctor.Level, but nothing in this
     * getter or the setter checks that the stored number is one of that enum's codes.
     */
    public int getDoctorLevel() {
        return doctorLevel;
    }

    public void setDoctorLevel(int doctorLevel) {
        this.doctorLevel = doctorLevel;
    }

    public String getRecommendIntroduction() {
        return recommendIntroduction;
    }

    public void setRecommendIntroduction(String recommendIntroduction) {
        this.recommendIntroduction = recommendIntroduction;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    /**
     * Concatenates every instance field in declaration order; null strings print as the text null
     * and subCourse prints through the list's own toString, e.g. a list holding 3 and 7 gives
     * subCourse=[3, 7].
     */
    @Override
    public String toString() {
        return "Course{" +
                "id=" + id +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", titleImg='" + titleImg + '\'' +
                ", contentImg='" + contentImg + '\'' +
                ", click=" + click +
                ", createTime=" + createTime +
                ", language=" + language +
                ", appFlag=" + appFlag +
                ", userType=" + userType +
                ", status=" + status +
                ", type=" + type +
                ", contentType=" + contentType +
                ", doctorName='" + doctorName + '\'' +
                ", doctorDescription='" + doctorDescription + '\'' +
                ", doctorImage='" + doctorImage + '\'' +
                ", isDefault=" + isDefault +
                ", totalDetail=" + totalDetail +
                ", courseDescription='" + courseDescription + '\'' +
                ", authorName='" + authorName + '\'' +
                ", authorDescription='" + authorDescription + '\'' +
                ", authorImage='" + authorImage + '\'' +
                ", doctorUrl='" + doctorUrl + '\'' +
                ", sortId=" + sortId +
                ", coverImage='" + coverImage + '\'' +
                ", coverBackground='" + coverBackground + '\'' +
                ", titleBackgroundImage='" + titleBackgroundImage + '\'' +
                ", randomClick=" + randomClick +
                ", doctorId=" + doctorId +
                ", expiredTimestamp=" + expiredTimestamp +
                ", iconUrl='" + iconUrl + '\'' +
                ", isMood=" + isMood +
                ", introduction='" + introduction + '\'' +
                ", subCourse=" + subCourse +
                ", level=" + level +
                ", doctorLevel=" + doctorLevel +
                ", recommendIntroduction='" + recommendIntroduction + '\'' +
                ", likeCount='" + likeCount + '\'' +
                '}';
    }

    /**
     * Status codes for a course: 0 for COMING_SOON and 1 for PUBLISHED; each constant keeps its
     * code in value.
     */
    public enum Status {
        COMING_SOON(0),
        PUBLISHED(1);
        private final int value;

        Status(int value) {
            this.value = value;
        }

        /**
         * Scans values() in declaration order and returns the first constant whose code equals the
         * argument. The Integer is unboxed for ==, so a null argument throws NullPointerException;
         * a code with no constant, e.g. 2, throws IllegalArgumentException with the message
         * Invalid action:2.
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

        /**
         * Inverse of fromValue: because the codes are distinct, fromValue(x.getValue()) gives back
         * x for each constant, e.g. PUBLISHED gives 1 and fromValue(1) gives PUBLISHED.
         */
        public int getValue() {
            return value;
        }
    }

    /**
     * Access codes with the same shape as Status: 0 for FREE and 1 for PRIME, stored in value.
     */
    public enum Type {
        FREE(0),
        PRIME(1);
        private final int value;

        Type(int value) {
            this.value = value;
        }

        /**
         * Same linear lookup as Status.fromValue: fromValue(1) returns PRIME, null throws
         * NullPointerException on unboxing, and any code other than 0 or 1 throws
         * IllegalArgumentException.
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

    /**
     * Content codes 0 to 5; UNKNOWN uses 0, which is also what an int field reads when never set,
     * so an unset code converts to UNKNOWN rather than throwing.
     */
    public enum ContentType {
        UNKNOWN(0),
        Text(1),
        Video(2),
        PPT(3),
        Slide(4),
        HomePage(5);

        private final int value;

        ContentType(int value) {
            this.value = value;
        }

        /**
         * Checks constants in declaration order, e.g. fromValue(3) compares against UNKNOWN, Text
         * and Video before returning PPT; fromValue(6) or a negative code throws
         * IllegalArgumentException, and null throws NullPointerException.
         */
        public static ContentType fromValue(Integer integer) {
            ContentType[] values = values();
            for (ContentType value : values) {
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
