package com.miratec.base.tools.network

/**
 * What NetworkLiveData posts: whether a network is up, and over which transport (null until one
 * is known).
 */
data class NetworkInfo(val state: NetworkState, val type: NetworkType?)

enum class NetworkState {
    AVAILABLE, NONE, UNAVAILABLE
}

enum class NetworkType {
    WIFI, CELLULAR
}
