/*
 * Holds a list of string key/value pairs; the class offers no lookup by key and does not stop two
 * pairs from sharing a key.
 */
package cn.belvatix.be.model;

import java.util.List;

public class ConfigurationSetting {
    /**
     * Null until set; the setter keeps the caller's list, not a copy.
     */
    private List<KeyValuePair> keyValuePairs;

    public List<KeyValuePair> getKeyValuePairs() {
        return keyValuePairs;
    }

    public void setKeyValuePairs(List<KeyValuePair> keyValuePairs) {
        this.keyValuePairs = keyValuePairs;
    }

    /**
     * The keys the app reads; a pair's key holds the constant's name.
     */
    public enum KeyType {
        APPSFLYER_USER_ID_ENCRYPT_KEY,
        RANKING_SWITCH
    }

    /**
     * Static nested, so a pair can be built without an enclosing setting; both strings start null.
     */
    public static class KeyValuePair {
        private String key;
        private String value;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
