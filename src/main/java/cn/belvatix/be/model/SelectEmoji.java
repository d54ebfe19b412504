/*
 * Enum that declares no constants, so values() returns an empty array.
 */
package cn.belvatix.be.model;

public enum SelectEmoji {
}
