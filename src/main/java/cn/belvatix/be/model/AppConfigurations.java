/*
 * Bundles several configuration parts in one object: gray release info, the list of A/B tests, a
 * configuration setting, the list of configuration triggers and the user's subscription status. It
 * holds no logic of its own. Each part is set and read independently through its own accessor, and
 * any part left unset stays null.
 */
package cn.belvatix.be.model;

import cn.belvatix.be.model.subscription.SubscriptionStatus;

import java.util.List;

public class AppConfigurations {
    /**
     * Each reference starts null and is stored exactly as passed to its setter, so the lists are
     * kept as the same objects the caller supplied.
     */
    private GrayReleaseInfo grayReleaseInfo;
    private List<ABTest> abTestList;
    private ConfigurationSetting configurationSetting;
    private List<ConfigurationTrigger> configurationTriggerList;
    /**
     * 订阅状态
     */
    private SubscriptionStatus subscriptionStatus;

    public GrayReleaseInfo getGrayReleaseInfo() {
        return grayReleaseInfo;
    }

    public void setGrayReleaseInfo(GrayReleaseInfo grayReleaseInfo) {
        this.grayReleaseInfo = grayReleaseInfo;
    }

    public List<ABTest> getAbTestList() {
        return abTestList;
    }

    public void setAbTestList(List<ABTest> abTestList) {
        this.abTestList = abTestList;
    }

    public ConfigurationSetting getConfigurationSetting() {
        return configurationSetting;
    }

    public void setConfigurationSetting(ConfigurationSetting configurationSetting) {
        this.configurationSetting = configurationSetting;
    }

    public List<ConfigurationTrigger> getConfigurationTriggerList() {
        return configurationTriggerList;
    }

    public void setConfigurationTriggerList(List<ConfigurationTrigger> configurationTriggerList) {
        this.configurationTriggerList = configurationTriggerList;
    }

    public SubscriptionStatus getSubscriptionStatus() {
        return subscriptionStatus;
    }

    public void setSubscriptionStatus(SubscriptionStatus subscriptionStatus) {
        this.subscriptionStatus = subscriptionStatus;
    }

    /**
     * Builds its text from the nested objects' own toString output, so the detail shown depends on
     * those classes.
     */
    @Override
    public String toString() {
        return "AppConfigurations{" +
                "grayReleaseInfo=" + grayReleaseInfo +
                ", abTestList=" + abTestList +
                ", configurationSetting=" + configurationSetting +
                ", configurationTriggerList=" + configurationTriggerList +
                ", subscriptionStatus=" + subscriptionStatus +
                '}';
    }
}
