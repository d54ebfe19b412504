/*
 * Sends user feedback to the server and tells observers when it is done. submit builds a Feedback
 * with the text, current user id, source and app flag and passes it to the repository.
 */
package com.landador.other

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.progressRequest
import cn.belvatix.be.model.AppFlag
import cn.belvatix.be.model.web.Feedback
import com.landador.other.api.OtherRepository
import com.miratec.base.user.UserRepository
import javax.inject.Inject

class FeedbackViewModel @Inject constructor(
    private val otherRepository: OtherRepository,
    private val userRepository: UserRepository
) : ViewModel() {
    private val _submitted = MutableLiveData<Boolean>()
    val submitted: LiveData<Boolean> get() = _submitted

    fun submit(content: String, source: Int) {
        // _submitted is handed to requestWithProgress together with the block that does the
        // request.
        progressRequest.requestWithProgress(_submitted) {
            otherRepository.feedback(Feedback().apply {
                this.content = content
                this.userId = userRepository.userId
                this.source = source
                this.appFlag = AppFlag.LANDADOR.value
            })
            // Set only after the feedback call returns inside the block, so observers see true
            // only when the call has finished.
            _submitted.value = true
        }
    }
}
