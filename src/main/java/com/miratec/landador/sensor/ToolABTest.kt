/*
 * Gathers the user attributes attached to A/B test requests into a new HashMap on each call. These
 * are country, registration time, a year under abage, the current language and the app name.
 */
package com.miratec.landador.sensor

import android.content.Context

import cn.belvatix.be.model.AppFlag

import com.miratec.base.user.UserRepository
import com.miratec.landador.util.LanguageManager

import java.util.Calendar
import java.util.Date

object ToolABTest {

    fun getCommonProperties(
        context: Context,
        userStorage: UserRepository
    ): HashMap<String, Any> {
        val hashMap = HashMap<String, Any>()
        // The map cannot hold null, so a missing country becomes an empty string.
        hashMap["abcountry"] = userStorage.country ?: ""
        // registerTime is taken as seconds and converted to milliseconds; 1000L keeps the product
        // in Long.
        hashMap["abregistertime"] = Date(userStorage.registerTime * 1000L)
        // abage holds a year, not an age. A positive birthYear wins. Otherwise a positive birthday
        // in seconds is reduced to its calendar year in the default time zone. Otherwise the value
        // is 0.
        var age: Int
        when {
            userStorage.birthYear > 0 -> {
                age = userStorage.birthYear
            }

            userStorage.birthday > 0 -> {
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = userStorage.birthday * 1000L
                age = calendar.get(Calendar.YEAR)
            }

            else -> {
                age = 0
            }
        }
        hashMap["abage"] = age
        val language = LanguageManager.getLanguage(context).value
        hashMap["ablanguage"] = language
        val appName = AppFlag.LANDADOR.getName()
        hashMap["abappname"] = appName
        return hashMap
    }

}
