/*
 * Wraps AWSApi so callers fetch S3 configuration with a single suspend call.
 */
package com.miratec.landador.repository.aws

import android.content.Context

import cn.belvatix.be.model.S3Info

import com.belvatix.android.common_network.RetrofitManager

class AWSRepository(private val context: Context) {

    /**
     * Asks RetrofitManager for the service on every call instead of keeping it.
     */
    private fun getApi(): AWSApi {
        return RetrofitManager.getRetrofit(context, AWSApi::class.java) as AWSApi
    }

    suspend fun getAwsConfig(): S3Info {
        return getApi().getAWSConfig()
    }

}
