// Stands in for com.sensorsdata.abtest.OnABTestReceivedData (Sensors Data A/B testing SDK), which
// the Maven registry does not serve: the callback that receives an experiment's value.
package com.sensorsdata.abtest;

public interface OnABTestReceivedData<T> {
    void onResult(T result);
}
