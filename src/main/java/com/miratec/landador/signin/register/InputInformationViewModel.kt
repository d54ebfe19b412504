/*
 * Backs the registration information step: creating it starts a background missed-purchase check
 * for the sign-up source, and updateUser stores the step answers before updating the user, then
 * reports success through updateUserLiveData.
 */
package com.miratec.landador.signin.register

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.progressRequest
import androidx.lifecycle.viewModelScope
import cn.belvatix.be.model.User
import com.miratec.base.const_.PrimeSource
import com.miratec.base.user.UserBindingRepository
import com.miratec.base.user.UserRepository
import com.miratec.landador.entity.UserStepModel
import com.miratec.landador.util.GsonUtil
import com.miratec.landador.util.launchWithCatch
import com.miratec.prime.repository.PrimeRepository
import javax.inject.Inject

class InputInformationViewModel @Inject constructor(
    private val userRepo: UserRepository,
    private val userBinding: UserBindingRepository,
    private val primeRepository: PrimeRepository,
) : ViewModel() {

    val updateUserLiveData: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    init {
        // Runs once per ViewModel instance, in viewModelScope, so the check is cancelled when the
        // ViewModel is cleared.
        viewModelScope.launchWithCatch {
            primeRepository.checkMissoutPurchase(PrimeSource.SignUp, 0)
        }
    }

    fun updateUser(user: User, userStep: UserStepModel) {
        progressRequest.requestWithProgress(updateUserLiveData, errorHandler = { true }) {
            // Saved first, so the answers stay stored as JSON even if the user update then fails,
            // in which case the LiveData is not set to true.
            userBinding.saveState("signin_module_constant_user_step_answer", GsonUtil.gson.toJson(userStep))
            userRepo.updateUser(user)
            updateUserLiveData.value = true
        }
    }
}
