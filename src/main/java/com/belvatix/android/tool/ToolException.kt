/*
 * Keeps a debug flag and a report handler, both set once by init. Every call writes the exception
 * to Logcat at error level and, when report is true, also passes it to the handler. The
 * class-based overload and the top-level function both forward to the main printStackTrace.
 */
package com.belvatix.android.tool

import android.util.Log

/**
 * Logs caught exceptions and, when asked to report, hands them to the handler set by init.
 */
object ToolException {
    private var isDebug = false
    private var handler: ((tag: String, msg: String, e: Throwable?) -> Unit)? = null

    fun init(isDebug: Boolean, handler: (tag: String, msg: String, e: Throwable?) -> Unit) {
        this.isDebug = isDebug
        this.handler = handler
    }

    fun printStackTrace(tag: String, msg: Any? = null, exception: Throwable, report: Boolean = true) {
        // The text falls back from msg to the exception's message and then to an empty string, so
        // Log.e and the handler never get null text.
        val text = msg?.toString() ?: exception.message ?: ""
        Log.e(tag, text, exception)
        // Before init runs, handler is null and reporting does nothing, but the Logcat line is
        // still written.
        if (report) handler?.invoke(tag, text, exception)
    }

    fun printStackTrace(clazz: Class<*>, msg: String, exception: Throwable) {
        // Uses the class's simple name as the tag and always reports, since report keeps its
        // default of true.
        printStackTrace(clazz.simpleName, msg, exception)
    }
}

fun printStackTrace(tag: String, msg: Any? = null, e: Throwable, report: Boolean = true) {
    ToolException.printStackTrace(tag, msg, e, report)
}
