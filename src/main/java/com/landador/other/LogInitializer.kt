/*
 * Sets up logging when androidx.startup runs this initializer. It starts FaceJoyLog, sends
 * ToolException reports to Logger and to Bugly as caught exceptions, and registers activity
 * callbacks on the Application. Those callbacks share a counter of started activities, so
 * FaceJoyLog.changeAppState gets true when the first activity starts and false when the last one
 * stops.
 */
package com.landador.other

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.startup.Initializer
import com.belvatix.android.tool.ToolException
import com.orhanobut.logger.Logger
import com.tencent.bugly.crashreport.CrashReport

class LogInitializer : Initializer<String> {
    /**
     * Counts activities between onStart and onStop. For example, start A goes 0→1 and sends true,
     * start B goes to 2, stop A goes to 1, and stop B goes to 0 and sends false.
     */
    private var resumedCount = 0

    // Tracks started activities to report foreground/background transitions
    private val activityLifecycleCallbacks = object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {
            if (resumedCount == 0) {
                FaceJoyLog.changeAppState(true)
            }
            resumedCount++
        }

        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {
            resumedCount--
            if (resumedCount == 0) {
                FaceJoyLog.changeAppState(false)
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    /**
     * The context is cast to Application, so it must be the application context; the returned
     * string is the value androidx.startup keeps for this initializer.
     */
    override fun create(context: Context): String {
        FaceJoyLog.initialize(context, "Landador", false)
        ToolException.init(false) { tag: String, msg: String, e: Throwable? ->
            Logger.t(tag)
            Logger.e(msg)
            e?.let {
                CrashReport.postCatchedException(it)
            }
        }
        (context as Application).registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
        return "LogInit"
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
