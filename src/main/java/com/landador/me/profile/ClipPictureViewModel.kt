/*
 * Uploads a saved picture file to AWS storage and reports the outcome through two LiveData values.
 * upload reads the stored S3 config and starts a progress-tracked request. That request then waits
 * on a channel until the upload callback has published path and success.
 */
package com.landador.me.profile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.progressRequest
import cn.belvatix.be.model.S3Info
import com.miratec.base.BaseApplication
import com.miratec.base.user.UserRepository
import com.miratec.landador.aws.AWSStorage
import com.miratec.landador.mmkv.DefaultMMKVManager
import com.miratec.landador.util.GsonUtil
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import java.io.File
import javax.inject.Inject

class ClipPictureViewModel @Inject constructor(
    private val userRepo: UserRepository
) : ViewModel() {
    val success = MutableLiveData<Boolean>()
    val path = MutableLiveData<String>()
    private val channel = Channel<Boolean>()

    fun upload(savePicPath: String) {
        // If no config can be parsed from the stored JSON, success becomes false at once and no
        // upload starts.
        val config = GsonUtil.gson.fromJson(
            DefaultMMKVManager.INSTANCE.getString("key_aws_config", ""),
            S3Info::class.java
        ) ?: return success.setValue(false)

        progressRequest.requestWithProgress(success) {
            AWSStorage.uploadFile(
                BaseApplication.instance,
                File(savePicPath),
                AWSStorage.generateUploadKey("other/", userRepo.userId, savePicPath),
                config.encryptedKey,
                config.encryptedSecret,
                { b, s ->
                    path.value = s.toString()
                    // A null result counts as failure. Path is set before success so that success
                    // observers can already read it.
                    success.value = b == true
                    // send suspends until receive takes the value, so it runs inside a launched
                    // coroutine.
                    launch { channel.send(true) }
                },
                null
            )
            // Keeps the request running until the upload callback has fired
            channel.receive()
        }
    }
}
