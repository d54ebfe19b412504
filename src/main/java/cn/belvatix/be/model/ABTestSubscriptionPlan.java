/*
 * Carries the subscription offer shown for an A/B test: a list of SubscriptionPlans plus a page
 * URL and a background image URL, filled through plain setters and read through getters. The
 * nested Url enum maps an integer type code to a default page URL template. The three static
 * strings hold default product identifiers, one per store channel.
 */
package cn.belvatix.be.model;

import cn.belvatix.be.model.subscription.SubscriptionPlans;

import java.util.List;

public class ABTestSubscriptionPlan {

    /**
     * Default product identifiers are static fields, shared by the whole process rather than held
     * per instance, and are used as the opaque strings they are.
     */
    public static String DEFAULT_FEMOMETER_APP_STORE_PRODUCT_ID = "com.btang.thermometer.prime2.free_trial_monthly";
    public static String DEFAULT_FEMOMETER_GOOGLE_PLAY_PRODUCT_ID = "com.btang.thermometer.prime1.free_trial_monthly";
    public static String DEFAULT_FEMOMETER_WECHAT_PRODUCT_ID = "146739";

    private List<SubscriptionPlans> subscriptionPlans;
    private String url;
    /**
     * 背景图
     */
    private String backgroundUrl;

    public List<SubscriptionPlans> getSubscriptionPlans() {
        return subscriptionPlans;
    }

    public void setSubscriptionPlans(List<SubscriptionPlans> subscriptionPlans) {
        this.subscriptionPlans = subscriptionPlans;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    @Override
    public String toString() {
        return "ABTestSubscriptionPlan{" +
                "subscriptionPlans=" + subscriptionPlans +
                ", url='" + url + '\'' +
                ", backgroundUrl='" + backgroundUrl + '\'' +
                '}';
    }


    /**
     * Each constant pairs a type code with a URL template holding one %s slot, which a caller must
     * fill, for example with String.format, before the URL can be used.
     */
    public enum Url {
        DEFAULT_TTC_URL(1, "https://cdn.example/miscs/femometer-app/%s/abtest_prime_ttc.html"),
        DEFAULT_TTA_URL(2, "https://cdn.example/miscs/femometer-app/%s/abtest_prime_tta.html"),
        DEFAULT_TTT_URL(4, "https://cdn.example/miscs/femometer-app/%s/abtest_prime_ttt.html"),
        DEFAULT_PREGNANCY_DETECTION_URL(8, "https://cdn.example/miscs/femometer-app/%s/abtest_prime_pregnancy.html");

        private int type;
        private String url;

        Url(int type, String url) {
            this.type = type;
            this.url = url;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Exact-match lookup by type code; any other value falls back to DEFAULT_TTC_URL, so
         * fromValue(3) returns DEFAULT_TTC_URL even though 3 is the sum of the codes 1 and 2.
         */
        public static Url fromValue(int value) {
            for (Url e : values()) {
                if (e.getType() == value) {
                    return e;
                }
            }
            return DEFAULT_TTC_URL;
        }
    }
}
