package com.miratec.landador

import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.landador.me.MeFragment
import com.miratec.base.const_.ARouterPath
import com.miratec.landador.module_exercise.ExerciseFragment
import com.miratec.landador.util.AppActivityCacheDependency
import com.miratec.landador.util.AppManager
import com.miratec.module.ui.home.DiaryFragment
import dagger.hilt.android.HiltAndroidApp

/**
 * Application root for Hilt injection; Hilt requires it to extend Hilt_App.
 */
@HiltAndroidApp
class App : Hilt_App(){

    override fun onCreate() {
        super.onCreate()
        // The activity stack ("finish all", current activity) and log-in-gated links follow every
        // activity's lifecycle.
        registerActivityLifecycleCallbacks(AppManager.INSTANCE)
        registerActivityLifecycleCallbacks(AppActivityCacheDependency.INSTANCE)
        // ARouter finds its generated route maps by scanning dex files, which this host lacks, so
        // they are registered before init the way its build plugin registers them (init then
        // finds its own interceptor service); arouter-compiler cannot mark androidx fragments, so
        // the tab fragments are registered by hand.
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        listOf("Root", "Providers").forEach { kind ->
            listOf("landador", "arouterapi").forEach { module ->
                register.invoke(null, "com.alibaba.android.arouter.routes.ARouter\$\$$kind\$\$$module")
            }
        }
        ARouter.init(this)
        listOf(
            ARouterPath.ExerciseFragment to ExerciseFragment::class.java,
            ARouterPath.RecordFragment to DiaryFragment::class.java,
            ARouterPath.MeFragment to MeFragment::class.java
        ).forEach { (path, fragment) ->
            ARouter.getInstance().addRouteGroup { atlas ->
                atlas[path] = RouteMeta.build(RouteType.FRAGMENT, fragment, path, path.split("/")[1], -1, Int.MIN_VALUE)
            }
        }
    }
}
