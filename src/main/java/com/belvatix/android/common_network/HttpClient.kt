package com.belvatix.android.common_network

import android.content.Context
import com.belvatix.android.common_network.interceptor.HeadersAndQueryParamsInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * The client behind every service: the request signing, then any interceptors added through
 * RetrofitManager. QueryParamsInterceptor (the common query parameters) belongs before the
 * signing one; it is left out while it does not compile (Country.getTwoDigitIso is missing).
 */
fun initHttpClient(context: Context): OkHttpClient {
    val builder = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor(HeadersAndQueryParamsInterceptor())
    RetrofitClient.getInterceptorList().forEach { builder.addInterceptor(it) }
    return builder.build()
}
