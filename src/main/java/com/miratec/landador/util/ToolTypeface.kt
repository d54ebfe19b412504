/*
 * Returns a Typeface for a font name, cached per name: names containing "bold" in any case give
 * the default bold face, and all others the default face.
 */
package com.miratec.landador.util

import android.content.Context
import android.graphics.Typeface
import java.util.HashMap

object ToolTypeface {
    private val typefaceMap: MutableMap<String, Typeface> = HashMap()

    @Throws(RuntimeException::class)
    fun getTypeface(context: Context, name: String): Typeface {
        var typeface = typefaceMap[name]
        if (typeface == null) {
            try {
                typeface = if (name.contains("Bold", true))
                    Typeface.DEFAULT_BOLD
                else Typeface.DEFAULT
                typefaceMap[name] = typeface
            } catch (e: RuntimeException) {
                typeface = Typeface.DEFAULT
                typefaceMap["default"] = typeface
            }
        }
        // A cached or newly computed face is always set by this point, so the assertion does not
        // fail.
        return typeface!!
    }
}
