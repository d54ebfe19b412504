/*
 * Turns Android connectivity callbacks into a LiveData stream of NetworkInfo values through one
 * shared instance. A caller first hands a Context to init, which fetches the ConnectivityManager.
 * When the first observer attaches, onActive registers the nested callback, and onInactive
 * unregisters it when the last observer leaves. Each callback posts a new NetworkInfo to the
 * companion instance, pairing a state with a transport type. The two getters read back whatever
 * value was posted last.
 */
package com.miratec.base.tools.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.ConnectivityManager.NetworkCallback
import android.net.LinkProperties
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.util.Log

import androidx.lifecycle.LiveData

class NetworkLiveData : LiveData<NetworkInfo>() {

    companion object {
        private const val TAG = "NetworkLiveData"

        /**
         * Callbacks post to this object, since NetworkCallbackImpl is a nested class with no
         * reference to any other NetworkLiveData.
         */
        val instance: NetworkLiveData = NetworkLiveData()
    }

    private var manager: ConnectivityManager? = null
    private var request: NetworkRequest = NetworkRequest.Builder().build()
    private var networkCallBack: NetworkCallback =
        NetworkCallbackImpl()

    /**
     * Must run before the first observer becomes active; while manager is null, onActive and
     * onInactive skip registration.
     */
    fun init(context: Context) {
        manager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    class NetworkCallbackImpl : NetworkCallback() {
        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            Log.d(TAG, "网络已连接")
            // The type is carried over from the last posted value: WIFI stays WIFI until
            // onCapabilitiesChanged posts a fresh one, and it is null before any value exists.
            instance.postValue(NetworkInfo(NetworkState.AVAILABLE, instance.getNetworkChannel()))
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            Log.d(TAG, "网络已断开")
            // Reports NONE only when no other network is still the active one.
            val active = instance.manager?.activeNetwork
            if (active != null && active != network) return
            instance.postValue(NetworkInfo(NetworkState.NONE, instance.getNetworkChannel()))
        }

        override fun onLosing(network: Network, maxMsToLive: Int) {
            super.onLosing(network, maxMsToLive)
            Log.d(TAG, "网络onLosing")
        }

        override fun onUnavailable() {
            super.onUnavailable()
            Log.d(TAG, "网络onUnavailable")
            instance.postValue(NetworkInfo(NetworkState.UNAVAILABLE, instance.getNetworkChannel()))
        }

        override fun onCapabilitiesChanged(
            network: Network,
            networkCapabilities: NetworkCapabilities
        ) {
            super.onCapabilitiesChanged(network, networkCapabilities)
            // Transports other than Wi-Fi and cellular post nothing, so the last value stays in
            // place.
            if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                Log.d(TAG, "WIFI已连接")
                instance.postValue(NetworkInfo(NetworkState.AVAILABLE, NetworkType.WIFI))
            } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                Log.d(TAG, "移动网络已连接")
                // A capability change arrives for a connected network, so cellular reports AVAILABLE.
                instance.postValue(NetworkInfo(NetworkState.AVAILABLE, NetworkType.CELLULAR))
            }
        }

        override fun onLinkPropertiesChanged(
            network: Network,
            linkProperties: LinkProperties
        ) {
            super.onLinkPropertiesChanged(network, linkProperties)
            Log.d(TAG, "网络onLinkPropertiesChanged")
        }

        override fun onBlockedStatusChanged(
            network: Network,
            blocked: Boolean
        ) {
            super.onBlockedStatusChanged(network, blocked)
            Log.d(TAG, "网络onBlockedStatusChanged")
        }
    }

    /**
     * LiveData calls this when the observer count goes from zero to one, so the same callback
     * object is registered once per active period and matched by the unregister in onInactive.
     */
    override fun onActive() {
        super.onActive()
        manager?.let {
            it.registerNetworkCallback(request, networkCallBack)
        }
    }

    override fun onInactive() {
        super.onInactive()
        manager?.let {
            it.unregisterNetworkCallback(networkCallBack)
        }
    }

    fun getNetworkStatus(): NetworkState {
        // Before any value is posted, this reports AVAILABLE rather than NONE.
        return value?.state ?: NetworkState.AVAILABLE
    }

    fun getNetworkChannel(): NetworkType? {
        return value?.type
    }

}
