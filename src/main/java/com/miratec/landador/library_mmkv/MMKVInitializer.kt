/*
 * Registers the shared DefaultMMKVManager instance with AndroidX App Startup, initializing it with
 * the supplied context and declaring no prerequisite initializers.
 */
package com.miratec.landador.library_mmkv

import android.content.Context
import androidx.startup.Initializer
import com.miratec.landador.mmkv.DefaultMMKVManager
import com.miratec.landador.mmkv.ILocalSave

class MMKVInitializer : Initializer<ILocalSave> {

    override fun create(context: Context): ILocalSave = DefaultMMKVManager.INSTANCE.also {
        it.initMMKV(context)
    }

    override fun dependencies() = listOf<Class<out Initializer<*>>>()
}
