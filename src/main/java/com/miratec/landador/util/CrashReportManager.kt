package com.miratec.landador.util

import com.tencent.bugly.crashreport.CrashReport

/**
 * Names the signed-in user in crash reports.
 */
object CrashReportManager {
    fun setUserId(userId: Int) {
        CrashReport.setUserId(userId.toString())
    }
}
