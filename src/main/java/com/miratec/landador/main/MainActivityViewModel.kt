package com.miratec.landador.main

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cn.belvatix.be.model.Ad
import cn.belvatix.be.model.SubscriptionActivityPlanInfo
import cn.belvatix.be.model.course.CourseTrainingRanking
import com.miratec.base.Constant
import com.miratec.base.const_.PrimeSource
import com.miratec.base.push.PushInterface
import com.miratec.base.user.UserBindingRepository
import com.miratec.base.user.UserRepository
import com.miratec.bodystatus.repository.BodyStatusRepository
import com.miratec.common.AppConfigManager
import com.miratec.landador.api.AppRepository
import com.miratec.landador.arouter.ITrainingRankingProvider
import com.miratec.landador.bluetooth.BindDeviceRepo
import com.miratec.landador.mmkv.DefaultMMKVManager
import com.miratec.landador.sensor.SensorsDataManager
import com.miratec.landador.util.TimeUtil
import com.miratec.landador.util.launchWithCatch
import com.miratec.prime.repository.PrimeRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class MainActivityViewModel @Inject constructor(
    private val application: Application,
    private val repo: AppRepository,
    private val primeRepository: PrimeRepository,
    private val userRepository: UserRepository,
    private val userBindingRepository: UserBindingRepository,
    private val statusRepo: BodyStatusRepository,
    private val push: PushInterface,
    private val deviceRepo: BindDeviceRepo
) : ViewModel() {

    val unread = MutableLiveData<Int>()

    /**
     * Pop-up ads to show; set only when the server returned at least one.
     */
    val ad = MutableLiveData<List<Ad>>()

    /**
     * Set when neither an ad nor a ranking dialog is shown, so the screen may offer its own.
     */
    val dialogEmpty = MutableLiveData<Boolean>()

    val ranking = MutableLiveData<CourseTrainingRanking>()

    /**
     * The sign-up answers saved for this user, as their stored JSON, or null when none are saved.
     */
    val userSignUp = MutableLiveData<String?>()

    val activityPlan = MutableLiveData<SubscriptionActivityPlanInfo>()

    fun getMessageCenterUnreadCount(userId: Int) {
        viewModelScope.launchWithCatch {
            unread.value = repo.getMessageCenterUnreadCount(userId).intResponse ?: 0
        }
    }

    /**
     * Sends the status records saved while offline.
     */
    fun uploadLocalStatusRecord() {
        viewModelScope.launchWithCatch {
            statusRepo.uploadBodyStatus(
                this,
                userRepository.registerTimezone ?: "",
                userRepository.userId,
                userRepository.familyMemberId
            )
        }
    }

    /**
     * Refreshes the stored user details from the server.
     */
    fun getUserInfo(userRepository: UserRepository, userId: Int) {
        viewModelScope.launchWithCatch {
            userRepository.getUserDetailInfoFromService(userId)
            SensorsDataManager.getInstance().traceUserProperty(
                "hasLandadorProduct",
                if (deviceRepo.hasBindDevice()) 1 else 0
            )
        }
    }

    fun getUserSignUp() {
        userSignUp.value =
            userBindingRepository.getStringState("signin_module_constant_user_step_answer", null)
    }

    /**
     * Checks the store's purchases for any the server has not been told about.
     */
    fun loadPrimePurchaseHistory() {
        viewModelScope.launchWithCatch {
            primeRepository.checkMissoutPurchase(PrimeSource.HomePage, 0)
        }
    }

    fun refreshPrimeStatus() {
        viewModelScope.launchWithCatch {
            primeRepository.getPrimeStatus(userRepository.userId)?.apply {
                userRepository.savePrimeStatus(this)
                SensorsDataManager.getInstance().registerSuperProperties(application)
            }
        }
    }

    /**
     * Sends the push token and advertising id when they differ from the user's app info.
     */
    fun updateJGToken() {
        viewModelScope.launchWithCatch {
            val userAppInfo = userRepository.getUserAppInfo() ?: return@launchWithCatch
            var needUpdate = false
            val token = DefaultMMKVManager.INSTANCE.getString(Constant.JG_PUSH_TOKEN, "")
            if (!TextUtils.isEmpty(token) && token != userAppInfo.jiguangRegId) {
                userAppInfo.jiguangRegId = token
                needUpdate = true
            }
            if (TextUtils.isEmpty(userAppInfo.advertisementId)) {
                withContext(Dispatchers.IO) { push.getAdvertisementId(application) }?.let {
                    userAppInfo.advertisementId = it
                    needUpdate = true
                }
            }
            if (needUpdate) {
                userRepository.updateUserAppInfo(userRepository.userId, userAppInfo)
            }
        }
    }

    /**
     * Loads the pop-up ads, at most once a day. Without ads the training ranking is asked for,
     * and without either dialogEmpty is set.
     */
    fun getSplashAd(context: Context) {
        viewModelScope.launchWithCatch {
            val lastTime = userBindingRepository.getLongState(AdDialog.AD_SHOW_LAST_TIME, 0L)
            if (lastTime == 0L || TimeUtil.daysBetween(System.currentTimeMillis(), lastTime) > 0) {
                val metrics = context.resources.displayMetrics
                val list = repo.getSplashAd(
                    userRepository.userId,
                    AD_TYPE_DIALOG,
                    metrics.widthPixels,
                    metrics.heightPixels
                )
                if (list.isNotEmpty()) {
                    ad.value = list
                    return@launchWithCatch
                }
            }
            val rank = if (AppConfigManager.getRankingSwitch()) {
                ITrainingRankingProvider.queryTrainingRanking()
            } else null
            if (rank != null) {
                ranking.value = rank
            } else {
                dialogEmpty.value = true
            }
        }
    }

    fun getActivityPlan() {
        viewModelScope.launchWithCatch {
            activityPlan.value = primeRepository.getSubscriptionActivityPlanInfo(userRepository.userId)
        }
    }

    companion object {
        /**
         * The ad type of the pop-up shown on the main screen.
         */
        const val AD_TYPE_DIALOG = 2
    }
}
