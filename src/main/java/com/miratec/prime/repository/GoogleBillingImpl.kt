/*
 * Wraps the Play Billing client behind IBilling: one lazily built BillingClient is kept in an
 * atomic reference, connected on demand under two mutexes, and torn down either at once or after a
 * delay. Queries for active subscriptions, purchase history and product details suspend until the
 * client's async callbacks answer. Fetched ProductDetails are cached in detailsMap, which
 * subscribe and handlePurchase later read. Purchase results arrive through
 * purchasesUpdatedListener, which passes each result to every callback in queryCallbackListener
 * and then consumes or acknowledges the purchase. Whether a free trial was already used starts
 * from saved state and is refreshed from subscription history after a successful connection.
 */
package com.miratec.prime.repository

import android.content.Context
import androidx.fragment.app.FragmentActivity
import cn.belvatix.be.model.subscription.SubscriptionPlans
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchaseHistory
import com.miratec.base.const_.PrimeSource
import com.miratec.base.user.UserBindingRepository
import com.miratec.base.user.UserRepository
import com.miratec.landador.prime.R
import com.miratec.landador.util.launchWithCatch
import com.miratec.prime.model.SkuDetailsModel
import com.miratec.user.LoginScope
import com.orhanobut.logger.Logger
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.Continuation

class GoogleBillingImpl(private val context: Context, val userBinding: UserBindingRepository,val userRepository: UserRepository) :
    IBilling {
    /**
     * Once true, checkFreeTrialChance returns without querying history again; only
     * setUsedFreeTrialChance sets it.
     */
    private var checkedFreeTrialChance = false
    /**
     * Pending delayed disconnect started by endConnection; resumeBilling and endConnectionImm
     * cancel it so that a client about to be used is not closed.
     */
    private var endJob : Job? = null
    private val TAG ="GoogleManagerImpl"
    /**
     * Serializes the connect path in getBillingClient, so callers that find the client not ready
     * take turns calling initBilling.
     */
    private val clientOuterMutex = Mutex()
    /**
     * Guards startConnection inside initBilling, which re-checks isReady under it so that a caller
     * arriving after a successful connect does not connect again.
     */
    private val clientInnerMutex = Mutex()
    /**
     * The one shared client; null means none has been built yet or clearBillingClient has removed
     * it.
     */
    private val clientRef = AtomicReference<BillingClient>()
    /**
     * 接收到支付后处理完后的广播
     */
    var queryCallbackListener = CopyOnWriteArrayList<(Int,String) -> Unit>()

    /**
     * Product details keyed by product id, filled by querySkuDetails; subscribe returns ERROR for
     * an id not found here, and handlePurchase reads the product type from it.
     */
    private val detailsMap = mutableMapOf<String, ProductDetails>()

    /**
     * Starts from the persisted "free_trial_chance_used" flag, defaulting to false, until a
     * history check overwrites it.
     */
    private var usedFreeTrialChance = userBinding.getBooleanState("free_trial_chance_used",false)

    /**
     * 购买回调监听器
     */
    private val purchasesUpdatedListener = PurchasesUpdatedListener { billingResult, purchases ->

        Logger.i("${"googlebilling"} purchase update $billingResult $purchases")

        // For OK with a list, each purchase token is sent to the listeners before handlePurchase
        // runs; any other code, including a user cancel, is sent with an empty string.
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK
            && purchases != null
        ) {
            for (purchase in purchases) {
                callbackQueryResult(billingResult.responseCode,purchase.purchaseToken)
                handlePurchase(purchase)
            }
        } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
            callbackQueryResult(billingResult.responseCode,"")
        } else {
            callbackQueryResult(billingResult.responseCode,"")
        }
    }

    /**
     * Keeps the in-memory and persisted flags in step and marks the history check as done.
     */
    private fun setUsedFreeTrialChance(used:Boolean){
        usedFreeTrialChance = used
        userBinding.saveState("free_trial_chance_used",used)
        checkedFreeTrialChance = true
    }

    /**
     * Cancels any pending delayed disconnect, then connects if needed; the result is whether the
     * client ended up ready.
     */
    private suspend fun resumeBilling(): Boolean {

        endJob?.cancel()

        return getBillingClient().isReady
    }

    /**
     * A ready client is returned without locking. Otherwise the connect runs under the outer
     * mutex, and the same client is returned even if connecting failed, so callers that care check
     * isReady, as resumeBilling does.
     */
    private suspend fun getBillingClient(): BillingClient {
        val current = getBillingClientReal()

        if (current.isReady){
            return current
        }
        //支付客户端创建过程加锁
        clientOuterMutex.withLock {

            initBilling(current)

            return current
        }
    }

    /**
     * Lock-free creation: if two callers race, only one compareAndSet succeeds; the loser's new
     * client is dropped, and the loop returns the winner's client on its next read.
     */
    private fun getBillingClientReal(): BillingClient {


        while (true) {
            val current = clientRef.get()
            if (current != null) return current

            val newClient = BillingClient.newBuilder(context)
                .setListener(purchasesUpdatedListener)
                .enablePendingPurchases()
                .build()

            if (clientRef.compareAndSet(null, newClient)) {
                return newClient
            }
        }
    }

     /**
      * Ends the current client and clears the reference, looping until it reads null, so a client
      * installed meanwhile is also ended. Because compareAndSet sits in finally, the reference is
      * cleared even if endConnection throws.
      */
     fun clearBillingClient() {
        while (true) {
            val current = clientRef.get() ?: break
            try {
                current.endConnection()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                clientRef.compareAndSet(current, null)
            }
        }
    }

    /**
     * The attempt runs in GlobalScope, so it is not tied to the caller's scope, and the caller
     * awaits its Boolean result.
     */
    private suspend fun initBilling(billingClient:BillingClient): Boolean {

        return GlobalScope.async {
             clientInnerMutex.withLock {

                if (billingClient.isReady) {
                    return@async true
                }

                // Suspends until BillingConnectionListener resumes the continuation held in ref
                // with the connection result.
                val result  = suspendCancellableCoroutine<Boolean>{
                    val ref = AtomicReference<Continuation<Boolean>>(it)

                    billingClient.startConnection(BillingConnectionListener(ref,this@GoogleBillingImpl))
                }

                // Only a successful connection triggers the free-trial history check.
                if (result)
                    checkFreeTrialChance()

                result
            }
        }.await()
    }

    private fun checkFreeTrialChance(){

        if (checkedFreeTrialChance) return

        GlobalScope.launchWithCatch {

            val params = QueryPurchaseHistoryParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS)
                .build()

            val result = getBillingClient().queryPurchaseHistory(params)

            Logger.i(result.toString())

            // A trial counts as used if any subscription history record has a product id
            // containing "free_trial", e.g. ["monthly_free_trial"] gives true; a null record list
            // gives false.
            val hasFree = result.purchaseHistoryRecordList?.any {
                it.products.any {
                    it?.contains("free_trial") == true
                }
            } ?: false

            setUsedFreeTrialChance(hasFree)
        }
    }

    /**
     * Null gives false; otherwise it is the same substring test that checkFreeTrialChance applies
     * to history.
     */
    private fun isFreeTrailPlan(productId: String?): Boolean {
        if (productId == null) return false
        return productId.contains("free_trial")
    }

    /**
     * Throws if the client cannot be made ready; otherwise suspends until
     * QueryActiveSubscribeListener resumes with the result of the SUBS purchases query.
     */
    override suspend fun queryActiveSubscribeList(): List<SubscribeProduct> {

        if (!resumeBilling()){
            throw IllegalStateException("GoogleBilling state exception")
        }

        val billingClient = getBillingClient()


       return suspendCancellableCoroutine {

             billingClient.queryPurchasesAsync(
                    QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                    QueryActiveSubscribeListener(it,this)
                )

        }
    }

    /**
     * Queries INAPP purchase history and suspends until QueryRecentPurchaseListener resumes the
     * continuation.
     */
    override suspend fun queryRecentPurchaseList(): List<SubscribeProduct> {

        if (!resumeBilling()){
            throw IllegalStateException("GoogleBilling state exception")
        }

        val billingClient = getBillingClient()

        return suspendCancellableCoroutine {

            billingClient.queryPurchaseHistoryAsync(
                QueryPurchaseHistoryParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                QueryRecentPurchaseListener(it)
            )

        }
    }

    /**
     * Returns false rather than throwing when the client is not ready; IsAutoRenewingListener
     * receives the token to check against the SUBS purchases.
     */
    override suspend fun isAutoRenewing(token: String): Boolean {

        if (!resumeBilling())
            return false

        val billingClient = getBillingClient()


        return suspendCancellableCoroutine { cont ->


            billingClient.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build(),
                IsAutoRenewingListener(cont,token)
            )

        }
    }

    /**
     * True only if no used trial is recorded locally or from history and userRepository reports no
     * purchase.
     */
    override fun hasFreeTrialChance(): Boolean {

        return !usedFreeTrialChance && !userRepository.hasPurchased()
    }

    /**
     * Cached ids are converted at once; the others are batched into at most one SUBS and one INAPP
     * details query, and the results are cached. Output follows input order and drops ids without
     * details: plans [A, B, C] with A cached, B returned and C missing give [A, B].
     */
    override suspend fun querySkuDetails(subscriptionPlansList: List<SubscriptionPlans>): List<SkuDetailsModel> {

        if (subscriptionPlansList.isEmpty()){
            return emptyList()
        }

        if (!resumeBilling()){
            return emptyList()
        }

        val inAppList = mutableListOf<QueryProductDetailsParams.Product>()

        val subList = mutableListOf<QueryProductDetailsParams.Product>()

        val foregroundList = mutableListOf<SkuDetailsModel?>()

        subscriptionPlansList.forEach {

            val data = detailsMap.get(it.productId)

            // RenewalPlanFilter decides whether the plan is queried and converted as a
            // subscription or as a one-time product.
            val isSubscribe = RenewalPlanFilter(it)

            if (data != null){

                foregroundList.add(
                    if (isSubscribe)
                        convertToForegroundSubData(data,subscriptionPlansList)
                    else convertToForegroundInAppData(data,subscriptionPlansList)
                )

            } else {
                val product = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it.productId)
                    .setProductType(
                        if (isSubscribe) BillingClient.ProductType.SUBS
                        else BillingClient.ProductType.INAPP
                    )
                    .build()

                if (isSubscribe)
                    subList.add(product)
                else inAppList.add(product)
            }
        }

        if (subList.isNotEmpty()){
            val params = QueryProductDetailsParams.newBuilder().setProductList(subList).build()

            val result = getBillingClient().queryProductDetails(params)


            result.productDetailsList?.forEach {

                foregroundList.add(convertToForegroundSubData(it,subscriptionPlansList))

                detailsMap[it.productId] = it
            }
        }

        if (inAppList.isNotEmpty()){
            val params = QueryProductDetailsParams.newBuilder().setProductList(inAppList).build()
            val result = getBillingClient().queryProductDetails(params)


            result.productDetailsList?.forEach {

                foregroundList.add(convertToForegroundInAppData(it,subscriptionPlansList))

                detailsMap[it.productId] = it
            }
        }

        // associateBy keeps the last model for each sku, so duplicate plans collapse to one entry.
        val bindingMap = foregroundList
            .filterNotNull()
            .associateBy {
                it.sku
            }

        val order = subscriptionPlansList.mapNotNull { bindingMap[it.productId] }

        return order

    }

    private fun convertToForegroundInAppData(
        detial: ProductDetails,
        subscriptionPlansList: List<SubscriptionPlans>
    ): SkuDetailsModel {

        val model = SkuDetailsModel(detial.productId, SubscriptionPlans())


        detial.oneTimePurchaseOfferDetails
            ?.also {
                // Dividing micros by 10000 gives hundredths of the currency unit, truncated:
                // 4,990,000 micros becomes 499.
                model.priceAmountMicros = it.priceAmountMicros / 10000
                model.priceCurrencyCode = it.priceCurrencyCode
            }

        subscriptionPlansList
            .find { it.productId == detial.productId }
            ?.also {
                model.plan = it
                // The period name comes from the plan's own period value, since one-time products
                // carry no billing period.
                model.subscriptionPeriod = SubscriptionPlans.Period.fromValue(it.period).name
            }

        return model
    }

    private fun convertToForegroundSubData(
        detail: ProductDetails,
        subscriptionPlansList: List<SubscriptionPlans>
    ): SkuDetailsModel {

        val model = SkuDetailsModel(detail.productId, SubscriptionPlans())

        // Only the first offer is read: the recurring price and period come from its first
        // INFINITE_RECURRING phase and the intro price from its first FINITE_RECURRING phase. With
        // no offers, the model keeps its default fields.
        detail.subscriptionOfferDetails
            ?.getOrNull(0)?.pricingPhases
            ?.pricingPhaseList?.firstOrNull {
                it.recurrenceMode == ProductDetails.RecurrenceMode.INFINITE_RECURRING
            }
            ?.also {
                model.priceAmountMicros = it.priceAmountMicros / 10000
                model.priceCurrencyCode = it.priceCurrencyCode
                model.subscriptionPeriod = it.billingPeriod
            }

        detail.subscriptionOfferDetails
            ?.getOrNull(0)?.pricingPhases
            ?.pricingPhaseList?.firstOrNull {
                it.recurrenceMode == ProductDetails.RecurrenceMode.FINITE_RECURRING
            }
            ?.also {
                model.introductoryPriceAmountMicros = it.priceAmountMicros / 10000
            }

        subscriptionPlansList
            .find { it.productId == detail.productId }
            ?.also {
                model.plan = it
            }

        return model
    }

    override suspend fun subscribe(
        activity: FragmentActivity,
        productId: String,
        source: PrimeSource,
        activityId: Int,
        fromAd: Boolean
    ): Pair<Int, String> {

        // Details must already be cached by querySkuDetails; no Play query is made here.
        val detail = detailsMap[productId] ?: return Pair(BillingClient.BillingResponseCode.ERROR,"Not Found $productId")

        val billingParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                if (detail.productType == BillingClient.ProductType.SUBS){
                    // Subscriptions need an offer token, taken from the first offer; the !! throws
                    // if the offer list is null.
                    listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(detail)
                            .setOfferToken(detail.subscriptionOfferDetails!![0].offerToken)
                            .build()
                    )

                } else {
                    listOf(
                        BillingFlowParams.ProductDetailsParams.newBuilder()
                            .setProductDetails(detail)
                            .build()
                    )
                }
            )
            .build()

        val value = getBillingClient().launchBillingFlow(activity, billingParams)

        // If the flow cannot be launched, that code is returned at once without waiting for a
        // purchase update.
        if (value.responseCode != BillingClient.BillingResponseCode.OK)
            return Pair(value.responseCode,"")

        // Suspends until the next result that callbackQueryResult delivers to the registered
        // listener; the pair is whatever SubscribeResultListener resumes with.
        return suspendCancellableCoroutine{

            val cRef = AtomicReference<Continuation<Pair<Int, String>>>(it)

            val fRef = AtomicReference<(Int,String) -> Unit>()

            val listener = SubscribeResultListener(cRef,fRef,this)

            // fRef is filled after construction, so the listener and the cancel handler share the
            // same listener instance.
            fRef.set(listener)

            it.invokeOnCancellation(
                SubscribeCancelHandler(this, listener, cRef, fRef))

            // Registered only after the cancellation handler is installed.
            queryCallbackListener.add(listener)
        }
    }

    /**
     * CopyOnWriteArrayList iterates over a snapshot, so listeners may remove themselves during the
     * call.
     */
    private fun callbackQueryResult(code: Int,extra:String) {
        queryCallbackListener.forEach {
            it(code,extra)
        }
    }

    /**
     * Defers teardown by 15 × 60 × 1000 = 900,000 ms; each call cancels the previous pending job,
     * so only the latest delay counts.
     */
    override fun endConnection() {

        endJob?.cancel()

        endJob = GlobalScope.launchWithCatch {
            delay(15 * 60 * 1000)
            Logger.i("$TAG endConnection")
            endConnectionImm()
        }

    }

    /**
     * Cancels any pending delayed teardown and ends the client now.
     */
    override fun endConnectionImm() {

        endJob?.cancel()
        endJob = null

        clearBillingClient()
    }

    fun handlePurchase(purchase: Purchase) {

        LoginScope.launchWithCatch {

            val billingClient = getBillingClient()


            // The type is looked up in the cache by the first product id; INAPP purchases are
            // consumed, so they can be bought again, and handling stops there. Any other case,
            // including ids missing from the cache, falls through to acknowledgement.
            if (detailsMap.get(purchase.products[0])?.productType == BillingClient.ProductType.INAPP) {

                val consumeParams = ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()


                val consumeResult = billingClient.consumePurchase(consumeParams)

                Logger.i("consume $consumeResult")

                return@launchWithCatch
            }

            if (purchase.isAcknowledged == false) {

                val params = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()

                // The acknowledge result is only logged.
                billingClient.acknowledgePurchase(params) {

                    Logger.i("acknowledge $it")

                }


            }

        }


    }

    /**
     * Throws IllegalArgumentException with the network message when the client is not ready;
     * otherwise returns all product ids across the SUBS history records with duplicates kept, or
     * an empty list when there are no records.
     */
    override suspend fun queryHistorySubscribeProductList(): List<String> {

        if (!resumeBilling())
            throw IllegalArgumentException(context.getString(R.string.remind_network_not_connected))

        val billingClient = getBillingClient()

        val params = QueryPurchaseHistoryParams.newBuilder()
            .setProductType(BillingClient.ProductType.SUBS)
            .build()

        val result = billingClient.queryPurchaseHistory(params)

        return result.purchaseHistoryRecordList
            ?.flatMap { it.products } ?: emptyList()

    }


}
