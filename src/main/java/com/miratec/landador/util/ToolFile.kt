/*
 * Publishes an existing video file to the shared MediaStore video collection. videoSaveToNotify
 * builds the row values, removes older rows with the same display name and inserts a new row. It
 * then streams the file's bytes into that row and, on Android Q and later, clears the pending flag
 * so the video becomes visible.
 */
package com.miratec.landador.util

import android.content.ContentValues
import android.content.Context
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

object ToolFile {
    private val MOVIE_DIR = Environment.DIRECTORY_MOVIES

    fun videoSaveToNotify(context: Context, destFile: File) {
        val values = ContentValues()
        values.put(MediaStore.Video.Media.TITLE, destFile.name)
        values.put(MediaStore.Video.Media.DISPLAY_NAME, destFile.name)
        values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
        // DATE_ADDED is in seconds, so milliseconds are divided by 1000 (5,000 ms becomes 5),
        // while DATE_TAKEN below keeps milliseconds.
        values.put(MediaStore.Video.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
        values.put(MediaStore.Video.Media.DATA, destFile.absolutePath)
        var external: Uri? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val relativePath = "$MOVIE_DIR/Folder"
            val file = File(Environment.getExternalStorageDirectory(), relativePath)
            // If the folder under Movies neither exists nor can be created, the method returns
            // before touching MediaStore.
            if (!file.exists() && !file.mkdirs()) {
                return //创建文件夹失败
            }
            values.put(MediaStore.Video.Media.RELATIVE_PATH, relativePath)
            values.put(MediaStore.Video.Media.DATE_TAKEN, System.currentTimeMillis())
            // The row stays pending, hidden from other apps, until the copy ends and the flag is
            // reset below.
            values.put(MediaStore.Video.Media.IS_PENDING, 1)
            external = MediaStore.Video.Media.getContentUri("external_primary")
            // Deletes any video row with the same display name before inserting
            // the new one.
            context.contentResolver.delete(
                external,
                "${MediaStore.Video.Media.DISPLAY_NAME}=?",
                arrayOf(destFile.name)
            )
            external = context.contentResolver.insert(external, values)
        } else {
            //外部存储的 URI
            context.contentResolver.delete(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                "${MediaStore.Video.Media.DISPLAY_NAME}=?",
                arrayOf(destFile.name)
            )
            external = context.contentResolver
                .insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
        }
        // A failed insert leaves no row to write to, so nothing is copied.
        if (external == null) {
            return
        }
        try {
            context.contentResolver.openFileDescriptor(external, "w")!!.use { descriptor ->
                FileOutputStream(descriptor.fileDescriptor).use { out ->
                    FileInputStream(destFile).use { `in` ->
                        val buff = ByteArray(1024 * 10)
                        // Copies in 10,240-byte chunks; read returns -1 at end of file, which ends
                        // the loop.
                        var len = `in`.read(buff)

                        while (len > 0) {
                            out.write(buff, 0, len)
                            len = `in`.read(buff)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // A failed copy is only logged; the pending flag is still cleared afterwards, so the
            // row may hold partial content.
            e.printStackTrace()
        }
        //倘若是Android Q，设置文件可见并且通知图库更新
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Clearing drops the original columns, so the update changes only IS_PENDING.
            values.clear()
            values.put(MediaStore.Video.Media.IS_PENDING, 0)
            if (external != null)
                context.contentResolver.update(external, values, null, null)
        }
    }
}
