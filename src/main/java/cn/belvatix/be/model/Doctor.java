/*
 * Class with no fields; it only nests the Level enum, which declares no constants.
 */
package cn.belvatix.be.model;

public class Doctor {

    public enum Level {
    }
}
