/*
 * Opens the prime sign-up screen through ARouter; the class is registered under a provider path so
 * other modules can reach it through IPrimeCenter. goToPrimePage builds the postcard, lets the
 * caller adjust it, and can then navigate, recording that the page was shown so hasShownPrimePage
 * can report it.
 */
package com.miratec.prime.arouter

import com.alibaba.android.arouter.facade.annotation.Route
import com.miratec.base.const_.ARouterPath
import android.app.Activity
import android.content.Context

import com.alibaba.android.arouter.facade.Postcard
import com.miratec.base.const_.PrimeSource
import com.miratec.landador.util.getARouterActivityClass
import com.miratec.landador.util.IPrimeCenter

@Route(path = ARouterPath.PrimeProviderPrimeCenter)
class PrimeCenterImpl : IPrimeCenter {
    /**
     * Set only when a navigation is actually started.
     */
    var hasPrimePageShowned = false

    override fun hasShownPrimePage(): Boolean {
        return hasPrimePageShowned
    }

    override fun init(context: Context) {
    }

    override suspend fun goToPrimePage(
        source: PrimeSource,
        activity: Activity?,
        requestCode: Int,
        callback: ((Postcard) -> Unit)?,
        navigation: Boolean
    ) {
        getARouterActivityClass("/prime/PrimeSignUpActivity") { postcard ->
            postcard.withInt("source", source.value)
            callback?.invoke(postcard)
            // With navigation false, the postcard is only configured and the shown flag stays
            // unchanged.
            if (navigation) {
                hasPrimePageShowned = true
                if (activity != null) {
                    postcard.navigation(activity, requestCode)
                } else {
                    postcard.navigation()
                }
            }
        }
    }
}
