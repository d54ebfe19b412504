/*
 * Sets up the crash-reporting SDK at app startup through androidx.startup, tagging reports with
 * the app channel and letting only the main process upload them.
 */
package com.miratec.common

import android.content.Context
import android.text.TextUtils

import androidx.startup.Initializer

import com.miratec.landador.util.CommonUtil
import com.tencent.bugly.crashreport.CrashReport

import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

class BuglyInitializer : Initializer<String> {


    override fun create(context: Context): String {
        val packageName = context.packageName
        val processName = getProcessName(android.os.Process.myPid())
        val strategy = CrashReport.UserStrategy(context)
        strategy.setAppChannel(CommonUtil.getAppChannel(context))
        // The main process is named after the package; a name that cannot be read counts as the
        // main process.
        strategy.setUploadProcess(processName == null || processName == packageName)
        CrashReport.setIsDevelopmentDevice(context, false)
        CrashReport.initCrashReport(context, "BUGLY_APP_ID", false, strategy)
        return "CrashReport"
    }

    /**
     * With no dependencies, startup may run this before or after the other initializers.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    // Reads the process name from /proc/<pid>/cmdline
    private fun getProcessName(pid: Int): String? {
        var processName: String? = null
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(FileReader("/proc/$pid/cmdline"))
            processName = reader.readLine()
            if (!TextUtils.isEmpty(processName)) {
                // cmdline ends in NUL bytes rather than a newline, and trimming every char up to a
                // space strips them along with any whitespace.
                processName = processName!!.trim { it <= ' ' }
            }
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            // Any read failure yields null, which create treats as the main process.
            processName = null
        } finally {
            try {
                if (reader != null) {
                    reader.close()
                }
            } catch (exception: IOException) {
                exception.printStackTrace()
            }
        }
        return processName
    }
}
