/*
 * Uploads local files to S3, or to the host named by the "s3_host" setting, through the AWS
 * TransferUtility and reports the outcome through callbacks. Callers pass AES-encrypted
 * credentials; the first successful call decrypts them and caches them in this object, and later
 * calls reuse the cache. Each upload builds a fresh client and transfer utility and picks the log
 * or static bucket and a private or public-read ACL. A transfer listener turns transfer states
 * into one success or failure callback. Upload keys combine a prefix, the user id, a random UUID
 * and the image's width x height.
 */
package com.miratec.landador.aws

import android.content.Context

import cn.belvatix.be.model.UploadInfo

import com.amazonaws.auth.AWSCredentials
import com.amazonaws.auth.BasicAWSCredentials
import com.amazonaws.mobileconnectors.s3.transferutility.TransferListener
import com.amazonaws.mobileconnectors.s3.transferutility.TransferNetworkLossHandler
import com.amazonaws.mobileconnectors.s3.transferutility.TransferState
import com.amazonaws.mobileconnectors.s3.transferutility.TransferUtility
import com.amazonaws.regions.Region
import com.amazonaws.regions.Regions
import com.amazonaws.services.s3.AmazonS3Client
import com.amazonaws.services.s3.model.CannedAccessControlList
import com.miratec.landador.mmkv.DefaultMMKVManager
import com.miratec.landador.util.BitmapUtil
import com.orhanobut.logger.Logger

import java.io.File
import java.util.UUID

object AWSStorage {
    /**
     * Where S3 is: the setting "s3_host" (e.g. a stand-in's "127.0.0.1:8443/s3", path-style) when
     * set, S3 itself otherwise. Uploads go there and their public URLs point there.
     */
    private val s3Host get() = DefaultMMKVManager.INSTANCE.getString("s3_host", "").orEmpty()
    /**
     * Prefix added to the key in the success callback; with a custom host, the static bucket name
     * goes into the path.
     */
    private val AWSPREFIX get() = if (s3Host.isEmpty()) "https://s3.storage.example/" else "https://$s3Host/belvatix-static/"
    private const val AWS_KEY = "YOUR_AES_KEY_16B"
    private const val decodeKey = AWS_KEY
    private var accessKey: String? = null
    private var accessSecret: String? = null
    private const val TAG = "AWSStorage, "

    /**
     * Uses the type's pathPrefix as the prefix and delegates to the string overload.
     */
    fun generateUploadKey(type: UploadInfo.Type, userId: Int, path: String?) = type.pathPrefix.let { typePrefix ->
        generateUploadKey(typePrefix, userId, path)
    }

    /**
     * Example: prefix "avatar/", user 7 and a 640x480 image give "avatar/7/<uuid>/640x480";
     * indexes [0] and [1] of the size result.
     */
    fun generateUploadKey(prefix: String, userId: Int, path: String?) = BitmapUtil.getBitmapSize(path).let { imgSize ->
        "$prefix$userId/${UUID.randomUUID()}/${imgSize[0]}x${imgSize[1]}"
    }


    /**
     * Public-read upload to the static bucket.
     */
    fun uploadFile(
        context: Context,
        file: File, key: String,
        encryptedKey: String,
        encryptedSecret: String,
        callback: (Boolean, Any?) -> Unit,
        uploadCallback: ((Int, Double) -> Unit)? = null
    ) {
        uploadFile(context, file, key, encryptedKey, encryptedSecret, callback, uploadCallback, false, false)
    }

    /**
     * Same static bucket, but with a private ACL.
     */
    fun uploadFileToPrivateBucket(
        context: Context,
        file: File, key: String,
        encryptedKey: String,
        encryptedSecret: String,
        callback: (Boolean, Any?) -> Unit,
        uploadCallback: ((Int, Double) -> Unit)? = null
    ) {
        uploadFile(context, file, key, encryptedKey, encryptedSecret, callback, uploadCallback, true, false)
    }

    fun uploadFile(
        context: Context,
        file: File, key: String,
        encryptedKey: String,
        encryptedSecret: String,
        callback: (Boolean, Any?) -> Unit,
        uploadCallback: ((Int, Double) -> Unit)? = null,
        isPrivate: Boolean,
        isLog: Boolean
    ) {
        // Both cached values must be present to skip decryption; the return stops the flow from
        // falling into the decrypt path.
        accessKey?.let { access ->
            accessSecret?.let { secret ->
                uploadFileToAWS(context, file, key, callback, access, secret, uploadCallback, isPrivate, isLog)
                return
            }
        }
        // If decryption or upload setup throws, the stack trace is printed and both cached values
        // are cleared, so the next call decrypts again. Callback then reports failure with the key.
        try {
            accessKey = AESUtil.aesDecryptString(encryptedKey, decodeKey)
            accessSecret = AESUtil.aesDecryptString(encryptedSecret, decodeKey)
            uploadFileToAWS(context, file, key, callback, accessKey!!, accessSecret!!, uploadCallback, isPrivate, isLog)
        } catch (ex: Exception) {
            ex.printStackTrace()
            accessKey = null
            accessSecret = null
            callback(false, key)
        }
    }

    private fun uploadFileToAWS(
        context: Context,
        file: File, key: String,
        callback: (Boolean, Any?) -> Unit,
        accessKey: String,
        accessSecret: String,
        uploadCallback: ((Int, Double) -> Unit)? = null,
        isPrivate: Boolean,
        isLog: Boolean
    ) {
        // A missing file fails at once with the key, before any client or listener is set up.
        if (!file.exists()) {
            callback(false, key)
            return
        }
        // Called for its side effect of setting up the network-loss handling that TransferUtility
        // depends on; the returned instance is not kept.
        TransferNetworkLossHandler.getInstance(context)
        val awsCredentials: AWSCredentials = BasicAWSCredentials(accessKey, accessSecret)
        val amazonS3 = AmazonS3Client(
            awsCredentials,
            Region.getRegion(Regions.US_WEST_1)
        )
        // A custom host replaces the endpoint the client would otherwise derive from the US_WEST_1
        // region.
        if (s3Host.isNotEmpty()) amazonS3.setEndpoint("https://$s3Host")
        val transferUtility = TransferUtility.builder()
            .s3Client(amazonS3).context(context).build()
        // Log files go to a separate bucket from static uploads
        val uploadObserver = transferUtility.upload(
            if (isLog) "belvatix-log" else "belvatix-static",
            key,
            file,
            if (isPrivate) CannedAccessControlList.Private else CannedAccessControlList.PublicRead
        )
        uploadObserver.setTransferListener(object : TransferListener {
            // Both a FAILED state and onError can arrive for the same transfer, so this flag lets
            // only the first one call back.
            private var failureReported = false

            override fun onProgressChanged(id: Int, bytesCurrent: Long, bytesTotal: Long) {
                // The first argument is always 0 and the second is the completed fraction, e.g.
                // 512 of 2048 bytes gives 0.25.
                uploadCallback?.invoke(0, bytesCurrent * 1.0 / bytesTotal)
            }

            override fun onStateChanged(id: Int, state: TransferState) {
                if (state == TransferState.COMPLETED) {
                    // On success the callback receives AWSPREFIX plus the key, not the bare key.
                    callback(true, AWSPREFIX + key)
                } else if (state == TransferState.FAILED && !failureReported) {
                    failureReported = true
                    callback(false, key)
                }
            }

            override fun onError(id: Int, ex: java.lang.Exception?) {
                Logger.e("AWSStorage, $ex")
                if (failureReported) return
                failureReported = true
                // A failure reported here carries the exception message, which may be null,
                // instead of the key.
                callback(false, ex?.message)
            }
        })
    }

    const val KEY_AWS_CONFIG = "key_aws_config"
}
