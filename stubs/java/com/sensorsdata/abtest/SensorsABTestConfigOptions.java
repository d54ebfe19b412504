// Stands in for com.sensorsdata.abtest.SensorsABTestConfigOptions (Sensors Data A/B testing SDK),
// which the Maven registry does not serve: holds the results URL the app passes at start.
package com.sensorsdata.abtest;

public class SensorsABTestConfigOptions {
    final String url;

    public SensorsABTestConfigOptions(String url) {
        this.url = url;
    }
}
