package com.miratec.base.push

import android.app.Activity
import android.app.Application

/**
 * The push service as the app's screens see it.
 */
interface PushInterface {
    /** Starts the push service from the first screen. */
    fun init(activity: Activity)

    /** The device's advertising id, or null when none can be read. */
    fun getAdvertisementId(application: Application): String?
}
