/*
 * Inline extensions for fetching A/B test values. The Activity fast fetch forwards straight to
 * SensorsDataManager with a 3000 ms default timeout. The Fragment variant delegates to its host
 * Activity. The Activity property variant builds the user's common properties, overlays caller
 * extras and forwards them to SensorsDataManager.propertyABTest.
 */
@file:JvmName("SensorsUtilKt")

package com.miratec.landador.sensor

import android.app.Activity

import androidx.fragment.app.Fragment

import com.miratec.base.BaseApplication
import com.sensorsdata.abtest.OnABTestReceivedData

inline fun <reified T> Activity.fastFetchABTest(
    experimentName: String,
    defaultValue: T? = null,
    timeoutMillSeconds:Int=3000,
    callback: OnABTestReceivedData<T>
) {
    SensorsDataManager.fastFetchABTest(experimentName, defaultValue,timeoutMillSeconds, callback)
}


inline fun <reified T> Fragment.propertyFastFetchABTest(
    experimentName: String,
    defaultValue: T? = null,
    extraPropertyMap: Map<String, Any>? =null,
    callback: OnABTestReceivedData<T>
) {
    // A detached fragment has no activity, so no fetch happens and the callback is never called.
    this.activity?.propertyFastFetchABTest(experimentName, defaultValue, extraPropertyMap, callback)
}


inline fun <reified T> Activity.propertyFastFetchABTest(
    experimentName: String,
    defaultValue: T? = null,
    extraPropertyMap: Map<String, Any>? =null,
    callback: OnABTestReceivedData<T>
) {
    val commonProperties = ToolABTest.getCommonProperties(
        BaseApplication.instance,
        SensorsDataManager.getInstance().userRepository
    )
    // Extras replace common properties with the same key; passing abcountry overrides the stored
    // country.
    extraPropertyMap?.let {
        for ((k, v) in it) {
            commonProperties[k] = v
        }
    }
    SensorsDataManager.propertyABTest(experimentName, defaultValue,commonProperties,callback)
}
