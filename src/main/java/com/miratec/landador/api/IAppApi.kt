/*
 * Declares Retrofit endpoints for ads, app configurations and the message-center unread count. The
 * paths are relative, so they resolve against the client's base URL.
 */
package com.miratec.landador.api

import cn.belvatix.be.model.Ad
import cn.belvatix.be.model.AppConfigurations
import cn.belvatix.be.model.ServerResponse

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface IAppApi {
    /**
     * Query names are the server's wire names, camelCase here and snake_case elsewhere. Renaming a
     * Kotlin parameter is safe, but changing an annotation value is not.
     */
    @GET("ad")
    suspend fun getSplashAd(
        @Query("userId") userId: Int,
        @Query("type") type: Int,
        @Query("width") width: Int,
        @Query("height") height: Int,
    ): List<Ad>

    @GET("ad")
    suspend fun getDialogAd(
        @Query("userId") userId: Int,
        @Query("type") type: Int,
    ): List<Ad>

    @GET("app_configurations/{user_id}")
    suspend fun getAppConfigurations(
        @Path("user_id") userId: Int,
        @Query("app_flag") appFlag: Int,
        @Query("platform_type") platformType: Int,
        @Query("device_type") deviceType: Int,
        @Query("package_type") packageType: Int,
        @Query("firmware_type") firmwareType: Int,
        @Query("hardware_type") hardwareType: String,
        @Query("phone_id") phoneId: String
    ): AppConfigurations

    @GET("message_center/unread/count")
    suspend fun getMessageCenterUnreadCount(
        @Query("user_id") userId: Int
    ): ServerResponse
}
