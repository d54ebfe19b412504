/*
 * Resolves an ARouter path into route metadata and hands back results only when the route targets
 * an Activity; any exception while building or completing the Postcard is printed and reported as
 * false or null instead of thrown.
 */
package com.miratec.landador.util

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 解析路由，若目标为Activity则回调block并返回true
 */
fun getARouterActivityClass(path: String, block: (card: Postcard) -> Unit): Boolean {
    try {
        val postCard = ARouter.getInstance().build(path)
        // completion must run before type and destination are read, because a freshly built
        // Postcard does not carry them yet.
        LogisticsCenter.completion(postCard)
        if (postCard.type == RouteType.ACTIVITY) {
            block(postCard)
            return true
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return false
}

fun getActivityByARouter(path: String): Class<*>? {
    var destinationClass: Class<*>? = null
    try {
        val postCard = ARouter.getInstance().build(path)
        LogisticsCenter.completion(postCard)
        if (postCard.type == RouteType.ACTIVITY) {
            destinationClass = postCard.destination
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return destinationClass
}
