package com.miratec.landador.module_zxing

import android.graphics.BitmapFactory
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer

/**
 * Decodes the QR code (or other barcode) in the image file at [path]; null when the file cannot
 * be read or holds no code. Blocking: call it off the main thread.
 */
fun syncDecodeQRCode(path: String?): String? {
    if (path.isNullOrEmpty()) return null
    val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
    BitmapFactory.decodeFile(path, options)
    // Large photos are scaled down to about 1000 px per side before decoding.
    var sampleSize = 1
    while (options.outWidth / (sampleSize * 2) >= 1000 || options.outHeight / (sampleSize * 2) >= 1000) {
        sampleSize *= 2
    }
    val bitmap = BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sampleSize })
        ?: return null
    return try {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val source = RGBLuminanceSource(bitmap.width, bitmap.height, pixels)
        val hints = mapOf(DecodeHintType.TRY_HARDER to true)
        MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(source)), hints).text
    } catch (e: Exception) {
        null
    } finally {
        bitmap.recycle()
    }
}
