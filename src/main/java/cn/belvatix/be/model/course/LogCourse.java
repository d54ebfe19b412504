/*
 * Pairs a BodyStatus with the list of CourseInfo given for it and an int medical history code;
 * HomeRecommendCourse holds a list of these pairs. It is plain mutable state, and toString prints
 * all three fields.
 */
package cn.belvatix.be.model.course;

import cn.belvatix.be.EnumField;
import cn.belvatix.be.model.CourseInfo;
import cn.belvatix.be.model.User;
import cn.belvatix.be.model.bodystatus.BodyStatus;

import java.util.List;

public class LogCourse {

  private BodyStatus bodyStatus;

  private List<CourseInfo> courseInfoList;

  /**
   * The annotation names User.MedicalHistory as the enum for this int, but the field accepts any
   * int, and a value that was never set reads as 0.
   */
  @EnumField(User.MedicalHistory.class)
  private int medicalHistory;

  public BodyStatus getBodyStatus() {
    return bodyStatus;
  }

  public void setBodyStatus(BodyStatus bodyStatus) {
    this.bodyStatus = bodyStatus;
  }

  public List<CourseInfo> getCourseInfoList() {
    return courseInfoList;
  }

  public void setCourseInfoList(List<CourseInfo> courseInfoList) {
    this.courseInfoList = courseInfoList;
  }

  public int getMedicalHistory() {
    return medicalHistory;
  }

  public void setMedicalHistory(int medicalHistory) {
    this.medicalHistory = medicalHistory;
  }

  @Override
  public String toString() {
    return "LogCourse{" +
        "bodyStatus=" + bodyStatus +
        ", courseInfoList=" + courseInfoList +
        ", medicalHistory=" + medicalHistory +
        '}';
  }
}
