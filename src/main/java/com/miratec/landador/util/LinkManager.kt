/*
 * Sorts link strings into web pages, in-app routes or unknown links and opens them through
 * ARouter. Web links open the common web view activity with the URL, plus the title when they come
 * from a message. Route links become an ARouter path with their query parameters copied into a
 * bundle. Paths marked as needing login go through the activity-cache dependency, which may hold
 * them and send the user to sign-in. Unknown or blank links are dropped.
 */
package com.miratec.landador.util

import android.net.Uri
import android.os.Bundle
import cn.belvatix.be.model.MessageCenterMessage
import com.alibaba.android.arouter.launcher.ARouter
import com.miratec.base.const_.ARouterPath

object LinkManager {
    const val ROUTE_PREFIX = "bmt://route"

    enum class TYPE {
        WEB,
        ROUTE,
        UNKNOWN
    }

    fun handleLink(link: String?) {
        if (link.isNullOrBlank()) {
            return
        }
        // 只处理web 和 route
        when (getTypeFromLink(link)) {
            TYPE.WEB -> {
                handleWeb(link)
            }

            TYPE.ROUTE -> {
                handleRoute(link)
            }

            TYPE.UNKNOWN -> {

            }
        }
    }

    fun handleLink(message: MessageCenterMessage?) {
        if (message == null) {
            return
        }
        val link = message.link
        if (link.isNullOrBlank()) {
            return
        }
        // 只处理web 和 route
        when (getTypeFromLink(link)) {
            TYPE.WEB -> {
                handleWeb(message)
            }

            TYPE.ROUTE -> {
                handleRoute(link)
            }

            TYPE.UNKNOWN -> {

            }
        }
    }

    fun getTypeFromLink(link: String): TYPE {
        val uri = Uri.parse(link)
        val targetScheme = uri.scheme
        if (targetScheme.isNullOrBlank()) {
            return TYPE.UNKNOWN
        }
        if (targetScheme.startsWith("http")) {
            // 以http协议开头
            return TYPE.WEB
        }
        // 其他
        if (targetScheme.startsWith("bmt")) {
            TYPE.values().forEach {
                if (uri.host?.uppercase()?.startsWith(it.name.uppercase()) == true) {
                    return it
                }
            }
        }
        return TYPE.UNKNOWN
    }

    private fun handleWeb(link: String) {
        ARouter.getInstance().build("/common/MiratecWebViewActivity")
            .withString("webViewUrl", link)
            .navigation()
    }

    private fun handleWeb(message: MessageCenterMessage) {
        ARouter.getInstance().build("/common/MiratecWebViewActivity")
            .withString("webViewUrl", message.link)
            .withString("webViewTitle", message.title)
            .navigation()
    }

    private fun handleRoute(link: String) {
        val uri = Uri.parse(link)
        val path = uri.path.orEmpty()
        val queryParamNameList = uri.queryParameterNames
        // 判断path是否存在
        val targetActivityExist = getARouterActivityClass(path) {}
        if (!targetActivityExist) {
            return
        }
        val bundle = Bundle().makeArgs {
            // Every query value is stored as a string, so "?id=5" arrives as the string "5".
            queryParamNameList.forEach { name ->
                it.putString(name, uri.getQueryParameter(name))
            }
        }
        // 需要登录
        if (ARouterPath.isPathNeedLogin(path)) {
            val cacheState = AppActivityCacheDependency.INSTANCE.startActivityOrQueueByArouter(
                path,
                bundle,
                "/main/MainActivity",
                true
            )
            // Only the Cache state opens the sign-in screen; any other state is left to the cache
            // dependency.
            if (cacheState == AppActivityCacheDependency.PendingCacheState.Cache) {
                //跳转登录
                ARouter.getInstance().build("/signin/StartJourneyActivity")
                    .navigation()
            }

        } else {
            ARouter.getInstance().build(path).with(bundle)
                .navigation()
        }
    }

}
