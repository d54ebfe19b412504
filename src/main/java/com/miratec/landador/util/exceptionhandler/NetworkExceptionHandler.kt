/*
 * Turns errors posted to an observed stream into toasts, converting Retrofit HTTP failures into
 * NetWorkException where it can. onChanged passes each throwable through wrapperException, then
 * sends a NetWorkException to handleNetworkException and anything else to handleOtherException.
 * Subclasses can override either handler to change how errors are shown. Non-HTTP errors are only
 * logged by category and keep their original type.
 */
package com.miratec.landador.util.exceptionhandler

import android.content.Context
import androidx.lifecycle.Observer
import com.google.gson.JsonParseException
import com.miratec.landador.util.GsonUtil
import com.miratec.landador.util.toast
import com.belvatix.android.common_network.vm.ErrorModel
import com.belvatix.android.common_network.vm.NetWorkException
import com.orhanobut.logger.Logger
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.UnknownHostException
import java.text.ParseException
import java.util.concurrent.TimeoutException
import kotlinx.coroutines.TimeoutCancellationException
import org.json.JSONException
import retrofit2.HttpException

open class NetworkExceptionHandler(val context: Context) : Observer<Throwable> {
    private val logTag = "NetworkExceptionHandler"
    override fun onChanged(exception: Throwable) {
        // wrapperException never returns null: it returns either a new NetWorkException or the
        // throwable it was given.
        val error = wrapperException(exception)
        if (error is NetWorkException) {
            handleNetworkException(error)
        } else {
            handleOtherException(error)
        }
    }

    open fun handleNetworkException(exception: NetWorkException) {
        // A null errorMsg shows a toast with an empty string.
        context.toast(exception.errorMsg ?: "")
    }

    open fun handleOtherException(e: Throwable) {
        //其他异常，比如解析错误,NPE异常，及用户手动抛出的扩展异常
        context.toast(e.message ?: "")
    }

    companion object {
        /**
         * Only HttpException can be wrapped. Every other type is logged and returned as is, so it
         * ends up in handleOtherException.
         */
        fun wrapperException(e: Throwable): Throwable {
            var ex: Throwable? = null
            if (e is HttpException) { // HTTP 错误
                Logger.i("$TAG HttpException: $e")
                // 打印日志
                val errorResponse = e.response()
                // 错误体只能读取一次
                val s = errorResponse?.errorBody()?.string()
                if (s != null) {
                    // 服务器返回了错误信息
                    try {
                        // A malformed body makes fromJson throw, which is caught below. Gson
                        // returns null for an empty body, which takes the fallback branch.
                        val model = GsonUtil.gson.fromJson(s, ErrorModel::class.java)
                        return if (model != null) {
                            // Carries the server's own errorCode from the body rather than the
                            // HTTP status code.
                            NetWorkException(model.errorMsg, e, model.errorCode)
                        } else NetWorkException(e.message(), e, e.code())
                    } catch (e1: Exception) {
                        e.printStackTrace()
                        // The fallback keeps the HTTP status code, so a 500 with an unparseable
                        // body still becomes a NetWorkException with code 500.
                        return NetWorkException(e.message, e, e.code())
                    }
                }
                // Reached only when there was no error body. For HTTP_UNAUTHORIZED and HTTP_NOT_FOUND
                // ex stays null, so the raw HttpException is returned and handled as an other
                // exception.
                if (e.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                } else if (e.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                } else {
                    // For example, a 503 with no body becomes a NetWorkException with code 503.
                    ex = NetWorkException(e.message, e, e.code())
                }
            } else {
                // This branch only logs. ex stays null, so the original exception is returned
                // unchanged.
                when {
                    e is ConnectException || e is UnknownHostException -> {
                        Logger.i("$TAG 连接错误: $e")
                    }
                    e is InterruptedException
                            || e is TimeoutException
                            || e is TimeoutCancellationException -> {
                        Logger.i("$TAG 连接超时 $e")
                    }
                    e is JsonParseException
                            || e is JSONException || e is ParseException -> {
                        Logger.i("$TAG 解析错误 $e")
                    }
                }
            }
            return ex ?: e
        }

        private const val TAG = "NetworkExceptionHandler"
    }

}
