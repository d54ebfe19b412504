/*
 * Exposes the ISplashApi endpoints as suspend calls, mirroring the ad and configuration methods of
 * AppRepository but without the unread count.
 */
package com.miratec.landador.api

import android.content.Context

import com.belvatix.android.common_network.RetrofitManager

import javax.inject.Inject

class SplashRepository @Inject constructor(private val context: Context) {

    /**
     * Fetched from RetrofitManager on every call rather than held in a field.
     */
    private fun getAppApi() = RetrofitManager.getRetrofit(
        context,
        ISplashApi::class.java
    ) as ISplashApi

    suspend fun getSplashAd(
        userId: Int,
        type: Int,
        width: Int,
        height: Int
    ) = getAppApi().getSplashAd(
        userId = userId,
        type = type,
        width = width,
        height = height
    )

    /**
     * Failures from the request propagate out of these suspend calls; nothing here catches them.
     */
    suspend fun getDialogAd(userId: Int, type: Int) =
        getAppApi().getDialogAd(userId, type)

    suspend fun getAppConfigurations(
        userId: Int,
        appFlag: Int,
        platformType: Int,
        deviceType: Int,
        packageType: Int,
        firmwareType: Int,
        hardwareType: String,
        phoneId: String
    ) = getAppApi().getAppConfigurations(
        userId,
        appFlag,
        platformType,
        deviceType,
        packageType,
        firmwareType,
        hardwareType,
        phoneId
    )
}
