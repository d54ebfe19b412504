/*
 * Holds crash-reporting app IDs for debug and release builds.
 */
package com.miratec.base

object Config {
    const val CRASH_REPORT_APP_ID_DEBUG = "YOUR_CRASH_REPORT_APP_ID_DEBUG"
    const val CRASH_REPORT_APP_ID_RELEASE = "YOUR_CRASH_REPORT_APP_ID_RELEASE"
}
