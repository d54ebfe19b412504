/*
 * Runs the profile screen's background actions through progressRequest, each with a token object:
 * caching a fetched AWS config as JSON, saving a user and then reloading their details, and
 * opening the prime page. Only the prime action shows progress and skips repeat calls.
 */
package com.landador.me

import androidx.lifecycle.ViewModel
import androidx.lifecycle.progressRequest
import cn.belvatix.be.model.User
import com.landador.me.api.MeRepository
import com.landador.other.api.OtherRepository
import com.miratec.base.const_.PrimeSource
import com.miratec.base.user.UserBindingRepository
import com.miratec.base.user.UserRepository
import com.miratec.bodystatus.repository.BodyStatusRepository
import com.miratec.landador.mmkv.DefaultMMKVManager
import com.miratec.landador.util.GsonUtil
import com.miratec.landador.util.IPrimeCenter
import javax.inject.Inject

class MeFragmentViewModel @Inject constructor(
    private val otherRepo: OtherRepository,
    private val bodyStatusRepository: BodyStatusRepository,
    private val userRepository: UserRepository,
    private val userBindingRepository: UserBindingRepository,
    private val meRepo: MeRepository,
) : ViewModel() {

    /**
     * Shared token for every prime-page request, so goToPrimePage can check whether one is already
     * running.
     */
    private val goToPrime = Any()

    fun getAWSConfig() {

        progressRequest.requestWithNoProgress(Any()) {
            val awsConfig = otherRepo.getAWSConfig(true)
            // Stored under key_aws_config as a Gson JSON string, so readers must parse it back
            // into a matching type.
            DefaultMMKVManager.INSTANCE.put("key_aws_config", GsonUtil.gson.toJson(awsConfig))

        }
    }


    fun updateUser(user: User) {
        progressRequest.requestWithNoProgress(Any()) {
            userRepository.updateUser(user)
            // Read after updateUser returns in the same block, so the details are fetched only
            // once the update is done.
            val userId = userRepository.userId
            userRepository.getUserDetailInfoFromService(userId)

        }
    }

    fun goToPrimePage() {
        // Returns early on repeated taps while the earlier request with this token is still
        // running.
        if (progressRequest.isRequesting(goToPrime)) return
        progressRequest.requestWithProgress(goToPrime) {
            IPrimeCenter.goToPrimePage(PrimeSource.Me)
        }
    }
}
