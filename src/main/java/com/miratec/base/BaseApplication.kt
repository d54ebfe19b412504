/*
 * Base Application that publishes itself through a static instance and relays lifecycle events to
 * registered callbacks. Callbacks run in the order they were registered. An onCreate callback
 * added after onCreate has run is never called.
 */
package com.miratec.base

import android.app.Application
import android.content.res.Configuration
import com.miratec.base.tools.callback.Callback

open class BaseApplication : Application() {

    private val configChangeList = mutableListOf<Callback<Configuration>>()

    private val applicationOnCreateList = mutableListOf<Callback<BaseApplication>>()

    init {
        // Set during construction, so the instance is readable before onCreate.
        instance = this
    }

    override fun onCreate() {
        super.onCreate()
        applicationOnCreateList.forEach {
            it.call(this)
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        configChangeList.forEach {
            it.call(newConfig)
        }
    }

    fun addConfigurationChanged(callback: Callback<Configuration>) {
        configChangeList.add(callback)
    }

    fun removeConfigurationChanged(callback: Callback<Configuration>) {
        configChangeList.remove(callback)
    }

    /**
     * There is no matching remove, and registering after onCreate has no effect.
     */
    fun addOnCreateCallback(callback: Callback<BaseApplication>) {
        applicationOnCreateList.add(callback)
    }

    companion object {
        lateinit var instance: BaseApplication
    }
}
