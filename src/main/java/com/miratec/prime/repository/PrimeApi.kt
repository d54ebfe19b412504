package com.miratec.prime.repository

import cn.belvatix.be.model.ABTestSubscriptionPlan
import cn.belvatix.be.model.OtherAccount
import cn.belvatix.be.model.ServerResponse
import cn.belvatix.be.model.SubscriptionActivityPlanInfo
import cn.belvatix.be.model.subscription.SubscriptionStatus
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface PrimeApi {
    /**
     * Plans offered on the sign-up page, for the given store.
     */
    @GET("subscription/{user_id}/sign_up_plan")
    suspend fun getSignUpPlan(
        @Path("user_id") userId: Int,
        @Query("store_type") storeType: Int
    ): ABTestSubscriptionPlan?

    @GET("subscription/{user_id}/status")
    suspend fun getPrimeStatus(@Path("user_id") userId: Int): SubscriptionStatus?

    /**
     * A status whose userId is not 0 means the token is already linked to a user.
     */
    @GET("subscription/{user_id}/status/token")
    suspend fun getPrimeStatusByToken(
        @Path("user_id") userId: Int,
        @Query("transaction_token") transactionToken: String
    ): SubscriptionStatus?

    /**
     * Sends a purchase for the server to verify; booleanResponse is true when it was accepted.
     */
    @POST("subscription/{user_id}/status")
    suspend fun checkPrimeStatus(
        @Path("user_id") userId: Int,
        @Body status: SubscriptionStatus
    ): ServerResponse?

    @GET("subscription/activity_plan")
    suspend fun getActivityPlan(
        @Query("store_type") storeType: Int,
        @Query("user_id") userId: Int,
        @Query("source") source: String?
    ): SubscriptionActivityPlanInfo

    @POST("subscription/activity_plan/trigger")
    suspend fun triggerPlan(
        @Query("user_id") userId: Int,
        @Query("source") source: Int
    )

    @GET("subscription/{user_id}/other_account")
    suspend fun getOtherAccount(
        @Path("user_id") userId: Int,
        @Query("order_id") orderId: String
    ): OtherAccount
}
