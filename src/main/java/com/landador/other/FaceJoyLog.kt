/*
 * Appends timestamped lines to a single log file. initialize must run first to set the file and
 * tag, and before that write drops every message silently.
 */
package com.landador.other

import android.content.Context
import com.miratec.landador.util.ScopeStorage
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The app's own log: lines appended to "<tag>.log" in the log folder, which UploadLogManager
 * uploads on request.
 */
object FaceJoyLog {
    private var logFile: File? = null
    private var tag = ""

    fun initialize(context: Context, tag: String, debug: Boolean) {
        this.tag = tag
        logFile = File(ScopeStorage.getLogDir(context), "$tag.log")
        write("initialize debug=$debug")
    }

    fun changeAppState(foreground: Boolean) {
        write(if (foreground) "app foreground" else "app background")
    }

    /**
     * Synchronized so lines written from different threads are not interleaved.
     */
    @Synchronized
    private fun write(message: String) {
        val file = logFile ?: return
        try {
            // Recreates the log folder if it has been deleted since initialize.
            file.parentFile?.mkdirs()
            // A new formatter is made on each call, so no formatter is shared between threads.
            val time = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(Date())
            file.appendText("$time $tag $message\n")
        } catch (e: IOException) {
            // A failed write only prints the stack trace; the caller never learns of it.
            e.printStackTrace()
        }
    }
}
