package com.miratec.landador

import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.routes.`ARouter$$Root$$landador`
import com.landador.me.MeFragment
import com.miratec.base.const_.ARouterPath
import com.miratec.landador.module_exercise.ExerciseFragment
import com.miratec.module.ui.home.DiaryFragment
import dagger.hilt.android.HiltAndroidApp

/**
 * Application root for Hilt injection; Hilt requires it to extend Hilt_App.
 */
@HiltAndroidApp
class App : Hilt_App(){

    override fun onCreate() {
        super.onCreate()
        ARouter.init(this)
        // ARouter finds its generated groups by scanning dex files, which this host lacks, so the
        // groups are registered here; arouter-compiler cannot mark androidx fragments, so the tab
        // fragments are registered by hand.
        val groups = HashMap<String, Class<out com.alibaba.android.arouter.facade.template.IRouteGroup>>()
        `ARouter$$Root$$landador`().loadInto(groups)
        groups.values.forEach { ARouter.getInstance().addRouteGroup(it.getConstructor().newInstance()) }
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
