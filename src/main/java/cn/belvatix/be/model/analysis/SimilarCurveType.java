/*
 * Declares an enum with no constants, so values() returns an empty array.
 */
package cn.belvatix.be.model.analysis;

public enum SimilarCurveType {
}
