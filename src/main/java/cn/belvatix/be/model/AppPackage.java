/*
 * Pairs the binary information of an app package with the list of version records attached to it,
 * as a plain holder whose toString prints both parts.
 */
package cn.belvatix.be.model;

import java.util.List;

public class AppPackage {
    private AppBinaryInfo appBinaryInfo;
    private List<AppVersionInfo> appVersionInfoList;

    public AppBinaryInfo getAppBinaryInfo() {
        return appBinaryInfo;
    }

    public void setAppBinaryInfo(AppBinaryInfo appBinaryInfo) {
        this.appBinaryInfo = appBinaryInfo;
    }

    public List<AppVersionInfo> getAppVersionInfoList() {
        return appVersionInfoList;
    }

    public void setAppVersionInfoList(List<AppVersionInfo> appVersionInfoList) {
        this.appVersionInfoList = appVersionInfoList;
    }

    @Override
    public String toString() {
        return "AppPackage{" +
                "appBinaryInfo=" + appBinaryInfo +
                ", appVersionInfoList=" + appVersionInfoList +
                '}';
    }
}
