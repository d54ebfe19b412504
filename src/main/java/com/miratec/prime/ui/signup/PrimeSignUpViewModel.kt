/*
 * Holds the sign-up screen's purchase state. It loads subscription plans into one LiveData list,
 * starts payments and checks for purchases that were missed, and reports outcomes as a (response
 * code, text) pair on payResult. The repositories do the work, and each request runs through
 * progressRequest together with the target it fills. activityId is only valid after
 * getNormalSkuDetailsList completes. onCleared ends the repository session.
 */
package com.miratec.prime.ui.signup

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.progressRequest
import com.miratec.base.const_.PrimeSource
import com.miratec.base.user.UserRepository
import com.miratec.prime.model.BillingResponse
import com.miratec.prime.model.SkuDetailsModel
import com.miratec.prime.repository.PrimeRepository
import com.orhanobut.logger.Logger
import javax.inject.Inject

class PrimeSignUpViewModel @Inject constructor(private val primeRepository: PrimeRepository,private val userRepository: UserRepository) : ViewModel() {
    private val _skuDetailsList = MutableLiveData<List<SkuDetailsModel>?>()
    val skuDetailsList: LiveData<List<SkuDetailsModel>?> get() = _skuDetailsList
    private val _payResult = MutableLiveData<Pair<Int, String?>?>()
    val payResult: LiveData<Pair<Int, String?>?> get() = _payResult
    /**
     * Stays 0 until getNormalSkuDetailsList sets it from the activity plan.
     */
    var activityId = 0


    fun getSignupSkuDetailsList(){
        progressRequest.requestWithProgress(_skuDetailsList) {
            val data = primeRepository.getSignUpPlan(userRepository.userId)
            // An empty sign-up plan leaves the previous list in place instead of publishing an
            // empty one.
            if (data.isNotEmpty()) {
                _skuDetailsList.value = data
            }
        }
    }

    fun getNormalSkuDetailsList(){
        progressRequest.requestWithProgress(_skuDetailsList) {
            val data = primeRepository.getActivityPlan(userRepository.userId)
            // activityId is stored before the list is published, so observers reacting to the new
            // list can already read it.
            activityId = data.first.toInt()
            _skuDetailsList.value = data.second
        }
    }

    fun pay(activity: FragmentActivity, sku: String, source: PrimeSource){
        Logger.i("PrimeSignUp pay sku:"+sku)
        progressRequest.requestWithNoProgress(_payResult){
            _payResult.value = primeRepository.pay(activity,sku,source)
        }
    }

    fun hasFreeTrail():Boolean{
        return primeRepository.hasFreeTrialQualifications()
    }

    /**
     * Both conditions must hold. A qualified user still gets false for a plan with freeTrialDays
     * 0.
     */
    fun hasFreeTrail(skuDetailsModel: SkuDetailsModel):Boolean{
        return primeRepository.hasFreeTrialQualifications() && skuDetailsModel.plan.freeTrialDays > 0
    }
    fun checkPrimeStatus(primeSource: PrimeSource,activityId:Int) {
        // Any() is passed because this request fills no LiveData of its own. Any outcome arrives
        // through _payResult.
        progressRequest.requestWithProgress(Any()) {
            primeRepository.checkMissoutPurchase(primeSource,activityId)
            // If the user is Prime after the missed-purchase check, an OK result with the
            // transaction token is posted, as after a new payment. Otherwise nothing is posted.
            if (userRepository.isPrime()){
                _payResult.value = BillingResponse.OK to userRepository.primeStatus.transactionToken.toString()
            }
        }
    }
    override fun onCleared() {
        super.onCleared()
        // The repository session is ended here when the ViewModel is cleared.
        primeRepository.finishSession()
    }
}
