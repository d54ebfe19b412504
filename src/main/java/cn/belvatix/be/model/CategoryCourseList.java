/*
 * Groups courses under one category: an int category code, its display name and the course list.
 * The nested CourseCategory enum maps the codes 0 to 24 to named categories. TTTCourseCategory
 * lists a subset of those codes and answers membership through categoryInCourse.
 */
package cn.belvatix.be.model;

import cn.belvatix.be.EnumField;

import java.util.List;

public class CategoryCourseList {

    /**
     * Holds a CourseCategory code as an int; courseCategoryName is stored separately and is not
     * derived from the code here, so the two can disagree if only one of them is set.
     */
    @EnumField(CourseCategory.class)
    private int courseCategory;

    private String courseCategoryName;

    private List<Course> courses;

    public int getCourseCategory() {
        return courseCategory;
    }

    public void setCourseCategory(int courseCategory) {
        this.courseCategory = courseCategory;
    }

    public List<Course> getCourses() {
        return courses;
    }

    public void setCourses(List<Course> courses) {
        this.courses = courses;
    }

    public String getCourseCategoryName() {
        return courseCategoryName;
    }

    public void setCourseCategoryName(String courseCategoryName) {
        this.courseCategoryName = courseCategoryName;
    }

    @Override
    public String toString() {
        return "CategoryCourseList{" +
                "courseCategory=" + courseCategory +
                ", courseCategoryName='" + courseCategoryName + '\'' +
                ", courses=" + courses +
                '}';
    }


    public enum CourseCategory {
        Unknown(0),
        Fertility(1),                //生育力
        Nutrients(2),
        Mental_Health(3),
        Pregnant(4),
        Periods(5),
        Normal(6),
        Painful(7),
        PCOS(8),
        PMS(9),
        Ovulation(10),
        SexAndRelationships(11),
        Mood(12),
        YourCyclePhases(13),
        OrgasmsAndPleasure(14),
        AboutYourCycle(15),
        HealthConcerns(16),
        Lifestyle(17),
        PregnantFaster(18),
        Conception(19),
        ReasonsForInfertility(20),
        IntroduceCBT(21),                           // TTA:CBT(认知-行为)疗法入门
        CognitiveDistortions(22),                   // TTA:认知误区
        Procrastination(23),                        // TTA:拖延症
        EmbraceAnxiety(24);                         // TTA:拥抱焦虑

        private int value;

        CourseCategory(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        /**
         * Any code outside 0 to 24 returns Unknown; the Integer argument is unboxed for the
         * comparison, so null throws NullPointerException.
         */
        public static CourseCategory fromValue(Integer value) {
            for (CourseCategory courseCategory : values()) {
                if (courseCategory.value == value) {
                    return courseCategory;
                }
            }
            return Unknown;
        }
    }



    /**
     * Reuses the numbers of the same-named CourseCategory constants (5, 6, 7, 9, 10, 11, 12) and
     * leaves out 8 (PCOS); a category added to this subset must keep the same number it has in
     * CourseCategory.
     */
    public enum TTTCourseCategory {
        Periods(5),
        Normal(6),
        Painful(7),
        PMS(9),
        Ovulation(10),
        SexAndRelationships(11),
        Mood(12);

        private int value;

        TTTCourseCategory(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }

        /**
         * Linear scan over the subset: categoryInCourse(9) is true, while categoryInCourse(8) and
         * categoryInCourse(1) are false.
         */
        public static boolean categoryInCourse(int category) {
            for (TTTCourseCategory courseCategory : values()) {
                if (courseCategory.getValue() == category) {
                    return true;
                }
            }
            return false;
        }
    }
}
