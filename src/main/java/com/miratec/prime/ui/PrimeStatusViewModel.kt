/*
 * Checks a subscription through PrimeRepository without a progress indicator. Success is signalled
 * by setting payLog to an empty string, and failure by setting queryException to true;
 * PrimeStatusActivity observes both.
 */
package com.miratec.prime.ui

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.progressRequest
import com.miratec.base.const_.PrimeSource
import com.miratec.base.user.UserRepository
import com.miratec.landador.sensor.SensorsDataManager
import com.miratec.prime.repository.PrimeRepository
import javax.inject.Inject

class PrimeStatusViewModel @Inject constructor(private val application: Application, private val primeRepository: PrimeRepository, private val userRepository: UserRepository) : ViewModel(){
    private val _payLog = MutableLiveData<String>()
    val payLog: LiveData<String> get() = _payLog
    val queryException = MutableLiveData<Boolean>()

    fun refreshPrimeHistory(productId: String, token: String, source: PrimeSource, activityId: Int, fromAd: Boolean) {
        progressRequest.requestWithNoProgress(_payLog, {
            // The error callback flags the failure so the activity shows its toast, then returns
            // true.
            queryException.value = true
            true
        }) {
            primeRepository.checkPrimeStatus(userRepository, source, activityId, productId, token, fromAd)
            // This is reached only if checkPrimeStatus returns without throwing, and the value is
            // a bare signal.
            _payLog.value = ""
            // This runs only after the success signal has been posted.
            SensorsDataManager.getInstance().registerSuperProperties(application)

        }
    }

}
