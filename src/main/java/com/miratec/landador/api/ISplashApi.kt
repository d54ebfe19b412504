/*
 * Declares the same ad and app-configuration endpoints as IAppApi, without the unread-count call,
 * for use by SplashRepository.
 */
package com.miratec.landador.api

import cn.belvatix.be.model.Ad
import cn.belvatix.be.model.AppConfigurations

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface ISplashApi {
    /**
     * Both ad calls share the ad path; only the set of query parameters differs.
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

    /**
     * The user id fills the {user_id} path segment. The response maps to AppConfigurations, the
     * type that AppConfigManager.saveAppConfig accepts.
     */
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
}
