/*
 * Persists the network settings in a private SharedPreferences file, one key per property. String
 * settings default to empty, and the int ones default to AppFlag.INVALID, Language.CHINESE and
 * Country.CN. Until init sets sp, every getter returns its default and every setter does nothing,
 * because each call goes through the null-safe sp. Setters write with commit, which blocks the
 * calling thread until the write finishes, while clear batches all resets into a single apply.
 */
package com.belvatix.android.common_network

import android.content.Context
import android.content.SharedPreferences
import cn.belvatix.be.model.AppFlag
import cn.belvatix.be.model.Country
import cn.belvatix.be.model.Language

object StorageUtil {

    var sp: SharedPreferences? = null

    fun init(context: Context) {
        sp = context.getSharedPreferences("RetrofitStorageUtil", Context.MODE_PRIVATE)
    }

    fun clear() {
        sp?.edit()?.apply {
            putString("baseUrl", "")
            putString("token", "")
            putString("encrypt", "")
            putString("userId", "")
            // clear writes the same defaults the getters fall back to instead of removing keys, so
            // a cleared store reads the same as a freshly created one.
            putInt("appFlag", AppFlag.INVALID.value)
            putInt("language", Language.CHINESE.value)
            putInt("country", Country.CN.code)
            apply()
        }
    }

    var baseUrl: String
        get() {
            return sp?.getString("baseUrl", "") ?: ""
        }
        set(value) {
            sp?.edit()?.putString("baseUrl", value)?.commit()
        }


    var token: String
        get() {
            return sp?.getString("token", "") ?: ""
        }
        set(value) {
            sp?.edit()?.putString("token", value)?.commit()
        }

    var encrypt: String
        get() {
            return sp?.getString("encrypt", "") ?: ""
        }
        set(value) {
            sp?.edit()?.putString("encrypt", value)?.commit()
        }

    var userId: String
        get() {
            return sp?.getString("userId", "") ?: ""
        }
        set(value) {
            sp?.edit()?.putString("userId", value)?.commit()
        }

    var appFlag: Int
        get() {
            return sp?.getInt("appFlag", AppFlag.INVALID.value) ?: AppFlag.INVALID.value
        }
        set(value) {
            sp?.edit()?.putInt("appFlag", value)?.commit()
        }

    var language: Int
        get() {
            return sp?.getInt("language", Language.CHINESE.value)
                ?: Language.CHINESE.value
        }
        set(value) {
            sp?.edit()?.putInt("language", value)?.commit()
        }

    var country: Int
        get() {
            return sp?.getInt("country", Country.CN.code)
                ?: Country.CN.code
        }
        set(value) {
            sp?.edit()?.putInt("country", value)?.commit()
        }
}
