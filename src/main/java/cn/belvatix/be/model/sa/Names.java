/*
 * A holder class whose only member is the nested PlatformType enum, with the single constant
 * Android.
 */
package cn.belvatix.be.model.sa;

public class Names {

    public enum PlatformType {
        Android
    }
}
