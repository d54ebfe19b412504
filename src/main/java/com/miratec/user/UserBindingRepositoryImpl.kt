/*
 * Keeps key/value state in its own MMKV instance and scopes every key to the current user by
 * prefixing the id from UserRepository, so key "theme" for user 42 is stored as "42_theme". Each
 * saveState overload goes through checkValueState, which removes the key when the value is null
 * and otherwise writes the value under the prefixed key. Reads build the same prefixed key through
 * getRealKey. When no user is set or decoding fails, a read falls back to the caller's default, or
 * to false or zero for the primitive getters. While the user id is 0, nothing is written, removed
 * or cleared.
 */
package com.miratec.user

import android.content.Context
import android.util.Log
import com.miratec.base.user.UserBindingRepository
import com.miratec.base.user.UserRepository
import com.tencent.mmkv.MMKV
import javax.inject.Inject

class UserBindingRepositoryImpl @Inject constructor(
    private val context: Context,
    private val userRepository: UserRepository
):UserBindingRepository {

    private val TAG = "UserBindingRepositoryImpl"
    private val ID = "UserBinding"
    /**
     * Shared by every read and write; the ID gives an MMKV instance separate from the default one.
     */
    val mmkv: MMKV = MMKV.mmkvWithID(ID)

    /**
     * A null value means delete, but only when getRealKey yields a key. A non-null value is passed
     * to block under a key built the same way as in getRealKey, and the write is skipped without a
     * log when the user id is 0.
     */
    private fun <T> checkValueState(key: String, value: T?, block: (String, T & Any) -> Unit) {
        if (value == null) {
            getRealKey(key)?.let { mmkv.remove(it) }
        } else {
            val userId = userRepository.userId
            if (userId != 0) {
                // The null branch above rules out null here, so the !! only narrows T? to T & Any
                // for block.
                block("${userId}_$key", value!!)
            }
        }
    }

    override fun saveState(key: String, value: ByteArray?) {
        checkValueState(key, value) { k, v ->
            mmkv.encode(k,v)
        }
    }

    override fun saveState(key: String, value: Boolean?) {
        checkValueState(key, value) { k, v -> mmkv.encode(k, v) }
    }

    override fun saveState(key: String, value: Int?) {
        checkValueState(key, value) { k, v ->
            mmkv.encode(k, v)
        }
    }

    override fun saveState(key: String, value: Float?) {
        checkValueState(key, value) { k, v ->
            mmkv.encode(k, v)
        }
    }

    override fun saveState(key: String, value: Long?) {
        checkValueState(key, value) { k, v ->
            mmkv.encode(k, v)
        }
    }

    override fun saveState(key: String, value: Double?) {
        checkValueState(key, value) { k, v ->
            mmkv.encode(k, v)
        }
    }

    override fun saveState(key: String, value: String?) {
        checkValueState(key, value) { k, v ->
            mmkv.encode(k, v)
        }
    }

    override fun saveState(key: String, value: Set<String>?) {
        checkValueState(key, value) { k, v ->
            mmkv.encode(k, v)
        }
    }

    /**
     * For example, user 7 and key "volume" give "7_volume". Reads and clearKey treat the null
     * result as "no user" and leave MMKV alone.
     */
    private fun getRealKey(key:String):String? {
        val userId = userRepository.userId
        if (userId == 0) {
            Log.e(ID, "getRealKey: uid:$userId return null")
            return null
        }
        return "${userId}_$key"
    }

    /**
     * Boolean and the numeric types pass the caller's default to MMKV, with null mapped to false or 0.
     * Set<String> matches Set::class because generics are erased. Other types are logged and yield
     * null.
     */
    private inline fun <reified T> getState(key: String, default:T?):T? {
        // A null key skips run and the elvis returns the default unchanged; otherwise the return
        // inside run exits getState.
        getRealKey(key)?.run {
            return try {
                when (T::class) {
                    Boolean::class -> mmkv.decodeBool(this, (default ?: false) as Boolean) as T?
                    Int::class -> mmkv.decodeInt(this, (default ?: 0) as Int) as T?
                    Float::class -> mmkv.decodeFloat(this, (default ?: 0.0F) as Float) as T?
                    Long::class -> mmkv.decodeLong(this, (default ?: 0L) as Long) as T?
                    Double::class -> mmkv.decodeDouble(this, (default ?: 0.0) as Double) as T?
                    String::class -> mmkv.decodeString(this) as T?
                    Set::class -> mmkv.decodeStringSet(this) as T?
                    else -> {
                        Log.e(ID, "getState: no fit class: ${T::class.java}")
                        null
                    }
                }
            } catch (e:Exception) {
                // Any decode or cast failure returns default as the caller passed it, which may be
                // null.
                Log.e(TAG, "getState: exception ${e.message} return default:${default}" )
                e.printStackTrace()
                default
            }
        }?:return default
    }

    override fun getByteArrayState(key: String, default: ByteArray?): ByteArray? {
        getRealKey(key)?.run {
            // MMKV gets the caller's default directly, so it is returned when the key is absent.
            return mmkv.getBytes(this, default);
        }?: return default
    }

    override fun getBooleanState(key: String, default: Boolean?): Boolean {
        // Collapses a null from getState to default and then to false; for example, with no user
        // and a null default, getState returns null and the result is false.
        val value = getState(key, default)
        return value ?: default ?: false
    }

    override fun getIntState(key: String, default: Int?): Int {
        return getState(key, default) ?: default ?: 0
    }

    override fun getFloatState(key: String, default: Float?): Float {
        return getState(key, default) ?: default ?: 0.0F
    }

    override fun getLongState(key: String, default: Long?): Long {
        return getState(key, default) ?: default ?: 0L
    }

    override fun getDoubleState(key: String, default: Double?): Double {
        return getState(key, default) ?: default ?: 0.0
    }

    override fun clearKey(key: String) {
        // Without a user this does nothing, so another user's prefixed keys are never touched.
        getRealKey(key)?.run {
            mmkv.remove(this)
        }
    }

    override fun getStringState(key: String, default: String?): String? {
        // No fallback is added here, so the result is exactly what getState returns, including
        // null.
        return getState(key, default)
    }

    override fun getSetState(key: String, default: Set<String>?): Set<String>? {
        return getState(key, default)
    }
}
