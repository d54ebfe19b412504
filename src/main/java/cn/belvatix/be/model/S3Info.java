/*
 * Holds two strings, a key and a secret, named as encrypted; this class stores them as given and
 * decrypts nothing.
 */
package cn.belvatix.be.model;

public class S3Info {
    private String encryptedKey;
    private String encryptedSecret;

    public String getEncryptedKey() {
        return encryptedKey;
    }

    public void setEncryptedKey(String encryptedKey) {
        this.encryptedKey = encryptedKey;
    }

    public String getEncryptedSecret() {
        return encryptedSecret;
    }

    public void setEncryptedSecret(String encryptedSecret) {
        this.encryptedSecret = encryptedSecret;
    }
}
