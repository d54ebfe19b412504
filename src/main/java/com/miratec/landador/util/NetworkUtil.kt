package com.miratec.landador.util

import android.content.Context
import android.net.ConnectivityManager

/**
 * True when the system reports a connected active network.
 */
@Suppress("DEPRECATION")
fun isNetSystemUsable(context: Context): Boolean {
    val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
    return manager?.activeNetworkInfo?.isConnected == true
}
