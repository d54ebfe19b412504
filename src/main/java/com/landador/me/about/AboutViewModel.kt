/*
 * Runs a log upload for the current user id inside requestWithProgress and reports its final
 * result codes through tag, using a channel to keep the request block open until one of those
 * codes arrives.
 */
package com.landador.me.about

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.progressRequest
import com.landador.other.UploadLogManager
import com.miratec.base.user.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class AboutViewModel @Inject constructor(private val userRepo: UserRepository) : ViewModel() {

    val tag by lazy { MutableLiveData<Int>() }
    val channel = Channel<Boolean>()
    fun upload() {
        progressRequest.requestWithProgress(tag) {
            UploadLogManager.getInstance().uploadLog(userRepo.userId, { tag, _ ->
                if (tag == -2 || tag == -1 || tag == 1) {
                    this@AboutViewModel.tag.value = tag
                    launch {
                        channel.send(true)
                    }
                }
            }, true)
            // wait until the upload reports a final result
            channel.receive()
        }
    }

}
