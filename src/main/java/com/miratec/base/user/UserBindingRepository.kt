/*
 * Declares a typed key-value store in which saveState is overloaded per value type, with the
 * overload picked by the argument's static type. Each getter reads the same key with a fallback
 * default. Boolean and numeric getters return non-null values, while the String, Set and ByteArray
 * getters may return null.
 */
package com.miratec.base.user

interface UserBindingRepository {

    fun saveState(key: String, value: Boolean?): Unit
    fun saveState(key: String, value: String?): Unit
    fun saveState(key: String, value: Int?): Unit
    fun saveState(key: String, value: Float?): Unit
    fun saveState(key: String, value: Double?): Unit
    fun saveState(key: String, value: Long?): Unit
    fun saveState(key: String, value: Set<String>?): Unit
    fun saveState(key:String,value: ByteArray?):Unit

    fun getBooleanState(key: String, defaultValue: Boolean?): Boolean
    fun getStringState(key: String, defaultValue: String? = null): String?
    fun getIntState(key: String, defaultValue: Int?): Int
    fun getFloatState(key: String, defaultValue: Float?): Float
    fun getDoubleState(key: String, defaultValue: Double?): Double
    fun getLongState(key: String, defaultValue: Long?): Long
    fun getSetState(key: String, defaultValue: Set<String>? = null): Set<String>?
    fun getByteArrayState(key:String, defaultValue: ByteArray?):ByteArray?
    fun clearKey(key: String)

}
