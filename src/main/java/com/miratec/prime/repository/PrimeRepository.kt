/*
 * Links a subscription backend with a store billing client to load plans, buy them and sync
 * purchases. Plan lookups ask the server for plans, then have the billing client turn them into
 * SKU details. Purchase tokens are reported to the server by checkPrimeStatus, which stores the
 * refreshed status when the server accepts them. checkMissoutPurchase runs at most one recovery at
 * a time: it lists active store subscriptions, skips tokens already recorded in shared preferences
 * or held in the saved status, checks the rest one by one through checkPrimeStatus, and then
 * writes the handled items back as the new record.
 */
package com.miratec.prime.repository

import android.content.Context
import android.content.SharedPreferences
import androidx.fragment.app.FragmentActivity
import cn.belvatix.be.model.AppFlag
import cn.belvatix.be.model.OtherAccount
import cn.belvatix.be.model.SubscriptionActivityPlan
import cn.belvatix.be.model.SubscriptionActivityPlanInfo
import cn.belvatix.be.model.sa.ClientSaNames
import cn.belvatix.be.model.subscription.StoreType
import cn.belvatix.be.model.subscription.SubscriptionPlans
import cn.belvatix.be.model.subscription.SubscriptionStatus
import com.miratec.base.BaseApplication
import com.miratec.base.const_.PrimeSource
import com.miratec.base.user.UserRepository
import com.miratec.landador.util.CommonUtil
import com.miratec.landador.util.GsonUtil
import com.miratec.landador.util.exceptionhandler.NetworkExceptionHandler
import com.miratec.landador.util.launchWithCatch
import com.miratec.prime.model.SkuDetailsModel
import com.miratec.user.LoginScope
import com.belvatix.android.common_network.RetrofitManager
import com.belvatix.android.common_network.vm.NetWorkException
import com.orhanobut.logger.Logger
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicBoolean

class PrimeRepository(
    private val context: Context,
    private val billing: IBilling,
    private val userRepository: UserRepository
) {

    /**
     * A Retrofit service is requested from RetrofitManager on every access; this class keeps no
     * reference to it.
     */
    private val api: PrimeApi
        get() {
            return RetrofitManager.getRetrofit(
                context,
                PrimeApi::class.java
            )
        }

    /**
     * Worked out again on each read: a Google Play channel gives GOOGLE_PLAY, and any other
     * channel gives ALIPAY.
     */
    private val storeType: Int
        get() {
            return if (CommonUtil.isGooglePlayChannel(context)) {
                StoreType.GOOGLE_PLAY.value
            } else {
                StoreType.ALIPAY.value
            }
        }

    suspend fun getSignUpPlan(userId: Int): List<SkuDetailsModel> {
        // A null response or null plan list returns an empty list without asking the billing
        // client.
        val ret = api.getSignUpPlan(userId = userId, storeType = storeType)?.subscriptionPlans
            ?: return emptyList()
        return loadSkuDetail(ret)
    }

    suspend fun getPrimeStatus(userId: Int): SubscriptionStatus? {
        return api.getPrimeStatus(userId = userId)
    }

    /**
     * The userRepository parameter hides the class field, so the caller's repository is the one
     * read and updated here.
     */
    suspend fun checkPrimeStatus(
        userRepository: UserRepository,
        source: PrimeSource,
        activityId: Int,
        productId: String,
        token: String,
        fromAd: Boolean = false
    ) {
        val prime = api.getPrimeStatusByToken(
            userId = userRepository.userId,
            transactionToken = token
        )
        // A non-null result whose userId is not 0 means the server already ties this token to a
        // user, so nothing is sent.
        if (prime != null && prime.userId != 0) {
            return
        }
        // Changes the object from userRepository.primeStatus in place and then sends it; storeType
        // is always GOOGLE_PLAY here, whatever the storeType property gives.
        val primeStatus = userRepository.primeStatus.apply {
            this.transactionToken = token
            this.storeType = StoreType.GOOGLE_PLAY.value
            this.productId = productId
            this.userId = userRepository.userId
            this.appFlag = AppFlag.FASTING.value
            this.source = source.name
            this.channel = ClientSaNames.EnterPrimeCenterChannel.Unknown.name
            this.activityId = activityId
        }
        // A missing body or missing booleanResponse counts as false, so no status is refreshed.
        val isFromSuccess = api.checkPrimeStatus(
            userId = userRepository.userId,
            status = primeStatus
        )?.booleanResponse ?: false
        if (isFromSuccess) {
            // If the refreshed status is null, nothing is saved.
            val status = api.getPrimeStatus(userRepository.userId) ?: return
            userRepository.savePrimeStatus(status)
        }
    }

    suspend fun getPrimeStatusByToken(userId: Int, token: String): SubscriptionStatus? {
        return api.getPrimeStatusByToken(userId, token)
    }

    suspend fun getActivityPlan(
        userId: Int,
        source: SubscriptionActivityPlan.Source? = null
    ): Pair<Int, List<SkuDetailsModel>> {
        val ret = api.getActivityPlan(
            storeType = storeType,
            userId = userId,
            source = source?.value?.toString()
        )

        // With no activity plan in the response the id is 0, and a null plan list gives an empty
        // SKU list.
        val id: Int = ret.subscriptionActivityPlan?.id ?: 0
        val list =
            ret.subscriptionPlansList?.let { list -> loadSkuDetail(list) } ?: emptyList()
        return id to list
    }

    suspend fun getSubscriptionActivityPlanInfo(
        userId: Int,
        source: SubscriptionActivityPlan.Source? = null
    ): SubscriptionActivityPlanInfo {
        // Makes the same server call as getActivityPlan but returns the raw response without any
        // SKU lookup.
        return api.getActivityPlan(
            storeType = storeType,
            userId = userId,
            source = source?.value?.toString()
        )
    }

    suspend fun triggerPlan(
        userId: Int,
        source: SubscriptionActivityPlan.Source
    ){
        api.triggerPlan(userId = userId, source = source.value)
    }

    /**
     * 获取skuDetail
     */
    suspend fun loadSkuDetail(planList: List<SubscriptionPlans>): List<SkuDetailsModel> {
        // Returns early so the billing client is never queried with an empty list.
        if (planList.isEmpty()) {
            return emptyList()
        }
        return billing.querySkuDetails(
            planList
        )
    }

    /**
     * 支付
     */
    suspend fun pay(
        activity: FragmentActivity,
        sku: String,
        source: PrimeSource,
        activityId: Int = 0,
        fromAd: Boolean = false
    ) : Pair<Int, String>? {
        // Passes straight through to the billing client; a null result comes from it unchanged.
        return billing.subscribe(
            activity = activity,
            productId = sku,
            source = source,
            activityId = activityId,
            fromAd = fromAd
        )
    }

    /**
     * 是否有免费购买资格
     */
    fun hasFreeTrialQualifications(): Boolean {
        return billing.hasFreeTrialChance()
    }

    /**
     * 获取第三方账户相关信息
     */
    suspend fun getOtherAccount(orderId: String, userRepository: UserRepository): OtherAccount {
        return api.getOtherAccount(userId = userRepository.userId, orderId = orderId)
    }

    /**
     * 456  123***789
     */
    fun getSecretContent(content: String): String {
        // Masks the middle third. For "123456789": len = 18/3 = 6, start = 3, replace = "456",
        // giving "123***789". replace() masks every place that substring occurs, not only the
        // middle one.
        val len = (content.length * 2) / 3
        val start = len / 2
        val replace = content.substring(start, len)
        return content.replace(replace, "*".repeat(len - start))
    }

    suspend fun isAutoRenewing(token: String):Boolean {
        return billing.isAutoRenewing(token)
    }

    fun finishSession() {
        billing.endConnection()
    }


    //--------------------------------- Missout Purchase Handle  ---------------------------------//
    private val isCheckingMissout = AtomicBoolean(false)

    suspend fun checkMissoutPurchase(
        source: PrimeSource,
        activityId: Int
    ) {
        // The cheap read skips most repeat calls, and compareAndSet lets only one caller move the
        // flag from false to true.
        if (isCheckingMissout.get()) return
        if (!isCheckingMissout.compareAndSet(false, true)) {
            return
        }
        // The check runs on LoginScope, so this function returns without waiting; onFinally clears
        // the flag when the block ends.
        val job: Job = LoginScope.launchWithCatch(
            onFinally = {
                isCheckingMissout.set(false)
            }
        ) {
            val activePurchaseList = billing.queryActiveSubscribeList().toMutableList()
            if (activePurchaseList.isNotEmpty()) {
                realHandleMissoutPurchase(
                    activePurchaseList,
                    source,
                    activityId
                )
            }
        }
        // Also clears the flag if the job is no longer active once launch returns. Setting false
        // twice does no harm.
        if (!job.isActive) {
            isCheckingMissout.set(false)
        }
    }


    private suspend fun realHandleMissoutPurchase(
        activePurchaseList: List<SubscribeProduct>,
        source: PrimeSource,
        activityId: Int
    ) {
        // Tokens already handled on earlier runs, as stored by PurchaseUsedRecordHelp.
        val localCacheSet = PurchaseUsedRecordHelp.getUsedRecord()
            .map { it.purchaseToken }
            .toHashSet()

        // The token of the already saved prime status also counts as handled, so it is not synced
        // again.
        if (userRepository.isPrime()) { // 之前有保存订阅 避免重新同步
            val transactionToken: String? = userRepository.primeStatus?.transactionToken
            transactionToken?.let { localCacheSet.add(it) }
        }

        val needCheckList = activePurchaseList.filterNot { localCacheSet.contains(it.purchaseToken) }
        Logger.e(
            "realHandleMissoutPurchase: activePurchaseList: ${activePurchaseList.joinToString()}" +
                    " localCacheSet:${localCacheSet}" +
                    " needCheckList:${needCheckList.joinToString()}"
        )
        val needSaveList = mutableListOf<SubscribeProduct>()
        // Returning here leaves the stored record as it was when no new tokens exist.
        if (needCheckList.isEmpty()) return

        // Tokens are checked one after another, so a slow server call holds up the rest.
        for (i in 0 until needCheckList.size) {
            try {
                checkPrimeStatus(
                    userRepository = userRepository,
                    source = source,
                    activityId = activityId,
                    productId = needCheckList[i].productId,
                    token = needCheckList[i].purchaseToken
                )
                // 成功也要记录
                needSaveList.add(needCheckList[i])
            } catch (throwable: Exception) {
                val exception = NetworkExceptionHandler.wrapperException(throwable)
                if (exception is NetWorkException) {
                    Logger.e(
                        "realHandleMissoutPurchase: exception code:${exception.errorCode}" +
                                " messsage:${exception.errorMsg}"
                    )
                    // 这两个错误码同样视为已处理，记录下来
                    if (exception.errorCode == 10006 || exception.errorCode == 20069) {
                        needSaveList.add(needCheckList[i])
                    } else {
                        // Any other server error is reported and the item is not stored, so it is
                        // checked again on the next run.
                        val throwException =
                            IllegalStateException("HandleMissoutPurchase exception code:${exception.errorCode}" +
                                    "  messsage:${exception.errorMsg}")
                        CrashReport.postCatchedException(throwException)
                    }
                } else {
                    // Anything that is not a NetWorkException stops the loop, and the record is
                    // then not written.
                    throw throwable
                }
            }
        }
        // Overwrites the stored list with only this run's handled items; tokens stored earlier are
        // not carried over in this write.
        PurchaseUsedRecordHelp.saveUsedRecord(needSaveList)
    }


    /**
     * Process-wide store of handled purchases; the preferences file name and the key are the same
     * constant.
     */
    object PurchaseUsedRecordHelp {

        const val PURCHASE_USED_RECORD = "prime_purchase_check_record"

        /**
         * Opened on first use through BaseApplication.instance, with synchronized lazy init so
         * concurrent callers share one instance.
         */
        private val purchaseRecordSpDelegate =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
                BaseApplication.instance.getSharedPreferences(
                    PURCHASE_USED_RECORD,
                    Context.MODE_PRIVATE
                )
            }

        private val purchaseRecordSp: SharedPreferences by purchaseRecordSpDelegate

        /**
         * 获取保存的使用记录 不堆积 只记录当前拉取到的数据对应token
         */
        fun getUsedRecord(): List<SubscribeProduct> {
            // A missing key gives null, which falls back to an empty list when GsonUtil yields
            // null.
            val json = purchaseRecordSp.getString(PURCHASE_USED_RECORD, null)
            return try {
                GsonUtil.fromJsonArray(json, SubscribeProduct::class.java) ?: emptyList()
            } catch (e: Exception) {
                // A parse failure removes the stored value, so unreadable data is dropped and
                // those tokens are checked again.
                purchaseRecordSp.edit()
                    .remove(PURCHASE_USED_RECORD)
                    .apply()
                emptyList()
            }
        }

        fun saveUsedRecord(record: List<SubscribeProduct>) {
            // The whole list is stored as one JSON string; apply() saves it asynchronously.
            val latestRecord = GsonUtil.gson.toJson(record)
            purchaseRecordSp
                .edit()
                .putString(PURCHASE_USED_RECORD, latestRecord)
                .apply()
        }
    }

}
