/*
 * Wraps whichever response converter comes after it in Retrofit's chain, so this factory must be
 * registered before the converter it hands bodies to.
 */
package com.belvatix.android.common_network.converter

import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * An empty response body converts to null; any other body goes to the next converter.
 */
class NullBodyConverterFactory private constructor() : Converter.Factory() {

    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *> {
        // Passing this makes Retrofit skip this factory and every factory ahead of it, so there is
        // no recursion; the lookup runs once per converter request.
        val delegate = retrofit.nextResponseBodyConverter<Any>(this, type, annotations)
        // contentLength() is -1 when the length is unknown, so only a declared length of 0 gives
        // null; an unknown length still reaches the delegate.
        return Converter<ResponseBody, Any?> { body ->
            if (body.contentLength() == 0L) null else delegate.convert(body)
        }
    }

    companion object {
        fun create(): NullBodyConverterFactory = NullBodyConverterFactory()
    }
}
