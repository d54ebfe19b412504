/*
 * Declares the account endpoints as Retrofit suspend calls: each method maps its arguments onto a
 * path segment, query parameters or a JSON body, and the decoded reply is the call's result. Calls
 * made with no session carry the noAuth marker header, which the request interceptor removes
 * instead of signing. These are the lookup, existence check, sign-up, sign-in, password reset, SMS
 * code and device info calls. The other calls go out signed and mostly name the account by its
 * numeric user id in the path or query. Retrofit leaves null query values out of the URL, so the
 * nullable lookup keys can be passed in any combination.
 */
package com.miratec.user.api

import cn.belvatix.be.model.ABTest
import cn.belvatix.be.model.AppConfigurations
import cn.belvatix.be.model.CreateUserResult
import cn.belvatix.be.model.GetUserLocationResult
import cn.belvatix.be.model.LoginRequest
import cn.belvatix.be.model.MobileDeviceInfo
import cn.belvatix.be.model.OtherAccount
import cn.belvatix.be.model.ResetPasswordRequest
import cn.belvatix.be.model.TemporaryUserBindRequest
import cn.belvatix.be.model.UpdatePasswordRequest
import cn.belvatix.be.model.User
import cn.belvatix.be.model.UserAppInfo
import cn.belvatix.be.model.UserDetailInfo

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Accounts. Calls made before a user is signed in carry the noAuth header, so they go unsigned;
 * the others are signed with the signed-in user's key.
 */
interface IUserApi {
    /**
     * The server that holds the account with one of these keys (a guest by temporaryId).
     */
    @Headers("noAuth: true")
    @GET("user/location")
    suspend fun getUserLocation(
        @Query("country_code") countryCode: Int,
        @Query("phone_no") phoneNo: Long,
        @Query("apple_id") appleId: String?,
        @Query("facebook_id") facebookId: String?,
        @Query("google_id") googleId: String?,
        @Query("other_id") otherId: String?,
        @Query("email") email: String?,
        @Query("temporary_id") temporaryId: String?
    ): GetUserLocationResult

    /**
     * 2xx when such an account exists, 404 when not.
     */
    @Headers("noAuth: true")
    @GET("user/exist")
    suspend fun checkUserExist(
        @Query("country_code") countryCode: Int,
        @Query("phone_no") phoneNo: Long,
        @Query("apple_id") appleId: String?,
        @Query("facebook_id") facebookId: String?,
        @Query("google_id") googleId: String?,
        @Query("email") email: String?,
        @Query("temporary_id") temporaryId: String?
    ): Response<Void>

    /**
     * Sign-up sends the whole User as the JSON body and needs no session; the reply is a
     * CreateUserResult rather than the user.
     */
    @Headers("noAuth: true")
    @POST("user")
    suspend fun createUser(@Body user: User): CreateUserResult

    /**
     * The return type is the body, not a Response, so a non-2xx reply makes this suspend call
     * throw Retrofit's HttpException instead of returning.
     */
    @Headers("noAuth: true")
    @POST("user/login")
    suspend fun login(@Body request: LoginRequest): User

    /**
     * Signs a guest in by temporaryId alone.
     */
    @Headers("noAuth: true")
    @POST("user/fast_login")
    suspend fun fastLogin(@Body request: LoginRequest): User

    /**
     * Without the noAuth marker this request is signed with the current user id and key, so it
     * only works once a key has been set.
     */
    @GET("user/{user_id}/detail")
    suspend fun getUserDetailInfo(@Path("user_id") userId: Int): UserDetailInfo

    /**
     * Both reset calls take the same ResetPasswordRequest and differ only in path; with no return
     * value, any 2xx is success and other replies surface as an exception.
     */
    @Headers("noAuth: true")
    @POST("user/password/reset/email")
    suspend fun resetEmailPassword(@Body request: ResetPasswordRequest)

    @Headers("noAuth: true")
    @POST("user/password/reset/phone")
    suspend fun resetPhonePassword(@Body request: ResetPasswordRequest)

    /**
     * Both values travel in the query string of a POST that has no body.
     */
    @Headers("noAuth: true")
    @POST("user/sms_verify_code")
    suspend fun sendSmsVerifyCode(
        @Query("country_code") countryCode: Int,
        @Query("phone_no") phoneNo: Long
    )

    /**
     * Signed PUT: the account id is in the path and the temporary account's details are in the
     * body.
     */
    @PUT("user/{user_id}/temporary_bind")
    suspend fun bindTemporaryUser(
        @Path("user_id") userId: Int,
        @Body request: TemporaryUserBindRequest
    )

    /**
     * Every query value except phoneId is required; a null phoneId is dropped from the URL.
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
        @Query("phone_id") phoneId: String?
    ): AppConfigurations

    /**
     * Response<Unit> hands the status code to the caller, so a non-2xx reply is returned here
     * rather than thrown.
     */
    @PUT("user/{user_id}/app_info")
    suspend fun updateUserAppInfo(
        @Path("user_id") userId: Int,
        @Body userAppInfo: UserAppInfo
    ): Response<Unit>

    /**
     * Signed PUT; the old and new passwords travel in the request body.
     */
    @PUT("user/{user_id}/password")
    suspend fun changePassword(
        @Path("user_id") userId: Int,
        @Body request: UpdatePasswordRequest
    )

    /**
     * Sends the full User as the new state of the account named in the path.
     */
    @PUT("user/{user_id}")
    suspend fun updateUser(@Path("user_id") userId: Int, @Body user: User)

    /**
     * The earlier account whose AppsFlyer id ends with [appsflyerId]; type 0 when there is none.
     */
    @GET("user/{user_id}/appsflyer_account")
    suspend fun getAccountInfoByAppsflyerId(
        @Path("user_id") userId: Int,
        @Query("appsflyer_id") appsflyerId: String
    ): OtherAccount

    /**
     * Both keys are nullable, so the welcome A/B test can be asked for by phoneId alone before
     * sign-in. It carries no noAuth marker, so it is signed only when a key is set.
     */
    @GET("abtest/welcome_ui")
    suspend fun getWelcomeUIABTest(
        @Query("user_id") userId: Int?,
        @Query("phone_id") phoneId: String?
    ): List<ABTest>

    /**
     * Unsigned upload that returns the raw Response, so failure is read from the status rather
     * than thrown.
     */
    @Headers("noAuth: true")
    @POST("mobile_device_info")
    suspend fun uploadMobileDeviceInfo(@Body info: MobileDeviceInfo): Response<Unit>
}
