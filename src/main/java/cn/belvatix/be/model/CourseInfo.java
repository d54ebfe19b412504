/*
 * Declares nothing inside, so every instance is without any data.
 */
package cn.belvatix.be.model;

public class CourseInfo {
}
