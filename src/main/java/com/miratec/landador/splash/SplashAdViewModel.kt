/*
 * Prepares data for the splash screen: a cached splash ad read from key-value storage, app
 * configuration saved through AppConfigManager, and a welcome UI experiment result. Each network
 * task goes through requestWithNoProgress with its own private key object. The experiment result
 * is stored under "signin_module_constant_normal". uiTestResult becomes true after the device
 * upload and the follow-up experiment request.
 */
package com.miratec.landador.splash

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.progressRequest
import cn.belvatix.be.model.Ad
import cn.belvatix.be.model.AppFlag
import cn.belvatix.be.model.AppPackageInfo
import cn.belvatix.be.model.DeviceType
import cn.belvatix.be.model.FirmwareInfo
import cn.belvatix.be.model.PlatformType
import com.miratec.base.user.UserRepository
import com.miratec.common.AppConfigManager
import com.miratec.landador.api.SplashRepository
import com.miratec.landador.mmkv.DefaultMMKVManager
import com.miratec.landador.util.GsonUtil
import com.miratec.landador.util.TimeUtil
import java.util.HashMap
import javax.inject.Inject

class SplashAdViewModel @Inject constructor(
        private val repo: SplashRepository,
        private val userRepository: UserRepository
) : ViewModel() {
    /**
     * Each is a distinct, data-free object passed as the first argument to requestWithNoProgress.
     */
    private val configInfo = Any()
    private val loadWelcomeUiExperiment = Any()
    private val uploadDeviceInfo = Any()
    val uiTestResult =MutableLiveData<Boolean>()

    /**
     * The ad is returned only while today's timestamp does not exceed the stored one. The default
     * of 0 is below any positive timestamp, so a missing time gives null, and so does missing
     * JSON.
     */
    val splashAdFromCache: Ad?
        get() {
            val time = DefaultMMKVManager.INSTANCE.getInt(AD_TIME_CACHE, 0)
            val today = TimeUtil.getTimestamp(System.currentTimeMillis())
            if (today > time) return null
            val adJson = DefaultMMKVManager.INSTANCE.getString(AD_CONTENT_CACHE, "")
            return if (!TextUtils.isEmpty(adJson))
                GsonUtil.gson.fromJson(adJson, Ad::class.java)
            else null
        }

    fun getAppConfigurations(context: Context, userId: Int) {
        progressRequest.requestWithNoProgress(
                configInfo,
                { true },
                {
                    val appflag = AppFlag.LANDADOR.value
                    val platform = PlatformType.ANDROID.value
                    val deviceType = DeviceType.INVALID_DEVICE.value
                    val packageInfo = getPackageType()
                    val firmwareInfo = getFirmwareInfo()
                    val deviceId = DefaultMMKVManager.INSTANCE.getString("deviceid", "") ?: ""

                    // This local configInfo shadows the key field, and the repository result is
                    // what gets saved for the context.
                    val configInfo = repo.getAppConfigurations(userId, appflag, platform, deviceType, packageInfo, firmwareInfo, "", deviceId)

                    AppConfigManager.saveAppConfig(context, configInfo)
                }
        )

    }

    /**
     * Returns DEBUG when the stored "debug" boolean is set, otherwise RELEASE. getFirmwareInfo
     * follows the same rule.
     */
    fun getPackageType(): Int {
        var type = AppPackageInfo.PackageType.RELEASE.value
        if (DefaultMMKVManager.INSTANCE.getBoolean("debug")) {
            type = AppPackageInfo.PackageType.DEBUG.value
        }
        return type
    }

    fun getFirmwareInfo(): Int {
        var type = FirmwareInfo.FirmwareType.RELEASE.value
        if (DefaultMMKVManager.INSTANCE.getBoolean("debug")) {
            type = FirmwareInfo.FirmwareType.DEBUG.value
        }
        return type
    }

    fun getWelcomeUIABTest() {
        progressRequest.requestWithNoProgress(loadWelcomeUiExperiment) {
                val userId = userRepository.userId
                val deviceId = userRepository.getDeviceId()
                // If an experimentId appears twice, the later entry wins. A null result leaves the
                // map empty.
                val resultMap = HashMap<Int, String?>()
                val result = userRepository.getWelcomeUIABTest(userId, deviceId)
                result?.let { list ->
                    for (item in list) {
                        resultMap[item.experimentId] = item.expression
                    }
                }
                // Experiment 40 on "B" maps to "A", otherwise experiment 41 on "B" maps to "B"
                val value = when {
                    resultMap[40] == "B" -> {
                        "A"
                    }
                    resultMap[41] == "B" -> {
                        "B"
                    }
                    else -> {
                        ""
                    }
                }

                // The value is written even when it is empty, so each run replaces the previous
                // result.
                DefaultMMKVManager.INSTANCE.put("signin_module_constant_normal", value)
            }
    }

    fun uploadMobileDeviceInfoAndLoadUITest() {
        progressRequest.requestWithNoProgress(uploadDeviceInfo) {
                userRepository.uploadMobileDeviceInfo()
                // getWelcomeUIABTest starts its own requestWithNoProgress call under a different
                // key.
                getWelcomeUIABTest()//再请求下ui实验结果
                uiTestResult.value = true
            }

    }

    /**
     * These keys hold the ad JSON and its validity timestamp, both read by splashAdFromCache.
     */
    companion object {
        const val AD_CONTENT_CACHE = "key_ad_content_cache"
        const val AD_TIME_CACHE = "key_ad_time_cache"
    }
}
