/*
 * Small Android helpers: a coroutine countdown, LiveData observers that detach themselves, string
 * formatting that logs and swallows errors, a coroutine launcher that logs failures, and readers
 * for intent and bundle arguments. The JSON argument reader depends on GsonUtil.gson, and failures
 * are reported through ToolException.
 */
package com.miratec.landador.util

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.StringRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.belvatix.android.tool.ToolException
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart

/**
 * countdown timer
 */
fun CoroutineScope.countdown(
    total: Int,
    onTick: (sec: Int) -> Unit,
    onStart: (() -> Unit)? = null,
    onFinish: (() -> Unit)? = null,
): Job = flow {
    // Counts inclusively, so total = 3 ticks 3, 2, 1, 0 with a one-second pause after each, and
    // onFinish runs about four seconds after the start. A negative total emits nothing and
    // finishes at once. onCompletion also fires when the job is cancelled.
    for (t in total downTo 0) {
        emit(t)
        delay(1000)
    }
}
    .flowOn(Dispatchers.Main)
    .onStart { onStart?.invoke() }
    .onCompletion { onFinish?.invoke() }
    .onEach { onTick(it) }
    .launchIn(this)



fun <T> LiveData<T>.observeTimes(times: Int, owner: LifecycleOwner, observer: Observer<T>) {
    // The wrapper has to remove itself, but a lambda cannot refer to itself, so its own reference
    // is stored here after it is created.
    val reference = AtomicReference<Observer<T>>()
    var remainTime = times
    val newObserver = Observer<T> {
        observer.onChanged(it)
        // Removal happens after the given number of deliveries, so with times = 2 the second value
        // is still delivered. A times of zero or less never reaches 0, so the observer stays until
        // the owner is destroyed.
        remainTime--
        if (remainTime == 0) {
            reference.get()?.let(this::removeObserver)
        }
    }
    reference.set(newObserver)
    this.observe(owner, newObserver)
}

fun <T> LiveData<T>.observeUntil(owner: LifecycleOwner, callback: (t: T?) -> Boolean, observer: Observer<T>) {
    val reference = AtomicReference<Observer<T>>()
    val newObserver = Observer<T> {
        observer.onChanged(it)
        // The value is passed to observer before callback is checked, so the value that ends
        // observation is still delivered.
        if (callback(it)) reference.get()?.let(this::removeObserver)
    }
    reference.set(newObserver)
    this.observe(owner, newObserver)
}

/**
 * 安全格式化字符串，发生异常时返回 null
 */
fun Context.getFormatStringSafe(@StringRes resId: Int, vararg params: Any?): String? {
    return try {
        this.getString(resId, *params)
    } catch (e: Exception) {
        // Reads the raw resource text so the log shows which format string failed; the inner catch
        // covers a resId that does not resolve at all.
        try {
            val string = this.getString(resId)
            ToolException.printStackTrace("getFormatStringSafe", null, IllegalArgumentException("getFormatStringSafe res:'" + string + "' exception"), false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        ToolException.printStackTrace("getFormatStringSafe", null, e, false)
        return null
    }
}

fun Context.getFormatStringSafe(@StringRes resId: Int, params: Array<Any?>, callback: (String) -> Unit): Boolean {
    // The callback runs inside the try, so an exception it throws is also logged and turns the
    // result into false.
    try {
        val s = this.getString(resId, *params)
        callback.invoke(s)
        return true
    } catch (e: Exception) {
        try {
            val string = this.getString(resId)
            ToolException.printStackTrace("getFormatStringSafe", null, IllegalArgumentException("getFormatStringSafe res:'" + string + "' exception"), false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        ToolException.printStackTrace("getFormatStringSafe", null, e, false)
        return false
    }
}

/**
 * 安全格式化字符串，成功时回调结果，发生异常时返回 false
 */
fun getFormatStringSafe(formatString: String, params: Array<Any?>, callback: (String) -> Unit): Boolean {
    return try {
        // String.format uses the default locale, so numbers may come out with locale-specific
        // separators.
        val s = String.format(formatString, *params)
        callback.invoke(s)
        true
    } catch (e: Exception) {
        try {
            val string = formatString
            ToolException.printStackTrace("getFormatStringSafe", null, IllegalArgumentException("getFormatStringSafe formatString:'" + string + "' exception"), false)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        ToolException.printStackTrace("getFormatStringSafe", null, e, false)
        return false
    }
}

/**
 * Launches [block]; an exception it throws is logged (not rethrown), and [onFinally] runs when
 * it ends either way.
 */
fun CoroutineScope.launchWithCatch(
    onFinally: (() -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit
): Job = launch {
    try {
        block()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        ToolException.printStackTrace("launchWithCatch", exception = e)
    } finally {
        onFinally?.invoke()
    }
}

/**
 * Fills the bundle in [block] and returns it.
 */
fun Bundle.makeArgs(block: (Bundle) -> Unit): Bundle {
    block(this)
    return this
}

/** The string extra that the starter put under key, or null. */
fun Activity.getStringArg(key: String): String? = intent?.getStringExtra(key)

/** The string list extra that the starter put under key (putStringArrayListExtra), or null. */
fun Activity.getStringListArg(key: String): List<String>? = intent?.getStringArrayListExtra(key)

/** Removes the extra under key from the activity's intent, so a later read no longer sees it. */
fun removeArg(activity: Activity, key: String) {
    activity.intent?.removeExtra(key)
}

/**
 * hasExtra separates a missing key, which returns defaultValue, from an extra that is present and
 * equal to 0.
 */
fun Activity.getIntArg(key: String, defaultValue: Int? = null): Int? =
    if (intent?.hasExtra(key) == true) intent.getIntExtra(key, 0) else defaultValue

fun Activity.getBooleanArg(key: String, defaultValue: Boolean? = null): Boolean? =
    if (intent?.hasExtra(key) == true) intent.getBooleanExtra(key, false) else defaultValue

/** A parameter object put as a Parcelable, or as its JSON text. */
@Suppress("DEPRECATION", "UNCHECKED_CAST")
fun <T> Bundle.getJsonParam(key: String, clazz: Class<T>): T? =
    (get(key) as? Parcelable)?.let { it as? T } ?: getString(key)?.let { GsonUtil.gson.fromJson(it, clazz) }

/**
 * Hides the soft keyboard for the window the view belongs to, which is found through the view's
 * window token.
 */
fun hideInputMethod(view: View) {
    (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}
