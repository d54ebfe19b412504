/*
 * Provides two shared Gson instances and helpers that parse a JSON array into a typed List. gson
 * is built lazily from a builder that reads primitive boolean fields leniently, accepting
 * true/false, numbers or strings. customGson instead writes byte arrays as Base64 strings and
 * reads them back. fromJsonArray and fromCustomJsonArray pass a hand-made List<T> type to the
 * matching instance, so the elements come out as T.
 */
package com.miratec.landador.util

import android.text.TextUtils
import android.util.Base64
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

object GsonUtil {

    /**
     * Only the lazy gson below configures this builder and builds from it, on first access.
     */
    private val gsonBuilder = GsonBuilder()
    val customGson: Gson = GsonBuilder()
        .registerTypeHierarchyAdapter(ByteArray::class.java, ByteArrayToBase64TypeAdapter())
        .create()

    /**
     * Writes booleans as JSON true/false. When reading, it also accepts a number, where any
     * nonzero value gives true, and a string, where only a case-insensitive "true" gives true, so
     * "1" reads as false.
     */
    private val booleanAsIntAdapter: TypeAdapter<Boolean> = object : TypeAdapter<Boolean>() {
        override fun write(writer: JsonWriter, value: Boolean?) {
            if (value == null) {
                writer.nullValue()
            } else {
                writer.value(value)
            }
        }

        override fun read(reader: JsonReader): Boolean? {
            when (val peek = reader.peek()) {
                JsonToken.BOOLEAN -> {
                    return reader.nextBoolean()
                }
                JsonToken.NULL -> {
                    reader.nextNull()
                    return null
                }
                JsonToken.NUMBER -> {
                    return reader.nextInt() != 0
                }
                JsonToken.STRING -> {
                    return reader.nextString().toBoolean()
                }
                else -> throw IllegalStateException("Expected BOOLEAN or NUMBER but was $peek")
            }
        }

    }

    /**
     * 序列化对象为Json
     * 注意如果obj是null，则结果为 json字符串 "null",不是 null
     */
    val gson by lazy {

        gsonBuilder.registerTypeAdapter(Boolean::class.javaPrimitiveType, booleanAsIntAdapter)
            .registerTypeAdapter(Boolean::class.javaPrimitiveType, booleanAsIntAdapter)

        gsonBuilder.create()
    }

    /**
     * 返回的List里面放的是T类型的对象
     * 支持            [{},{},{}]
     */
    fun <T> fromJsonArray(json: String?, klass: Class<T>): List<T>? {
        // Null or empty text returns null without parsing, while "[]" yields an empty list.
        if (TextUtils.isEmpty(json)) return null
        return gson.fromJson<List<T>>(json, GsonList(klass))
    }

    fun <T> fromCustomJsonArray(json: String?, klass: Class<T>): List<T>? {
        if (TextUtils.isEmpty(json)) return null
        return customGson.fromJson<List<T>>(json, GsonList(klass))
    }

    /**
     * Describes List<T> at runtime, because generic type arguments are erased; without it Gson
     * would fill the list with maps instead of T objects.
     */
    private class GsonList<T>(private val wrapped: Class<T>) : ParameterizedType {
        override fun getActualTypeArguments(): Array<Type> {
            return arrayOf(wrapped)
        }

        override fun getOwnerType(): Type? {
            return null
        }

        override fun getRawType(): Type {
            return List::class.java
        }
    }




    /**
     * Registered as a hierarchy adapter, so any ByteArray is written as a single Base64 string
     * with NO_WRAP (no line breaks) instead of a JSON array of numbers, and is decoded the same
     * way.
     */
    private class ByteArrayToBase64TypeAdapter : JsonSerializer<ByteArray>, JsonDeserializer<ByteArray> {
        // decodes the base64 JSON field to a ByteArray
        @Throws(JsonParseException::class)
        override fun deserialize(
            json: JsonElement,
            typeOfT: Type,
            context: JsonDeserializationContext
        ): ByteArray {
            return Base64.decode(json.asString, Base64.NO_WRAP)
        }

        // encodes the ByteArray to base64
        override fun serialize(
            src: ByteArray?,
            typeOfSrc: Type,
            context: JsonSerializationContext
        ): JsonElement {
            return JsonPrimitive(Base64.encodeToString(src, Base64.NO_WRAP))
        }
    }
}
