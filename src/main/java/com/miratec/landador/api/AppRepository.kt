/*
 * Wraps the IAppApi endpoints as suspend calls, resolving the API proxy from RetrofitManager with
 * the injected context on each call; request errors propagate to the caller.
 */
package com.miratec.landador.api

import android.content.Context

import com.belvatix.android.common_network.RetrofitManager

import javax.inject.Inject

class AppRepository @Inject constructor(private val context: Context) {

    private fun getAppApi() = RetrofitManager.getRetrofit(
        context,
        IAppApi::class.java
    ) as IAppApi

    /**
     * Splash and dialog ads hit the same ad endpoint and differ only in the query parameters sent.
     */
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

    suspend fun getDialogAd(userId: Int, type: Int) =
        getAppApi().getDialogAd(userId, type)

    /**
     * userId goes into the URL path; the other arguments become query parameters.
     */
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

    suspend fun getMessageCenterUnreadCount(userId: Int) =
        getAppApi().getMessageCenterUnreadCount(userId)


}
