/*
 * Declares a class with no fields, constructors or methods of its own.
 */
package cn.belvatix.be.model;

public class UserStoryTag {
}
