/*
 * Key-value storage contract: one generic put, plus typed getters that return the given default
 * when a key is absent.
 */
package com.miratec.landador.mmkv

import android.os.Parcelable

interface ILocalSave {

    /**
     * 缓存
     */
    fun put(key: String, value: Any?)

    /**
     * 获取指定类型-缓存数据
     */
    fun getInt(key: String, defaultValue: Int = 0): Int

    /**
     * The numeric getters default to zero and getString defaults to null, so callers that omit a
     * default cannot tell a stored zero from an absent key.
     */
    fun getLong(key: String, defaultValue: Long = 0L): Long

    fun getFloat(key: String, defaultValue: Float = 0f): Float

    fun getDouble(key: String, defaultValue: Double = 0.0): Double

    fun getString(key: String, defaultValue: String? = null): String?

    fun getBytes(key: String, defaultValue: ByteArray?): ByteArray?

    fun getBoolean(key: String, defaultValue: Boolean = false): Boolean

    fun <T : Parcelable> getParcelable(key: String?, clazz: Class<T>?): T?
}
