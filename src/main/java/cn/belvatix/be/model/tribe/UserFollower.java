/*
 * A holder class whose only member is a nested Status enum that has no constants.
 */
package cn.belvatix.be.model.tribe;

public class UserFollower {

    public enum Status {
    }
}
