// Stands in for com.sensorsdata.abtest.SensorsABTest (Sensors Data A/B testing SDK), which the
// Maven registry does not serve. There is no experiment server here, so every fetch answers the
// default value the caller passed, on the main thread, as an SDK does when it gets no result.
package com.sensorsdata.abtest;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SensorsABTest {
    private static final SensorsABTest INSTANCE = new SensorsABTest();

    private SensorsABTestConfigOptions options;

    private SensorsABTest() {
    }

    public static SensorsABTest startWithConfigOptions(Context context, SensorsABTestConfigOptions options) {
        INSTANCE.options = options;
        return INSTANCE;
    }

    public static SensorsABTest shareInstance() {
        return INSTANCE;
    }

    public <T> void fastFetchABTest(String paramName, T defaultValue, int timeoutMillSeconds, OnABTestReceivedData<T> callBack) {
        answer(defaultValue, callBack);
    }

    @SuppressWarnings("unchecked")
    public <T> void fastFetchABTest(SensorsABTestExperiment experiment, OnABTestReceivedData<T> callBack) {
        answer((T) experiment.defaultValue, callBack);
    }

    private static <T> void answer(T value, OnABTestReceivedData<T> callBack) {
        if (callBack == null) return;
        new Handler(Looper.getMainLooper()).post(() -> callBack.onResult(value));
    }
}
