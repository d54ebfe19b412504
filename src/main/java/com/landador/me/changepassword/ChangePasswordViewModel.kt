/*
 * Lets the UI change a user's password: changePassword passes the id and request to the user
 * repository inside requestWithProgress, then reports completion through the success LiveData.
 */
package com.landador.me.changepassword

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.progressRequest
import cn.belvatix.be.model.UpdatePasswordRequest
import com.miratec.base.user.UserRepository
import javax.inject.Inject

class ChangePasswordViewModel @Inject constructor(
    private val userRepo: UserRepository
) : ViewModel() {

    val success: MutableLiveData<Boolean> by lazy { MutableLiveData<Boolean>() }

    fun changePassword(userId: Int, request: UpdatePasswordRequest) {
        progressRequest.requestWithProgress(success) {
            userRepo.changePassword(userId, request)
            // Reached only if the repository call returns without throwing, so true means the
            // change completed.
            success.value = true
        }
    }
}
