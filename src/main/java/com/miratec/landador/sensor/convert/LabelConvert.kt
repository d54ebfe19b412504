package com.miratec.landador.sensor.convert

import android.app.Activity
import android.content.ComponentName
import android.content.pm.PackageManager

/**
 * Page name for analytics: the label the manifest gives the activity itself, or null when it
 * has none.
 */
class LabelConvert private constructor() {

    fun convert(activity: Activity, componentName: ComponentName): String? {
        return try {
            val info = activity.packageManager.getActivityInfo(componentName, 0)
            if (info.labelRes == 0 && info.nonLocalizedLabel == null) return null
            info.loadLabel(activity.packageManager)?.toString()?.takeIf { it.isNotEmpty() }
        } catch (e: PackageManager.NameNotFoundException) {
            null
        }
    }

    companion object {
        private val instance = LabelConvert()

        @JvmStatic
        fun getInstance(): LabelConvert = instance
    }
}
