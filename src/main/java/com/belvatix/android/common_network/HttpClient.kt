package com.belvatix.android.common_network

import android.content.Context
import com.belvatix.android.common_network.interceptor.HeadersAndQueryParamsInterceptor
import com.belvatix.android.common_network.interceptor.QueryParamsInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * The client behind every service: the common query parameters first, then the request signing
 * (which signs the final URL), then any interceptors added through RetrofitManager.
 */
fun initHttpClient(context: Context): OkHttpClient {
    val builder = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .addInterceptor(QueryParamsInterceptor(context))
        .addInterceptor(HeadersAndQueryParamsInterceptor())
    RetrofitClient.getInterceptorList().forEach { builder.addInterceptor(it) }
    return builder.build()
}
