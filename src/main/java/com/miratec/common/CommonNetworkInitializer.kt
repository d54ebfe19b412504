/*
 * Configures the shared Retrofit client at startup: base URL, app flag, request language and
 * network-state tracking. It also keeps the request language in step with later configuration
 * changes.
 */
package com.miratec.common

import android.content.Context
import android.content.res.Configuration

import androidx.startup.Initializer

import cn.belvatix.be.model.AppFlag

import com.miratec.base.BaseApplication
import com.miratec.base.MiratecHost
import com.miratec.base.tools.callback.Callback
import com.miratec.base.tools.network.NetworkLiveData
import com.miratec.landador.library_mmkv.MMKVInitializer
import com.miratec.landador.mmkv.DefaultMMKVManager
import com.miratec.landador.util.LanguageManager
import com.belvatix.android.common_network.RetrofitManager

class CommonNetworkInitializer : Initializer<String> {
    override fun create(context: Context): String {
        RetrofitManager.init("LandadorNet", false, context)
        resetNetworkHost()
        RetrofitManager.setLanguage(LanguageManager.getLanguage(context))
        NetworkLiveData.instance.init(context)
        // The language callback is only registered when the context is the BaseApplication
        // subclass.
        if (context is BaseApplication) {
            context.addConfigurationChanged(object : Callback<Configuration> {
                override fun call(config: Configuration) {
                    RetrofitManager.setLanguage(LanguageManager.getLanguage(context))
                }
            })
        }
        return "CommonNetwork"
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        // MMKV must be ready before resetNetworkHost reads the stored host.
        return listOf(MMKVInitializer::class.java)
    }

    companion object {
        /**
         * Public so the host can be switched later. A stored host overrides the release one, and
         * the base URL is built as https, then the host, then /v1/.
         */
        fun resetNetworkHost() {
            val host = DefaultMMKVManager.INSTANCE.getString(
                "host", MiratecHost.RELEASE.host
            )!!

            RetrofitManager.baseUrl = "https://$host/v1/"
            RetrofitManager.setAppFlag(AppFlag.LANDADOR)
        }
    }
}
