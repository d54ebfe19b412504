/*
 * Routes callers to a prime-page provider registered with ARouter at
 * "/prime/provider/PrimeCenter", which the companion looks up again on each call. The companion
 * functions forward to that provider's methods. When no matching provider resolves, every call
 * does nothing and hasShownPrimePage reports false.
 */
package com.miratec.landador.util

import android.app.Activity
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.miratec.base.const_.PrimeSource

interface IPrimeCenter : IProvider {

    companion object {
        /**
         * The safe cast turns a missing or differently typed provider into null instead of
         * throwing.
         */
        private fun getPrimeCenterProvider(): IPrimeCenter? {
            return ARouter.getInstance()
                .build("/prime/provider/PrimeCenter")
                .navigation() as? IPrimeCenter
        }
        suspend fun goToPrimePage(
            source: PrimeSource,
            activity: Activity? = null,
            requestCode: Int = 0,
            callback: ((Postcard) -> Unit)? = null
        ) {
            getPrimeCenterProvider()?.goToPrimePage(
                source = source,
                activity = activity,
                requestCode = requestCode,
                callback = callback,
            )
        }

        /**
         * This forwards like goToPrimePage, but with no activity, request code 0 and navigation
         * set to false.
         */
        suspend fun getPrimePage(
            source: PrimeSource,
            callback: ((Postcard) -> Unit)? = null
        ) {
            getPrimeCenterProvider()?.goToPrimePage(
                source = source,
                activity = null,
                requestCode = 0,
                callback = callback,
                navigation = false,
            )
        }

        fun hasShownPrimePage(): Boolean {
            return getPrimeCenterProvider()?.hasShownPrimePage() ?: false
        }
    }

    /**
     * The navigation flag defaults to true, and getPrimePage is the only caller here that passes
     * false.
     */
    suspend fun goToPrimePage(
        source: PrimeSource,
        activity: Activity? = null,
        requestCode: Int = 0,
        callback: ((Postcard) -> Unit)? = null,
        navigation: Boolean = true
    )

    fun hasShownPrimePage(): Boolean
}
