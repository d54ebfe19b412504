/*
 * Registers this device as a guest account and then loads the full user, publishing results
 * through LiveData. register runs registerAccount inside a progress request. That step may repoint
 * the network host from the device's location, registers with an encrypted random password,
 * repoints the host again, then checks the AppsFlyer id suffix for an older account. When an older
 * account is found, regAccountLiveData is set and the flow stops; registerAsNewUser or
 * loginUsetemporaryId then finish through afterRegister, which sets userLiveData last.
 */
package com.miratec.landador.signin.start

import android.app.Application
import android.text.TextUtils
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.progressRequest
import cn.belvatix.be.auth.PasswordUtils
import cn.belvatix.be.exception.BelvatixException
import cn.belvatix.be.model.OtherAccount
import cn.belvatix.be.model.User
import com.miratec.base.BaseApplication
import com.miratec.base.push.PushInterface
import com.miratec.base.user.UserRepository
import com.miratec.common.AppConfigManager
import com.miratec.common.CommonNetworkInitializer
import com.miratec.landador.mmkv.DefaultMMKVManager
import com.miratec.landador.sensor.SensorsDataManager
import com.belvatix.android.common_network.RetrofitManager
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import wills.appsflyer_library.LollypopAppsflyerManager

class StartJourneyViewModel @Inject constructor(
    private val application: Application,
    private val userRepository: UserRepository,
    private val push: PushInterface
) : ViewModel() {

    private val TAG = "StartJourneyViewModel"

    /**
     * Set by afterRegister only after every post-registration step has finished.
     */
    val userLiveData = MutableLiveData<User?>()

    fun register() {
        progressRequest.requestWithProgress(valueLiveData = userLiveData) {
            registerAccount()
        }
    }

    private suspend fun CoroutineScope.registerAccount() {

        val deviceId = userRepository.getDeviceId()
        // 先根据设备id获取url地址，再注册用户
        if (!DefaultMMKVManager.INSTANCE.getBoolean("debug", false)) {
            val urlResult = userRepository.getUserLocation(deviceId)
            if (!TextUtils.isEmpty(urlResult.url)) {
                DefaultMMKVManager.INSTANCE.put("host", urlResult.url)
                CommonNetworkInitializer.resetNetworkHost()
            }

        }
        // The password is a fresh random UUID; only its encrypted form is sent to registerGuest
        // and kept on RetrofitManager. If encryption throws BelvatixException, registration
        // returns quietly and no LiveData is set here.
        val password = UUID.randomUUID().toString()
        val encryptPassword = try {
            PasswordUtils.encryptPassword(password)
        } catch (e: BelvatixException) {
            return
        }
        val result = userRepository.registerGuest(deviceId, encryptPassword)
        // The new user id and encrypted password are stored right after registration, before any
        // later request in this flow.
        RetrofitManager.setUserId(result.userId.toString())
        RetrofitManager.setEncrypt(encryptPassword)
        if (!DefaultMMKVManager.INSTANCE.getBoolean("debug", false)) {
            val urlResult = userRepository.getUserLocation(deviceId)
            Log.e(TAG, "handleDoLogin: >>>url2:${urlResult.url}")
            if (!TextUtils.isEmpty(urlResult.url)) {
                DefaultMMKVManager.INSTANCE.put("host", urlResult.url)
                CommonNetworkInitializer.resetNetworkHost()
            }

        }
        val afId = LollypopAppsflyerManager.getAppsflyerId(application)
        // Takes the part after the last dash: an id "ab-cd-ef" gives "ef", an id without a dash
        // gives itself, and a null id gives null, which skips the binding check.
        val suffix: String? = afId?.split("-")?.lastOrNull()

        if (!suffix.isNullOrEmpty()) {
            // 新用户尝试绑定旧用户账号
            val otherAccount : OtherAccount = userRepository.getAccountInfoByAppsflyerId(result.userId, suffix)
            // Only these two account types divert to the choice screen; any other type falls
            // through to afterRegister with the new user id.
            if (otherAccount.type == OtherAccount.Type.OTHER_NORMAL_ACCOUNT.value || otherAccount.type == OtherAccount.Type.OTHER_TEMPORARY_ACCOUNT.value) {
                regAccountLiveData.value = RegisterAccountInfo(otherAccount, result.userId)
                return
            }
        }
        afterRegister(result.userId)
    }

    data class RegisterAccountInfo(val originalAccount: OtherAccount, val newUserId: Int)

    /**
     * Carries the found account and the new user id, so registerAsNewUser can later be called with
     * newUserId.
     */
    val regAccountLiveData = MutableLiveData<RegisterAccountInfo>()

    fun registerAsNewUser(userId: Int) {
        progressRequest.requestWithProgress(valueLiveData = userLiveData) {
            afterRegister(userId)
        }
    }

    /**
     * A plain object passed where a LiveData would go; the fast-login path publishes its user only
     * through afterRegister.
     */
    private val TemporaryRequest = Any()
    fun loginUsetemporaryId(temporaryId: String) {
        progressRequest.requestWithProgress(valueLiveData = TemporaryRequest) {
            val fastLoginResult = userRepository.fastLogin(temporaryId)
            afterRegister(fastLoginResult.id)
        }
    }

    /**
     * Loads the user, saves the synced app config and reads the AppsFlyer key only after that
     * save, then sends tracking calls. Because the id update is joined before userLiveData is set,
     * observers see the user only after that update has finished.
     */
    private suspend fun CoroutineScope.afterRegister(newUserId: Int) {
        // 获取完整的用户信息
        val userDetailInfo = userRepository.getUserDetailInfoFromService(newUserId)
        AppConfigManager.saveAppConfig(BaseApplication.instance.applicationContext, userRepository.syncAppConfiguration(userDetailInfo.user.id))
        // 注册成功之后需要调用的方法
        val user = userDetailInfo.user
        LollypopAppsflyerManager.setCustomUserId(user.id, AppConfigManager.getAppsflyerKey()) //设置用户id
        // af登录
        LollypopAppsflyerManager.afLogin(application)
        LollypopAppsflyerManager.completeRegistation(application, "other")
        SensorsDataManager.getInstance().traceUserProperty("landadorPlatformType", "Android")
        SensorsDataManager.getInstance().traceUserProperty(
            "hasLandadorProduct",
            0
        )
        val  job = launch(Dispatchers.IO) {
            updateAdvertisementIdAndAppsflyerId(user.id, userRepository)
        }
        job.join()

        userLiveData.value = userDetailInfo.user
    }


    /**
     * Fills only a blank appsflyerId or advertisementId on the stored app info and calls
     * updateUserAppInfo just when at least one was filled; getUserAppInfo must not return null
     * here.
     */
    suspend fun updateAdvertisementIdAndAppsflyerId(uid: Int,userStorage: UserRepository) {
        userStorage.getUserAppInfo()!!.let {
            var needUpdate = false
            if (TextUtils.isEmpty(it.appsflyerId)) {
                val afId = LollypopAppsflyerManager.getAppsflyerId(application)
                if (!TextUtils.isEmpty(afId)) {
                    it.appsflyerId = afId
                    needUpdate = true
                }
            }
            if (TextUtils.isEmpty(it.advertisementId)) {
                push.getAdvertisementId(application)?.let { adId ->
                    it.advertisementId = adId
                    needUpdate = true
                }
            }
            if (needUpdate) {
                userStorage.updateUserAppInfo(uid, it)
            }
        }
    }
}
