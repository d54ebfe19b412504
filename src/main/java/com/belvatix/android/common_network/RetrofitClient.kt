package com.belvatix.android.common_network

import android.content.Context
import com.belvatix.android.common_network.converter.NullBodyConverterFactory
import okhttp3.Interceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    /**
     * 请求拦截器
     */
    private val interceptorList: MutableList<Interceptor> = mutableListOf()

    private var retrofit: Retrofit? = null

    private var retrofitBaseUrl: String? = null

    /**
     * Returns the backing list itself, so additions made by callers change it directly.
     */
    fun getInterceptorList(): MutableList<Interceptor> {
        return interceptorList
    }

    /**
     * Rebuilds the cached Retrofit when the base URL it was built with differs from the stored base URL, so a
     * changed base URL applies on the next call.
     */
    fun getRetrofit(context: Context): Retrofit {
        if (retrofit == null || retrofitBaseUrl != RetrofitManager.baseUrl) {
            retrofitBaseUrl = RetrofitManager.baseUrl
            retrofit = initRetrofit(context)
        }
        return retrofit!!
    }

    private fun initRetrofit(context: Context): Retrofit {
        // NullBodyConverterFactory is added before Gson so it gets the first chance at each body;
        // Retrofit tries converters in order.
        return Retrofit.Builder()
            .client(getHttpClient(context))
            .addConverterFactory(NullBodyConverterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(RetrofitManager.baseUrl)
            .build()
    }

    private fun getHttpClient(context: Context) = initHttpClient(context)
}
