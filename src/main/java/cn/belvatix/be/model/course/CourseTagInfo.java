/*
 * Describes a course tag by id, type, userType, search count, key string and hot value, and
 * supplies default tag keys for each user type. getDefaultTag builds those defaults from three
 * nested enums: it lowercases each constant name to make a key. The separate Type enum maps three
 * names to the int codes 0 to 2.
 */
package cn.belvatix.be.model.course;

import com.google.common.collect.Lists;

import java.util.List;

public class CourseTagInfo {

  private int id;

  private int type;

  private int userType;

  private int searchCount;

  private String tagKey;

  private int hot;

  /**
   * Switches on userType: 1 takes TagOfTTC, 2 and 4 share TagOfTTT, 8 takes TagOfPregnancy, and
   * any other value, including 0, reaches the empty default and returns an empty list. Keys come
   * out in enum declaration order, so userType 8 gives six strings beginning
   * "content_courses_tag167" and "content_courses_tag153". Each call builds a new list.
   */
  public static List<String> getDefaultTag(int userType) {
    List<String> list = Lists.newArrayList();
    switch (userType) {
      case 1:
        for (TagOfTTC tagOfTTC : TagOfTTC.values()) {
          // name().toLowerCase() turns CONTENT_COURSES_TAG182 into content_courses_tag182, so
          // renaming or reordering a constant changes the keys returned and their order.
          list.add(tagOfTTC.name().toLowerCase());
        }
        break;
      case 2:
      case 4:
        for (TagOfTTT tagOfTTT : TagOfTTT.values()) {
          list.add(tagOfTTT.name().toLowerCase());
        }
        break;
      case 8:
        for (TagOfPregnancy tagOfPregnancy : TagOfPregnancy.values()) {
          list.add(tagOfPregnancy.name().toLowerCase());
        }
        break;
      default:
    }
    return list;
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public int getSearchCount() {
    return searchCount;
  }

  public void setSearchCount(int searchCount) {
    this.searchCount = searchCount;
  }

  public String getTagKey() {
    return tagKey;
  }

  public void setTagKey(String tagKey) {
    this.tagKey = tagKey;
  }

  public int getHot() {
    return hot;
  }

  public void setHot(int hot) {
    this.hot = hot;
  }

  public int getUserType() {
    return userType;
  }

  public void setUserType(int userType) {
    this.userType = userType;
  }

  /**
   * value is not final, so setValue changes the single shared constant, and every user of that
   * constant sees the new code.
   */
  public enum Type {
    UNKNOWN(0),FIRST(1), SECOND(2);

    private int value;

    Type(int value) {
      this.value = value;
    }

    public int getValue() {
      return value;
    }

    public void setValue(int value) {
      this.value = value;
    }
  }

  public enum TagOfTTT {
    CONTENT_COURSES_TAG1,
    CONTENT_COURSES_TAG2,
    CONTENT_COURSES_TAG3,
    CONTENT_COURSES_TAG6,
    CONTENT_COURSES_TAG188,
    CONTENT_COURSES_TAG5,
    CONTENT_COURSES_TAG8,
    CONTENT_COURSES_TAG7,
    CONTENT_COURSES_TAG10,
    CONTENT_COURSES_TAG12
  }

  /**
   * Several keys, such as content_courses_tag1 and content_courses_tag182, appear in more than one
   * of these enums, so default lists for different user types overlap.
   */
  public enum TagOfTTC {
    CONTENT_COURSES_TAG182,
    CONTENT_COURSES_TAG44,
    CONTENT_COURSES_TAG130,
    CONTENT_COURSES_TAG159,
    CONTENT_COURSES_TAG49,
    CONTENT_COURSES_TAG1,
    CONTENT_COURSES_TAG2,
    CONTENT_COURSES_TAG3,
    CONTENT_COURSES_TAG7,
    CONTENT_COURSES_TAG104
  }

  public enum TagOfPregnancy {
    CONTENT_COURSES_TAG167,
    CONTENT_COURSES_TAG153,
    CONTENT_COURSES_TAG49,
    CONTENT_COURSES_TAG111,
    CONTENT_COURSES_TAG182,
    CONTENT_COURSES_TAG104,
  }
}
