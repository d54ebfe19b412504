/*
 * A holder class whose only member is a nested enum with the single constant Unknown.
 */
package cn.belvatix.be.model.sa;

public class ClientSaNames {

    public enum EnterPrimeCenterChannel {
        Unknown
    }
}
