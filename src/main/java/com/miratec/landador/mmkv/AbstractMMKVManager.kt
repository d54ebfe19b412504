/*
 * Wraps a single MMKV store behind the ILocalSave read and write calls, and subclasses decide
 * which store createMMKV returns. The store is built lazily on the first put, get or remove, so
 * initMMKV, which calls MMKV.initialize, has to run before any of those.
 */
package com.miratec.landador.mmkv

import android.content.Context
import android.os.Parcelable
import com.tencent.mmkv.MMKV

abstract class AbstractMMKVManager : ILocalSave {

    /**
     * Called once, with a null id, when kv is first used.
     */
    protected abstract fun createMMKV(id: String? = null): MMKV

    /**
     * default MMKV instance
     */
    private val kv: MMKV by lazy {
        createMMKV()
    }

    /**
     * MMKV 初始化
     */
    fun initMMKV(context: Context) {
        MMKV.initialize(context)
    }

    /**
     * 存入
     */
    override fun put(key: String, value: Any?) {
        // Dispatches on the runtime type to the matching encode overload. Null and every unlisted
        // type, such as Short, Char or a list, fall through with no write and no error, so
        // put(key, null) leaves an existing value in place.
        when (value) {
            is Boolean -> kv.encode(key, value)
            is Int -> kv.encode(key, value)
            is Float -> kv.encode(key, value)
            is Long -> kv.encode(key, value)
            is Double -> kv.encode(key, value)
            is String -> kv.encode(key, value)
            is Parcelable -> kv.encode(key, value)
            is ByteArray -> kv.encode(key, value)
        }
    }

    /**
     * 获取存储值
     */
    override fun getInt(key: String, defaultValue: Int): Int {
        return kv.decodeInt(key, defaultValue)
    }

    override fun getLong(key: String, defaultValue: Long): Long {
        return kv.decodeLong(key, defaultValue)
    }

    override fun getFloat(key: String, defaultValue: Float): Float {
        return kv.decodeFloat(key, defaultValue)
    }

    override fun getDouble(key: String, defaultValue: Double): Double {
        return kv.decodeDouble(key, defaultValue)
    }

    override fun getString(key: String, defaultValue: String?): String? {
        return kv.decodeString(key, defaultValue)
    }

    override fun getBytes(key: String, defaultValue: ByteArray?): ByteArray? {
        return kv.decodeBytes(key, defaultValue)
    }

    override fun getBoolean(key: String, defaultValue: Boolean): Boolean {
        return kv.decodeBool(key, defaultValue)
    }

    /**
     * Both key and clazz may be null and are passed straight to decodeParcelable.
     */
    override fun <T : Parcelable> getParcelable(key: String?, clazz: Class<T>?): T? {
        return kv.decodeParcelable(key, clazz)
    }

    /**
     * 移除键
     */
    fun removeValueForKey(key: String) {
        kv.removeValueForKey(key)
    }

    /**
     * 移除多个键
     */
    fun removeValueForKeys(key: Array<String>) {
        kv.removeValuesForKeys(key)
    }

}
