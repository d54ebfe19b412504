/*
 * Decodes a drawable resource into a bitmap shrunk toward a requested size, reading its dimensions
 * first and then decoding with a sample size derived from them.
 */
@file:JvmName("ToolBitmap")

package com.miratec.landador.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import kotlin.math.roundToInt

fun Context.createBitmapFromLocal(
    reqWidth: Int, reqHeight: Int, resId: Int,
): Bitmap {
    val options = BitmapFactory.Options()
    options.inJustDecodeBounds = true //先获取原大小
    BitmapFactory.decodeResource(resources, resId, options)
    options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight)
    options.inJustDecodeBounds = false
    return BitmapFactory.decodeResource(resources, resId, options)
}

private fun calculateInSampleSize(
    options: BitmapFactory.Options, reqWidth: Int,
    reqHeight: Int,
): Int {
    val height = options.outHeight
    val width = options.outWidth
    var inSampleSize = 1
    // Both ratios are integer quotients and the smaller one is kept; a 4000x3000 image asked for
    // 1000x1000 gives 4 and 3, so 3.
    if (height > reqHeight || width > reqWidth) {
        val heightRatio = (height / reqHeight).toDouble().roundToInt()
        inSampleSize = (width / reqWidth).toDouble().roundToInt()
        if (heightRatio < inSampleSize) {
            inSampleSize = heightRatio
        }
    }
    return inSampleSize
}
