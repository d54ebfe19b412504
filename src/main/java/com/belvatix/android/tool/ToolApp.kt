/*
 * Checks through ActivityManager whether this app's own process is currently marked as foreground.
 */
package com.belvatix.android.tool

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.os.Process

object ToolApp {
    /**
     * True when this app's process is the foreground one.
     */
    fun isAppOnForeground(activity: Activity?): Boolean {
        // A null activity, or a service that does not cast to ActivityManager, returns false at
        // once.
        val manager = activity?.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            ?: return false
        // Only the entry whose pid equals this process counts; a null process list yields null,
        // and == true turns that into false.
        return manager.runningAppProcesses?.any {
            it.pid == Process.myPid() &&
                it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        } == true
    }
}
