/*
 * Tracks every created Activity in creation order and counts started-but-not-stopped ones, both
 * fed only by its own lifecycle callbacks, so INSTANCE must be registered for those callbacks
 * before the stack or foreground state mean anything. Lookups and finish helpers read the stack,
 * listeners hear only when the visible count crosses zero, and AppExit finishes everything before
 * killing the process. The companion object forwards to INSTANCE and adds a route-path lookup
 * through ARouter.
 */
package com.miratec.landador.util

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.os.Process
import android.util.Log
import java.util.Stack

/**
 * 应用程序Activity管理类：用于Activity管理和应用程序退出
 *
 */
enum class AppManager : Application.ActivityLifecycleCallbacks {
    INSTANCE;

    private val TAG = "AppManager"

    /**
     * 存放Activity的栈
     */
    private val activityStack = Stack<Activity>()

    /**
     * Listeners are notified in the order added; the same listener can be added twice and then
     * gets every call twice, and removal drops one occurrence.
     */
    private val frontStateList = Stack<AppFrontStateListener>()

    /**
     * Incremented in onActivityStarted and decremented in onActivityStopped; above zero means some
     * Activity is visible.
     */
    private var visibleActivityCount = 0

    fun currentActivity(): Activity? {
        // The most recently created Activity that has not been destroyed or cleared from the
        // stack.
        return if (activityStack.isEmpty()) null else activityStack.lastElement()
    }

    fun preActivity(): Activity? {
        // Index size - 2 is the Activity created before the current one; with 0 or 1 tracked
        // Activities the index is -2 or -1 and getOrNull returns null.
        return activityStack.getOrNull(activitySize() - 2)
    }

    fun findActivity(cls: Class<*>?): Activity? {
        if (cls == null) {
            return null
        }
        for (activity in activityStack) {
            // Exact class comparison, so an instance of a subclass of cls is not found.
            if (activity.javaClass == cls) {
                return activity
            }
        }
        return null
    }

    fun activitySize(): Int {
        return activityStack.size
    }

    /**
     * 结束当前Activity（堆栈中最后一个）
     */
    fun finishCurrentActivity() {
        val activity = currentActivity()
        activity?.finish()
    }

    /**
     * 结束给定类外的其它的Activity
     */
    fun finishAllActivityExcept(cls: Class<*>) {
        for (activity in activityStack) {
            if (activity.javaClass != cls) {
                if (!activity.isFinishing) {
                    // Finishing does not remove entries; each leaves the stack later through
                    // onActivityDestroyed.
                    activity.finish()
                }
            }
        }
    }

    /**
     * 结束所有的Activity
     */
    fun finishAllActivity() {
        Log.i(TAG, "finishAllActivity---" + activityStack.size)
        val size = activityStack.size
        for (i in 0 until size) {
            if (null != activityStack[i]) {
                activityStack[i].finish()
            }
        }
        // Cleared right away, so later onActivityDestroyed calls for these Activities remove
        // nothing.
        activityStack.clear()
    }

    /**
     * 退出应用程序
     */
    fun AppExit(context: Context) {
        try {
            Log.i(TAG, "appexit  " + context.packageName)
            finishAllActivity()
            val activityMgr =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityMgr.killBackgroundProcesses(context.packageName)
            Process.killProcess(Process.myPid())
            System.exit(0)
        } catch (e: Exception) {
            Log.i(TAG, "error")
        }
    }

    fun addResumeChangeListener(listener: AppFrontStateListener) {
        this.frontStateList.add(listener)
    }

    fun removeResumeChangeListener(listener: AppFrontStateListener) {
        this.frontStateList.remove(listener)
    }

    fun isAppAtForeground(): Boolean {
        return visibleActivityCount > 0
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activityStack.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
        val inTheForeground = isAppAtForeground()
        visibleActivityCount++
        if (inTheForeground) {
            return
        }
        frontStateList.forEach {
            it.onAppVisibleStateChanged(true)
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
        val wasInTheForeground = isAppAtForeground()
        visibleActivityCount--
        if (!wasInTheForeground || visibleActivityCount > 0) {
            return
        }
        frontStateList.forEach {
            it.onAppVisibleStateChanged(false)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {
        activityStack.remove(activity)
    }

    interface AppFrontStateListener {
        fun onAppVisibleStateChanged(isVisible: Boolean)
    }

    companion object {

        fun currentActivity(): Activity? {
            return INSTANCE.currentActivity()
        }

        fun preActivity(): Activity? {
            return INSTANCE.preActivity()
        }

        fun findActivity(cls: Class<*>?): Activity? {
            if (cls == null) {
                return null
            }
            return INSTANCE.findActivity(cls)
        }

        fun finishAllActivity() {
            INSTANCE.finishAllActivity()
        }

        fun finishAllActivityExcept(cls: Class<*>) {
            INSTANCE.finishAllActivityExcept(cls)
        }

        fun containActivity(routePath: String?): Boolean {
            if (routePath.isNullOrEmpty()) {
                return false
            }
            // A path that does not resolve to an Activity gives a null class, which findActivity
            // turns into false.
            return findActivity(getActivityByARouter(routePath)) != null
        }

        fun addResumeChangeListener(listener: AppFrontStateListener) {
            INSTANCE.addResumeChangeListener(listener)
        }

        fun removeResumeChangeListener(listener: AppFrontStateListener) {
            INSTANCE.removeResumeChangeListener(listener)
        }

        fun isAppAtForeground(): Boolean {
            return INSTANCE.isAppAtForeground()
        }
    }
}
