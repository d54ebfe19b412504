package com.miratec.landador.jpush

import android.app.Activity
import android.app.Application
import com.miratec.base.push.PushInterface
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Provides the push service. Stand-in: the push SDK (JPush) and the advertising-id service are
 * not available on this host, so nothing registers for pushes and no advertising id is read.
 */
@Module
@InstallIn(SingletonComponent::class)
object PushModule {

    @Provides
    @Singleton
    fun providePush(): PushInterface = object : PushInterface {
        override fun init(activity: Activity) {}

        override fun getAdvertisementId(application: Application): String? = null
    }
}
