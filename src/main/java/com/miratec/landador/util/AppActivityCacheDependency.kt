/*
 * Holds Activity launch requests until an Activity of a given dependency class exists, then starts
 * them. A request arrives either as ARouter paths, resolved into classes and an Intent, or
 * directly as classes and an Intent. It starts at once when there is no dependency or AppManager
 * already tracks one; otherwise it is queued or dropped. As a lifecycle callback,
 * onActivityCreated retries queued requests whose dependency matches, and onActivityDestroyed
 * empties the queue once AppManager tracks no Activities.
 */
package com.miratec.landador.util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.miratec.base.BaseApplication

/**
 * 目标Activity依赖的Activity存在时直接启动，否则缓存，待依赖的Activity创建后再启动
 */
enum class AppActivityCacheDependency : Application.ActivityLifecycleCallbacks {
    INSTANCE;

    private val TAG = "AppActivityCacheDependency"
    /**
     * Read when INSTANCE is first touched, so BaseApplication.instance must already be set; being
     * an application context, it needs FLAG_ACTIVITY_NEW_TASK to start activities.
     */
    private val context =
            BaseApplication.instance.applicationContext
    /**
     * Queued requests in arrival order; a request whose dependency never appears stays here until
     * the queue is cleared.
     */
    private val pendingQueue = ArrayList<PendingActivity>()

    /**
     * 通过路由设置一个目标Activity和匹配的依赖Activity，如果依赖的Activity存在，则直接跳转
     * 成功跳转后返回PendingCacheState.Consumed，反之缓存到待启动队列后返回PendingCacheState.Cache
     */
    fun startActivityOrQueueByArouter(
            targetActivityPath: String?,
            targetActivityBundle: Bundle?,
            dependencyActivityPath: String?,
            queueIfNotSatisfy: Boolean
    ): PendingCacheState {
        if (targetActivityPath.isNullOrEmpty()) {
            return PendingCacheState.Invalid
        }

        var targetPageClass: Class<out Activity>? = null
        getARouterActivityClass(targetActivityPath) {
            targetPageClass = it.destination as Class<out Activity>
        }
        if (targetPageClass == null) {
            return PendingCacheState.Invalid
        }

        var depActivityClass: Class<out Activity>? = null
        // A dependency path that does not resolve to an Activity leaves depActivityClass null, so
        // the target then starts immediately instead of waiting.
        if (dependencyActivityPath != null) {
            getARouterActivityClass(dependencyActivityPath) {
                depActivityClass = it.destination as Class<out Activity>
            }
        }

        val intent = Intent().also {
            if (targetActivityBundle != null) {
                it.putExtras(targetActivityBundle)
            }
            // The !! is required because a var captured by the lambda cannot be smart-cast; the
            // null check above guarantees it.
            it.setClass(context, targetPageClass!!)
        }
        return startActivityOrQueue(targetPageClass, intent, depActivityClass, queueIfNotSatisfy)
    }

    /**
     * 设置一个目标Activity和匹配的依赖Activity，如果依赖的Activity存在，则直接跳转
     * 成功跳转后返回PendingCacheState.Consumed，反之缓存到待启动队列后返回PendingCacheState.Cache
     */
    fun startActivityOrQueue(
            targetActivity: Class<out Activity>?,
            targetActivityIntent: Intent?,
            dependencyActivity: Class<out Activity>?,
            queueIfNotSatisfy: Boolean
    ): PendingCacheState {
        if (targetActivity == null || targetActivityIntent == null) {
            return PendingCacheState.Invalid
        }
        if (dependencyActivity == null || AppManager.findActivity(dependencyActivity) != null) {
            startActivityWrapper(targetActivityIntent)
            return PendingCacheState.Consumed
        } else {
            if (queueIfNotSatisfy) {
                pendingQueue.add(
                        PendingActivity(
                                targetActivity,
                                targetActivityIntent,
                                dependencyActivity
                        )
                )
                return PendingCacheState.Cache
            }
            return PendingCacheState.Discard
        }
    }

    private fun startActivityWrapper(targetActivityIntent: Intent) {
        if ((targetActivityIntent.flags and Intent.FLAG_ACTIVITY_NEW_TASK) == 0) {
            targetActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(targetActivityIntent)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val iterator = pendingQueue.iterator()
        while (iterator.hasNext()) {
            val pendingActivity = iterator.next()
            val dependencyActivity = pendingActivity.dependencyActivity
            // Matching uses isInstance, so a subclass of the dependency also counts, while
            // AppManager.findActivity in the retry needs the exact class. The retry starts the
            // target only if AppManager has already recorded this Activity; otherwise it returns
            // Discard and the request stays queued.
            if (dependencyActivity == null || !dependencyActivity.isInstance(activity)) {
                continue
            }
            val pendingCacheState =
                    startActivityOrQueue(
                            pendingActivity.targetActivity,
                            pendingActivity.targetActivityIntent,
                            dependencyActivity,
                            false
                    )
            // Only one request starts per created Activity: with A and B both waiting on X,
            // creating X starts A and removes it, and B waits for the next X.
            if (pendingCacheState == PendingCacheState.Invalid || pendingCacheState == PendingCacheState.Consumed) {
                iterator.remove()
                break
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (AppManager.INSTANCE.activitySize() == 0) {
            // 没有Activity了，清空所有未启动的activity
            pendingQueue.clear()
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    /**
     * 启动请求的处理结果
     */
    enum class PendingCacheState {
        /**
         * Invalid means no target or intent, or the path is not an Activity route; Consumed means
         * started; Cache means queued; Discard means the dependency is missing and nothing was
         * queued.
         */
        Invalid, Consumed, Cache, Discard
    }

    private class PendingActivity(
            val targetActivity: Class<out Activity>,
            val targetActivityIntent: Intent,
            val dependencyActivity: Class<out Activity>?
    )

}
