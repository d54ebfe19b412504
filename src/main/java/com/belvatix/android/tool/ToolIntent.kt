/*
 * Builds system settings intents for this app's package and starts them; a null context returns
 * without doing anything.
 */
package com.belvatix.android.tool

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object ToolIntent {
    /** Opens the system page of this app. */
    fun jumpToAppDetail(context: Context?) {
        context ?: return
        // The package URI tells the details page which app to show, and NEW_TASK lets a context
        // that is not an Activity start it.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", context.packageName, null))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /** Opens the system notification settings of this app. */
    fun jumpToNotificationSetting(context: Context?) {
        context ?: return
        // The notification page takes the package as the EXTRA_APP_PACKAGE extra rather than as
        // intent data.
        val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
