/*
 * Nothing is declared in this class, so instances hold no state.
 */
package cn.belvatix.be.model;

public class GrayReleaseInfo {
}
