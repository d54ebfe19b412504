/*
 * Creates and configures the SensorsDataManager singleton during androidx.startup. It builds a
 * user repository from the application and initializes the singleton with the server URL, the app
 * channel and that repository. When the application is a BaseApplication, it also registers a
 * listener that re-registers super properties after every configuration change. Declaring
 * MMKVInitializer as a dependency makes androidx.startup run that initializer before this one, and
 * create returns the same singleton it configured.
 */
package com.miratec.landador.sensor.initializer

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import androidx.startup.Initializer
import com.miratec.base.BaseApplication
import com.miratec.base.tools.callback.Callback
import com.miratec.landador.library_mmkv.MMKVInitializer
import com.miratec.landador.sensor.SensorsDataManager
import com.miratec.landador.util.CommonUtil
import com.miratec.user.di.UserRepositoryModule

class SensorsInitializer : Initializer<SensorsDataManager> {
    override fun create(context: Context): SensorsDataManager {
        // The cast throws if the supplied context is not an Application, so this initializer
        // depends on receiving the application context.
        val application = context as Application
        val userRepository = UserRepositoryModule.provideUserRepository(application)
        SensorsDataManager.getInstance().init(
            application, SA_SERVER_URL, CommonUtil.getAppChannel(application), userRepository
        )
        // Other Application types get no configuration listener, so super properties are never
        // refreshed on configuration changes for them.
        if (application is BaseApplication) {
            application.addConfigurationChanged(object : Callback<Configuration> {
                override fun call(config: Configuration) {
                    // The captured context is the same object as application, so each callback
                    // re-registers against the application.
                    SensorsDataManager.getInstance().registerSuperProperties(context)
                }
            })
        }
        return SensorsDataManager.getInstance()
    }

    override fun dependencies(): List<Class<out Initializer<*>>> {
        // androidx.startup completes MMKVInitializer before calling create here.
        return listOf<Class<out Initializer<*>>>(MMKVInitializer::class.java)
    }

    companion object {
        val SA_SERVER_URL: String = "https://sa.example/sa?project=default"
    }
}
