package com.miratec.landador.sensor.convert

import android.app.Activity
import android.content.ComponentName
import android.content.pm.PackageManager

/**
 * Page names for screen tracking: an activity's own manifest label. Activities without a label
 * of their own get null and are not tracked.
 */
class LabelConvert private constructor() {

    companion object {
        private val INSTANCE = LabelConvert()

        fun getInstance() = INSTANCE
    }

    fun convert(activity: Activity, componentName: ComponentName): String? {
        return try {
            val packageManager = activity.packageManager
            val info = packageManager.getActivityInfo(componentName, 0)
            if (info.labelRes == 0 && info.nonLocalizedLabel == null) {
                null
            } else {
                info.loadLabel(packageManager).toString()
            }
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }
}
