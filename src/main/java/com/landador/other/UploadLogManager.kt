package com.landador.other

import cn.belvatix.be.model.S3Info
import com.miratec.base.BaseApplication
import com.miratec.landador.aws.AWSStorage
import com.miratec.landador.mmkv.DefaultMMKVManager
import com.miratec.landador.util.GsonUtil
import com.miratec.landador.util.ScopeStorage

/**
 * Uploads the files of the log folder to the log bucket. The callback gets 1 when every file was
 * sent, -2 when there was nothing to send, -1 on a failure, and 0 with the sent fraction meanwhile.
 */
class UploadLogManager private constructor() {

    companion object {
        private val single by lazy { UploadLogManager() }

        @JvmStatic
        fun getInstance(): UploadLogManager = single
    }

    fun uploadLog(userId: Int, callback: (Int, Any?) -> Unit, isPrivate: Boolean) {
        val context = BaseApplication.instance
        // The S3 settings come from the Me tab's getAWSConfig; without them nothing can be sent.
        val config = GsonUtil.gson.fromJson(
            DefaultMMKVManager.INSTANCE.getString(AWSStorage.KEY_AWS_CONFIG, ""),
            S3Info::class.java
        ) ?: return callback(-1, null)
        val files = ScopeStorage.getLogDir(context).listFiles()?.filter { it.isFile && it.length() > 0 }
        if (files.isNullOrEmpty()) {
            return callback(-2, null)
        }
        var left = files.size
        var failed = false
        files.forEach { file ->
            AWSStorage.uploadFile(
                context,
                file,
                "log/$userId/${System.currentTimeMillis()}_${file.name}",
                config.encryptedKey,
                config.encryptedSecret,
                { success, result ->
                    if (failed) return@uploadFile
                    if (success != true) {
                        failed = true
                        callback(-1, result)
                    } else if (--left == 0) {
                        callback(1, result)
                    }
                },
                { _, fraction -> callback(0, fraction) },
                isPrivate,
                true
            )
        }
    }
}
