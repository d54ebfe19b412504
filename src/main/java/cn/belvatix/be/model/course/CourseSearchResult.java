/*
 * Groups course search output into three lists of CourseSearchInfo: searchCourse, relatedCourse
 * and mayLikeCourse. Each list is stored and returned by reference, with no copy and no null
 * check, and toString prints all three.
 */
package cn.belvatix.be.model.course;

import java.util.List;

public class CourseSearchResult {

  private List<CourseSearchInfo> searchCourse;

  private List<CourseSearchInfo> relatedCourse;

  private List<CourseSearchInfo> mayLikeCourse;

  public List<CourseSearchInfo> getSearchCourse() {
    return searchCourse;
  }

  public void setSearchCourse(List<CourseSearchInfo> searchCourse) {
    this.searchCourse = searchCourse;
  }

  public List<CourseSearchInfo> getRelatedCourse() {
    return relatedCourse;
  }

  public void setRelatedCourse(List<CourseSearchInfo> relatedCourse) {
    this.relatedCourse = relatedCourse;
  }

  public List<CourseSearchInfo> getMayLikeCourse() {
    return mayLikeCourse;
  }

  public void setMayLikeCourse(List<CourseSearchInfo> mayLikeCourse) {
    this.mayLikeCourse = mayLikeCourse;
  }

  @Override
  public String toString() {
    return "CourseSearchResult{" +
        "searchCourse=" + searchCourse +
        ", relatedCourse=" + relatedCourse +
        ", mayLikeCourse=" + mayLikeCourse +
        '}';
  }
}
