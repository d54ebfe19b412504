/*
 * Parses a stored detail JSON string into an instance of the given class with the shared Gson
 * instance. When the first parse fails, it escapes the quotes inside a free-text field and tries
 * once more.
 */
package com.miratec.bodystatus.util

import android.text.TextUtils
import com.google.gson.JsonSyntaxException
import com.miratec.landador.util.GsonUtil
import com.orhanobut.logger.Logger
import java.util.regex.Pattern

object BodyStatusUtil {

    fun <T> getBodyStatusDetail(t: Class<T>, detail: String): T? {
        var temp: T? = null
        // An empty string or the literal text null yields a default instance from the no-argument
        // constructor, or null if that instance cannot be created.
        if (!TextUtils.isEmpty(detail) && "null" != detail) {
            try {
                temp = GsonUtil.gson.fromJson(detail, t)
            } catch (e: JsonSyntaxException) {
                Logger.e(" getBodyStatusDetail failed. detail: $detail")
                // REG captures the field name and everything after its opening quote up to the
                // last ", in the string, because [\s\S]* is greedy. Example: {"note":"say
                // "hi"","x":1} gives group 2 say "hi", which becomes say \"hi\" before the retry.
                val matcher = Pattern.compile(REG).matcher(detail)
                if (matcher.find() && matcher.groupCount() == 2) {
                    val temDetail = matcher.group(2)
                    if (!TextUtils.isEmpty(temDetail)) {
                        // replace rewrites every occurrence of that text in detail, not only the
                        // matched one.
                        val newDetail = detail.replace(temDetail, temDetail.replace("\"", "\\\""))
                        Logger.e(" getBodyStatusDetail failed. retry fix success")
                        // A second failure is only printed, and the method returns null.
                        try {
                            temp = GsonUtil.gson.fromJson(newDetail, t)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                }
            }
        } else {
            try {
                temp = t.newInstance()
            } catch (e: InstantiationException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        }
        return temp
    }

    private const val REG = "\"(custom|note|content|doctorAdvice)\":\"([\\s\\S]*)\","
}
