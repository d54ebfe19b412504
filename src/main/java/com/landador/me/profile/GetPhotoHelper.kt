/*
 * Builds a timestamped JPEG file reference in the app's external Pictures directory and returns
 * its path plus a FileProvider content URI as a Photo; openCamera only delegates here. Null means
 * that directory is unavailable or could not be created.
 */
package com.landador.me.profile

import android.app.Activity
import android.content.Context
import android.os.Environment
import androidx.core.content.FileProvider
import java.io.File

object GetPhotoHelper {
    const val TYPE_TAKE_PHOTO = 2

    fun openCamera(activity: Activity): Photo? {
        return getMediaFileUri(activity)
    }

    fun getMediaFileUri(context: Context): Photo? {
        val mediaStorageDir: File = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: return null
        // Create the storage directory if it does not exist
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdirs()) {
                return null
            }
        }
        // Create a media file name
        val timeStamp = System.currentTimeMillis()
        val mediaFile = File("${mediaStorageDir.path}${File.separator}IMG_$timeStamp.jpg")

        return Photo().apply {
            path = mediaFile.path
            // The authority is the package name plus ".provider", so a provider must be declared
            // with that exact authority.
            uri = FileProvider.getUriForFile(context, "${context.packageName}.provider", mediaFile)
        }
    }
}
