/*
 * Assembles a home course recommendation from a list of LogCourse groups, each pairing a
 * BodyStatus with its courses, plus a separate list of CourseInfo and a redDot string. It only
 * stores these references, and toString prints all three fields through each element's own
 * toString.
 */
package cn.belvatix.be.model.course;

import cn.belvatix.be.model.CourseInfo;

import java.util.List;

public class HomeRecommendCourse {

  private List<LogCourse> logCourseList;

  private List<CourseInfo> phaseCourseInfoList;

  private String redDot;

  public List<LogCourse> getLogCourseList() {
    return logCourseList;
  }

  public void setLogCourseList(List<LogCourse> logCourseList) {
    this.logCourseList = logCourseList;
  }

  public List<CourseInfo> getPhaseCourseInfoList() {
    return phaseCourseInfoList;
  }

  public void setPhaseCourseInfoList(List<CourseInfo> phaseCourseInfoList) {
    this.phaseCourseInfoList = phaseCourseInfoList;
  }

  public String getRedDot() {
    return redDot;
  }

  public void setRedDot(String redDot) {
    this.redDot = redDot;
  }

  @Override
  public String toString() {
    return "HomeRecommendCourse{" +
        "logCourseList=" + logCourseList +
        ", phaseCourseInfoList=" + phaseCourseInfoList +
        ", redDot='" + redDot + '\'' +
        '}';
  }
}
