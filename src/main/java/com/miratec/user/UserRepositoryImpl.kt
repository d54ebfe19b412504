/*
 * Keeps the signed-in user's account, app-install info and subscription status, both in memory and
 * as Gson JSON in the shared MMKV store, and sends account operations to the remote user API. The
 * constructor's init block fills the in-memory user and app-info caches from storage; the getters
 * for id, email, nickname and similar fields then read the cache and fall back to 0 or "" when no
 * user is held. getUserDetailInfoFromService and updateUserAppInfo write server results back
 * through saveUser and saveUserAppInfo. logout clears both caches and their keys, keeps a small
 * logout record, and marks the login scope as signed out.
 */
package com.miratec.user

import android.content.Context
import android.text.TextUtils
import android.util.Log

import cn.belvatix.be.model.ABTest
import cn.belvatix.be.model.AppConfigurations
import cn.belvatix.be.model.AppFlag
import cn.belvatix.be.model.AppPackageInfo
import cn.belvatix.be.model.CreateUserResult
import cn.belvatix.be.model.DeviceType
import cn.belvatix.be.model.FirmwareInfo
import cn.belvatix.be.model.GetUserLocationResult
import cn.belvatix.be.model.LoginRequest
import cn.belvatix.be.model.MobileDeviceInfo
import cn.belvatix.be.model.OtherAccount
import cn.belvatix.be.model.PlatformType
import cn.belvatix.be.model.ResetPasswordRequest
import cn.belvatix.be.model.TemporaryUserBindRequest
import cn.belvatix.be.model.UpdatePasswordRequest
import cn.belvatix.be.model.User
import cn.belvatix.be.model.UserAppInfo
import cn.belvatix.be.model.UserDetailInfo
import cn.belvatix.be.model.subscription.SubscriptionStatus

import com.miratec.base.user.UserRepository
import com.miratec.landador.mmkv.DefaultMMKVManager
import com.miratec.landador.util.CommonUtil
import com.miratec.landador.util.GsonUtil
import com.miratec.landador.util.LanguageManager
import com.miratec.landador.util.TimeUtil
import com.miratec.landador.util.VersionManager
import com.miratec.user.api.IUserApi
import com.belvatix.android.common_network.RetrofitManager

import java.util.TimeZone
import java.util.UUID

import javax.inject.Inject

import kotlin.math.pow

import retrofit2.Response

/**
 * Holds per-user state in instance fields, so callers are expected to share one instance; a second
 * instance would keep its own cache and could differ from the first until it reloads from storage.
 */
class UserRepositoryImpl @Inject constructor(private val context: Context)  : UserRepository{

    // 用户信息缓存区域
    private var user: User? = null
    private var userAppInfo: UserAppInfo? = null
    private val TAG = "UserRepository"

    /**
     * Filled by savePrimeStatus; the primeStatus getter reads stored JSON whenever this is still
     * null.
     */
    private var subscriptionStatus: SubscriptionStatus? = null
    companion object{
        const val subsKey = "subsKey"
    }

    /**
     * Placed after the field initializers on purpose: Kotlin runs initializers and init blocks in
     * source order, so a block moved above user or userAppInfo would have its loaded values reset
     * to null.
     */
    init {
        loadUserData()
    }

    /**
     * Asks RetrofitManager for the service on every access instead of keeping a reference in a
     * field.
     */
    private val api: IUserApi
        get() = RetrofitManager.getRetrofit(context, IUserApi::class.java)

    override val userId: Int
        get() = getUserModel()?.id ?: 0

    override val familyMemberId: Int
        get() = getUserModel()?.selfMemberId ?: 0
    override val phoneNo: Long
        get() = getUserModel()?.phoneNo ?: 0
    override val email: String
        get() = getUserModel()?.email ?: ""

    /**
     * Stores the status as JSON under subsKey and also caches it, so later primeStatus reads skip
     * the store. A null status is serialized by Gson too, and the cache is set to null.
     */
    override fun savePrimeStatus(status: SubscriptionStatus?) {
        val json = GsonUtil.gson.toJson(status)
        DefaultMMKVManager.INSTANCE.put(subsKey, json)
        this.subscriptionStatus = status
    }

    /**
     * Returns the cached status if there is one, otherwise decodes the stored JSON, otherwise
     * returns a fresh default SubscriptionStatus. A value decoded here is not written back to the
     * cache, so each call before savePrimeStatus reads and parses the store again.
     */
    override val primeStatus: SubscriptionStatus
        get() {
            if (subscriptionStatus != null) {
                return subscriptionStatus as SubscriptionStatus
            }
            val json = DefaultMMKVManager.INSTANCE.getString(subsKey)
            return if (!TextUtils.isEmpty(json)) {
                GsonUtil.gson.fromJson(json, SubscriptionStatus::class.java)
            } else {
                SubscriptionStatus()
            }
        }
    override fun isPrime(): Boolean =
        primeStatus.memberStatus == SubscriptionStatus.Status.ACTIVE.value
    override fun isLifetimeGoldPrime(): Boolean =
        primeStatus.goldPrimeFlag == 1
    /**
     * Means active membership with no expiry time. For example, memberStatus ACTIVE with
     * expiredTimestamp 0 gives true, while hasPurchased below gives false for the same status.
     */
    override fun isPrimeAllFree(): Boolean =
        isPrime() && primeStatus.expiredTimestamp == 0
    override fun hasPurchased(): Boolean {
        return primeStatus.expiredTimestamp > 0
    }
    override fun isPrimeExpired(): Boolean =
        primeStatus.memberStatus == SubscriptionStatus.Status.EXPIRED.value
    /**
     * Counts as a guest only when a user is held, it has no positive phone number and no email,
     * and it does have a temporaryId. Email accounts get a negative phoneNo from registerEmail,
     * but they are still not guests because email is set.
     */
    override fun isGuest(): Boolean {
            val userModel = getUserModel()
            return userModel != null && userModel.phoneNo <= 0 && TextUtils.isEmpty(
                userModel.email
            ) && !TextUtils.isEmpty(userModel.temporaryId)
        }

    /**
     * Creates the id once and persists it under "deviceid", so later calls return the same value.
     * A random UUID without its four dashes is 32 hex characters long.
     */
    override fun getDeviceId(): String {
        //判断是否有deviceid，有则返回，否则随机生成一个uuid返回
        val string = DefaultMMKVManager.INSTANCE.getString("deviceid", "")
        if(!TextUtils.isEmpty(string)){
            return string!!
        }
        val uuid = UUID.randomUUID().toString().replace("-", "")
        DefaultMMKVManager.INSTANCE.put("deviceid", uuid)

        return uuid
    }

    /**
     * The guest lookup sends zeros and nulls for every contact field and passes only temporaryId,
     * in the last argument position.
     */
    override suspend fun getUserLocation(temporaryId: String): GetUserLocationResult {
        return api.getUserLocation(
            0,
            0,
            null,
            null,
            null,
            null,
            null,
            temporaryId
        )
    }

    override suspend fun getUserLocation(
        countryCode: Int,
        phoneNo: Long,
        email: String?
    ): GetUserLocationResult {
        return api.getUserLocation(
            countryCode, phoneNo, null, null, null, null, email, null
        )
    }


    /**
     * Signs up a guest with only a temporaryId and the given password. phoneId is the stored
     * device id when one exists, otherwise the temporaryId itself. Unlike registerEmail, this does
     * not call getDeviceId, so no device id is created here.
     */
    override suspend fun registerGuest(temporaryId: String, encrypt: String): CreateUserResult{
        val user = User()
        user.temporaryId = temporaryId
        user.countryCode = 0
        user.verifyCode = 0
        user.password = encrypt
        user.createTime = TimeUtil.getTimestamp(System.currentTimeMillis())
        user.registerTimezone = TimeZone.getDefault().id
        user.nickname = ""
        user.phoneId = DefaultMMKVManager.INSTANCE.getString("deviceid", temporaryId)

        return api.createUser(user)
    }

    override suspend fun registerEmail(email: String, password: String): CreateUserResult{
        val user = User()
        user.countryCode = 0
        user.verifyCode = 0
        user.email = email
        // Builds a negative placeholder phone number from two CommonUtil.randomInt(9) values. For
        // example, 3 and 5 give -(3 × 1,000,000,000 + 5) = -3000000005. Keeping it at or below
        // zero matches the phoneNo <= 0 test in isGuest.
        user.phoneNo = -(CommonUtil.randomInt(9).toLong() * 10.0.pow(9.0)
            .toLong() + CommonUtil.randomInt(9))
        user.password = password
        user.createTime = TimeUtil.getTimestamp(System.currentTimeMillis())
        user.registerTimezone = TimeZone.getDefault().id
        user.nickname = ""
        user.phoneId = getDeviceId()

        return api.createUser(user)
    }

    /**
     * Replaces both the cached and the stored user and app info with the server copy. saveUser
     * also updates the login state.
     */
    override suspend fun getUserDetailInfoFromService(userId: Int): UserDetailInfo{
        val userDetailInfo = api.getUserDetailInfo(userId)
        saveUser(userDetailInfo.user)
        saveUserAppInfo(userDetailInfo.userAppInfo)

        return userDetailInfo
    }

    /**
     * Returns the raw Retrofit response, so callers decide from its status whether the guest
     * exists.
     */
    override suspend fun doseGuestUserExist(temporaryId: String): Response<Void> {
        return api.checkUserExist(
            0,
            0,
            null,
            null,
            null,
            null,
            temporaryId
        )
    }

    override suspend fun doesUserExist(
        countryCode: Int,
        phone: Long,
        email: String?
    ): Response<Void> {
        return api.checkUserExist(
            countryCode,
            phone,
            null,
            null,
            null,
            email,
            null
        )
    }

    /**
     * The login calls return the server's User but do not save it. Caching happens only through
     * getUserDetailInfoFromService.
     */
    override suspend fun loginWithEmail(email: String, password: String): User{
        val request = LoginRequest()
        request.email = email
        request.password = password
        return api.login(request)
    }

    override suspend fun loginWithPhoneNo(
        countryCode: Int,
        phone: Long,
        password: String
    ): User {
        val request = LoginRequest()
        request.countryCode = countryCode
        request.phoneNo = phone
        request.password = password
        return api.login(request);
    }

    override suspend fun loginAsGuest(temporaryId: String, password: String): User  {
        val request = LoginRequest()
        request.temporaryId = temporaryId
        request.password = password
        return api.login(request);
    }
    override suspend fun resetEmailPassword(email: String) {
        val request = ResetPasswordRequest()
        request.email = email
        api.resetEmailPassword(request)
    }

    override suspend fun resetPhonePassword(countryCode: Int, phoneNumber: Long, encrypt: String, verifyCode: Int) {
        val request = ResetPasswordRequest()
        request.countryCode = countryCode
        request.phoneNo = phoneNumber
        request.verifyCode = verifyCode
        request.password = encrypt
        api.resetPhonePassword(request)
    }

    override suspend fun bindTemporaryUser(userId: Int, request: TemporaryUserBindRequest) {
        api.bindTemporaryUser(userId, request)
    }

    /**
     * Reads the "debug" flag from storage on every access, so a change to the flag affects the
     * next configuration sync without a restart.
     */
    val packageType: Int
        get() {
            //当前apk的类型
            var packageType = AppPackageInfo.PackageType.RELEASE.value
            val debug = DefaultMMKVManager.INSTANCE.getBoolean("debug")// 是测试包
            if (debug) {
                packageType = AppPackageInfo.PackageType.DEBUG.value
            }
            return packageType
        }

    val firmwareInfo: Int
        get() {
            //当前固件的类型
            var firmwareType = FirmwareInfo.FirmwareType.RELEASE
            val debug = DefaultMMKVManager.INSTANCE.getBoolean("debug")// 是测试包
            if (debug) {
                firmwareType = FirmwareInfo.FirmwareType.DEBUG
            }
            return firmwareType.value
        }

    /**
     * The last argument reads "deviceid" directly and gets "" if getDeviceId has never run,
     * because this call does not generate an id.
     */
    override suspend fun syncAppConfiguration(userId: Int): AppConfigurations {
        return api.getAppConfigurations(
            userId,
            AppFlag.LANDADOR.value,
            PlatformType.ANDROID.value,
            DeviceType.INVALID_DEVICE.value,
            this.packageType,
            this.firmwareInfo,
            "",
            DefaultMMKVManager.INSTANCE.getString("deviceid", "")
        )
    }

    /**
     * A userId of 0 means no signed-in user here, so the method logs an error and sends nothing.
     */
    override suspend fun updateUserAppInfo(userId: Int, userAppInfo: UserAppInfo) {
        // 保存UserAppInfo
        if (userId == 0) {
            Log.e(TAG, "updateUserAppInfo failed! cause userId is 0!!!!!! ")
            return
        }

        // When both push registration ids are present, the non-FCM one is set to a single space
        // before upload. The xiaomiRegId field is always overwritten the same way. These changes
        // are made on the caller's object.
        if (!TextUtils.isEmpty(userAppInfo.fcmRegId) && !TextUtils.isEmpty(userAppInfo.jiguangRegId)) {
            //两个都不为空，清空极光的
            userAppInfo.jiguangRegId = " "
        }
        // 清空小米的
        userAppInfo.xiaomiRegId = " "

        val response = api.updateUserAppInfo(userId, userAppInfo)

        // Stores locally only after the server accepts the update, so a failed request leaves the
        // cached and stored app info as they were.
        if(response.isSuccessful){
            saveUserAppInfo(userAppInfo)
        }
    }

    override suspend fun changePassword(userId: Int, request: UpdatePasswordRequest) {
        api.changePassword(userId, request)
    }

    /**
     * Loads from storage lazily if the cache is empty. Gson returns null for an empty string, so
     * with nothing stored this stays null and the field getters fall back to their defaults.
     */
    override fun getUserModel(): User? {
        if (user == null) {
            val json = DefaultMMKVManager.INSTANCE.getString("user_info", "")
            user = GsonUtil.gson.fromJson(json, User::class.java)
        }
        return user
    }

    /**
     * Parses the record on each read. If the stored JSON cannot be parsed, the key is removed, so
     * the next read finds nothing and returns null.
     */
    override val userLogoutRecord: User?
        get() {
            val json = DefaultMMKVManager.INSTANCE.getString("user_logout_record", "")
            try {
                return GsonUtil.gson.fromJson(json, User::class.java)
            } catch (e: Exception) {
                DefaultMMKVManager.INSTANCE.removeValueForKey("user_logout_record")
            }
            return null
        }

    /**
     * Takes id, email and phoneNo from the in-memory user before clearData nulls it. Only those
     * three fields go into the logout record; it is written only when a user was cached. Note that
     * this reads the field directly, not getUserModel, so a user that is stored but was never
     * loaded produces no record.
     */
    override fun logout() {
        val id = if (user == null) null else user!!.id
        val email = if (user == null) null else user!!.email
        val phoneNo: Long = if (user == null) (0).toLong() else user!!.phoneNo
        clearData()
        if (id != null && email != null) {
            val user = User()
            user.id = id
            user.email = email
            user.phoneNo = phoneNo
            DefaultMMKVManager.INSTANCE.put("user_logout_record", GsonUtil.gson.toJson(user))
        }
        LoginScope.changeLoginState(false)
    }

    /**
     * Overwrites the same key that logout writes, adding temporaryId, so only the most recent
     * record is kept.
     */
    override fun saveLoginRecordInfo(info: OtherAccount) {
        val user = User()
        user.id = info.userId
        user.email = info.email
        user.phoneNo = info.phoneNo
        user.temporaryId = info.temporaryId
        DefaultMMKVManager.INSTANCE.put("user_logout_record", GsonUtil.gson.toJson(user))
    }

    override val avatarAddress: String
        get() = getUserModel()?.avatarAddress ?: ""
    override val registerTimezone: String
        get() = getUserModel()?.registerTimezone ?: ""

    override suspend fun updateUser(userModel: User) {
        api.updateUser(userModel.id, userModel)
    }

    /**
     * Each call overwrites the cached object in place with current device, version, language and
     * timestamp data and returns that same instance. These values are not persisted until
     * saveUserAppInfo runs, for example after a successful updateUserAppInfo.
     */
    override fun getUserAppInfo(): UserAppInfo? {
        if (userAppInfo == null) {
            return null
        }
        userAppInfo!!.appFlag = AppFlag.LANDADOR.value
        userAppInfo!!.carrier = CommonUtil.getProvidersName(context)
        userAppInfo!!.phoneId = getDeviceId()
        userAppInfo!!.phoneType = CommonUtil.phoneType
        userAppInfo!!.phoneOSVersion = CommonUtil.phoneOSVersion
        userAppInfo!!.appVersion = VersionManager.getVersionName(context)
        userAppInfo!!.appChannel = CommonUtil.getAppChannel(context)
        userAppInfo!!.language = LanguageManager.getLanguage(context).value
        userAppInfo!!.lastLoginTimestamp = TimeUtil.getTimestamp(System.currentTimeMillis())
        return userAppInfo
    }

    override suspend fun getAccountInfoByAppsflyerId(
        userId: Int,
        appsflyerSevenId: String
    ): OtherAccount {
        return api.getAccountInfoByAppsflyerId(
            userId,
            appsflyerSevenId
        )
    }

    override suspend fun fastLogin(temporaryId: String): User {
        val request = LoginRequest()
        request.temporaryId = temporaryId
        return api.fastLogin(request)
    }

    override val country: String
        get() = getUserModel()?.country ?: ""
    override val registerTime: Int
        get() = getUserModel()?.createTime ?: 0
    override val birthYear: Int
        get() = getUserModel()?.birthYear ?: 0
    override val birthday: Int
        get() = getUserModel()?.birthday ?: 0
    override val nickname: String
        get() = getUserModel()?.nickname ?: ""

    /**
     * Skips decoding when a key is missing or empty, which leaves the field null.
     */
    private fun loadUserData() {
        val userJson = DefaultMMKVManager.INSTANCE.getString("user_info", null)
        if (!TextUtils.isEmpty(userJson)) {
            user = GsonUtil.gson.fromJson(userJson, User::class.java)
        }

        val userAppInfoJson = DefaultMMKVManager.INSTANCE.getString("user_app_info", null)
        if (!TextUtils.isEmpty(userAppInfoJson)) {
            userAppInfo = GsonUtil.gson.fromJson(userAppInfoJson, UserAppInfo::class.java)
        }
    }

    /**
     * Sets the field first because the userId getter reads it through getUserModel. A server user
     * with id 0 is therefore saved but reported as logged out.
     */
    private fun saveUser(user: User) {
        this.user = user
        DefaultMMKVManager.INSTANCE.put("user_info", GsonUtil.gson.toJson(user))
        LoginScope.changeLoginState(userId > 0)
    }

    /**
     * Writes back changes that callers made to the object returned by getUserModel. Nothing is
     * written when no user is cached.
     */
    override fun updateLocalUserInfo() {
        if (user != null) {
            DefaultMMKVManager.INSTANCE.put("user_info", GsonUtil.gson.toJson(user))
        }
    }

    private fun saveUserAppInfo(userAppInfo: UserAppInfo) {
        this.userAppInfo = userAppInfo
        DefaultMMKVManager.INSTANCE.put("user_app_info", GsonUtil.gson.toJson(userAppInfo))
    }

    /**
     * Clears the encryption value held by RetrofitManager in addition to the two caches and their
     * storage keys. The device id, the subscription status and the logout record are left in
     * place.
     */
    private fun clearData() {
        this.user = null
        userAppInfo = null

        DefaultMMKVManager.INSTANCE.removeValueForKey("user_info")
        DefaultMMKVManager.INSTANCE.removeValueForKey("user_app_info")
        RetrofitManager.setEncrypt("")
    }

    override suspend fun getWelcomeUIABTest(
        userId: Int?,
        phoneId: String?
    ): List<ABTest> {
        return api.getWelcomeUIABTest(userId, phoneId)
    }

    /**
     * Gathers the same device fields that getUserAppInfo sets and generates the device id if it is
     * missing. The raw response is returned so the caller can check whether it succeeded.
     */
    override suspend fun uploadMobileDeviceInfo(): Response<Unit> {
        val mobileDeviceInfo = MobileDeviceInfo()
        mobileDeviceInfo.appFlag = AppFlag.LANDADOR.value
        mobileDeviceInfo.appChannel = CommonUtil.getAppChannel(context)
        mobileDeviceInfo.appVersion = VersionManager.getVersionName(context)
        mobileDeviceInfo.carrier = CommonUtil.getProvidersName(context)
        mobileDeviceInfo.insertTimestamp = TimeUtil.getTimestamp(System.currentTimeMillis())
        mobileDeviceInfo.phoneId = getDeviceId()
        mobileDeviceInfo.phoneOSVersion = CommonUtil.phoneOSVersion
        mobileDeviceInfo.phoneType = CommonUtil.phoneType
        return api.uploadMobileDeviceInfo(mobileDeviceInfo)
    }

    override suspend fun sendSmsVerifyCode(countryCode: Int, phoneNo: Long) {
        api.sendSmsVerifyCode(countryCode, phoneNo)
    }
}
