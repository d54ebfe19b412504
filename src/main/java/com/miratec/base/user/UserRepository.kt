/*
 * Declares the account contract the app codes against, mixing suspend functions for server calls
 * with plain functions and properties that read locally held user state. Guests are identified by
 * a temporaryId, while registered users use an email or a country code plus phone number. Several
 * calls return a Retrofit Response, so callers inspect the status rather than a parsed body.
 */
package com.miratec.base.user

import cn.belvatix.be.model.ABTest
import cn.belvatix.be.model.AppConfigurations
import cn.belvatix.be.model.CreateUserResult
import cn.belvatix.be.model.GetUserLocationResult
import cn.belvatix.be.model.OtherAccount
import cn.belvatix.be.model.TemporaryUserBindRequest
import cn.belvatix.be.model.UpdatePasswordRequest
import cn.belvatix.be.model.User
import cn.belvatix.be.model.UserAppInfo
import cn.belvatix.be.model.UserDetailInfo
import cn.belvatix.be.model.subscription.SubscriptionStatus

import retrofit2.Response

interface UserRepository {
    suspend fun loginAsGuest(temporaryId: String, password: String): User
    suspend fun loginWithPhoneNo(countryCode: Int, phone: Long, password: String): User
    suspend fun loginWithEmail(email: String, password: String): User

    suspend fun registerGuest(temporaryId: String, encrypt: String): CreateUserResult
    suspend fun registerEmail(email: String, password: String): CreateUserResult

    /**
     * Takes only a temporaryId and no password, unlike loginAsGuest.
     */
    suspend fun fastLogin(temporaryId: String): User
    suspend fun getUserLocation(temporaryId: String): GetUserLocationResult
    /**
     * Looks up by country code and phone number; email is nullable, so it can be left out by
     * passing null.
     */
    suspend fun getUserLocation(
        countryCode: Int,
        phoneNo: Long,
        email: String?
    ): GetUserLocationResult

    /**
     * Response<Void> carries no body, so existence is read from the response status alone.
     */
    suspend fun doesUserExist(countryCode: Int, phone: Long, email: String?): Response<Void>
    suspend fun doseGuestUserExist(temporaryId: String): Response<Void>
    suspend fun changePassword(userId: Int, request: UpdatePasswordRequest)

    //重置邮箱密码
    suspend fun resetEmailPassword(email: String)

    //重置手机号密码
    suspend fun resetPhonePassword(
        countryCode: Int,
        phoneNumber: Long,
        password: String,
        verifyCode: Int
    )

    suspend fun sendSmsVerifyCode(countryCode: Int, phoneNo: Long)

    //同步用户更新信息
    suspend fun syncAppConfiguration(userId: Int): AppConfigurations

    suspend fun bindTemporaryUser(userId: Int, request: TemporaryUserBindRequest)

    fun hasPurchased(): Boolean

    fun isGuest(): Boolean

    /**
     * Accepts null, while primeStatus below is declared non-null.
     */
    fun savePrimeStatus(status: SubscriptionStatus?)

    val primeStatus: SubscriptionStatus

    fun isPrime(): Boolean

    fun isPrimeAllFree(): Boolean

    /**
     * 判断 gold-all 金色用户是否已经过期
     */
    fun isPrimeExpired(): Boolean

    /**
     * 判断是不是 gold-life 永久性 gold prime
     */
    fun isLifetimeGoldPrime(): Boolean

    /**
     * Nullable, unlike userId and the other scalar properties below, which are declared non-null.
     */
    fun getUserModel(): User?

    suspend fun updateUser(userModel: User)

    val userId: Int
    val birthday: Int
    val birthYear: Int
    val nickname: String?
    val phoneNo: Long
    val avatarAddress: String?
    val country: String?
    val email: String?
    val registerTime: Int
    val familyMemberId: Int
    val registerTimezone: String?

    fun getDeviceId(): String
    val userLogoutRecord: User?
    fun saveLoginRecordInfo(info: OtherAccount)

    /**
     * 更新用户相关设备信息
     */
    fun updateLocalUserInfo()


    /**
     * 上传设备信息
     */
    suspend fun uploadMobileDeviceInfo(): Response<Unit>

    /**
     * 更新 userAppInfo
     * **/
    suspend fun updateUserAppInfo(userId: Int, userAppInfo: UserAppInfo)

    /***
     * 退出登录
     */
    fun logout()


    /***
     * 获取用户app Info
     * **/
    fun getUserAppInfo(): UserAppInfo?

    suspend fun getAccountInfoByAppsflyerId(
        userId: Int,
        appsflyerSevenId: String
    ): OtherAccount

    /**
     * Unlike getUserAppInfo, this suspends and takes an explicit userId.
     */
    suspend fun getUserDetailInfoFromService(userId: Int): UserDetailInfo

    /**
     * Both arguments are nullable, so either identifier can be passed as null.
     */
    suspend fun getWelcomeUIABTest(userId: Int?, phoneId: String?): List<ABTest>
}
