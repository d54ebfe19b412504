package com.miratec.landador.signin.link

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.progressRequest
import cn.belvatix.be.auth.PasswordUtils
import cn.belvatix.be.model.TemporaryUserBindRequest
import com.belvatix.android.common_network.RetrofitManager
import com.miratec.base.user.UserRepository
import javax.inject.Inject

/**
 * Links the signed-in guest account to an email and password (PUT user/{id}/temporary_bind).
 */
class LinkAccountViewModel @Inject constructor(
    private val userRepository: UserRepository,
) : ViewModel() {

    private val _existedUser = MutableLiveData<Boolean>()
    /** Fires when the email already belongs to an account; nothing is linked then. */
    val existedUser: LiveData<Boolean> = _existedUser

    private val _linkSuccess = MutableLiveData<Boolean>()
    val linkSuccess: LiveData<Boolean> = _linkSuccess

    fun linkAccount(email: String, password: String) {
        progressRequest.requestWithProgress(_linkSuccess) {
            if (userRepository.getUserLocation(0, 0L, email).userId != 0) {
                _existedUser.value = true
                return@requestWithProgress
            }
            val savePassword = PasswordUtils.encryptPassword(password)
            val userId = userRepository.userId
            userRepository.bindTemporaryUser(userId, TemporaryUserBindRequest().apply {
                this.email = email
                this.password = savePassword
            })
            // The account's password is the request-signing key, so the new one signs from now on.
            RetrofitManager.setEncrypt(savePassword)
            // Stores the linked user, so the account no longer counts as a guest.
            userRepository.getUserDetailInfoFromService(userId)
            _linkSuccess.value = true
        }
    }
}
