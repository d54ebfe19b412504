package com.miratec.landador.jpush

import android.app.Activity
import android.app.Application
import com.drake.channel.sendTag
import com.miratec.base.Constant
import com.miratec.base.const_.EventTag
import com.miratec.base.push.PushInterface
import com.miratec.landador.mmkv.DefaultMMKVManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.UUID
import javax.inject.Singleton

/**
 * Provides the push service. Stand-in: the push SDK (JPush) and the advertising-id service are
 * not available on this host. Its init does the SDK's registration: a registration id made once
 * and kept under JG_PUSH_TOKEN, then the updateJGToken tag, as the SDK's registration callback
 * would; no advertising id is read.
 */
@Module
@InstallIn(SingletonComponent::class)
object PushModule {

    @Provides
    @Singleton
    fun providePush(): PushInterface = object : PushInterface {
        override fun init(activity: Activity) {
            val regId = DefaultMMKVManager.INSTANCE.getString(Constant.JG_PUSH_TOKEN, "")
                .takeUnless { it.isNullOrEmpty() } ?: UUID.randomUUID().toString().replace("-", "")
            DefaultMMKVManager.INSTANCE.put(Constant.JG_PUSH_TOKEN, regId)
            sendTag(EventTag.updateJGToken)
        }

        override fun getAdvertisementId(application: Application): String? = null
    }
}
