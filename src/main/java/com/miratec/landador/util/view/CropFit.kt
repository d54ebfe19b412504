/*
 * A Glide transformation that scales a bitmap to cover the requested size and crops the overflow,
 * with each FitStrategy choosing which part of the overflowing axis stays visible. transform
 * passes the work to cropFit, which picks the larger scale ratio, shifts the drawing by the
 * overflow according to the strategy, and draws into a pooled bitmap under a shared lock. equals,
 * hashCode and updateDiskCacheKey all depend on both strategies, so caches keep different
 * configurations apart.
 */
package com.miratec.landador.util.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils

import java.security.MessageDigest

class CropFit(private val horizonStrategy: FitStrategy, private val verticalStrategy: FitStrategy) : BitmapTransformation() {
    override fun transform(
        pool: BitmapPool,
        toTransform: Bitmap,
        outWidth: Int,
        outHeight: Int
    ): Bitmap {
        return cropFit(pool, toTransform, outWidth, outHeight, horizonStrategy, verticalStrategy)
    }

    override fun equals(other: Any?): Boolean {
        return other is CropFit && other.horizonStrategy == horizonStrategy && other.verticalStrategy == verticalStrategy
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        // The strategy names are hashed after the class id, so renaming an enum constant changes
        // the disk cache keys.
        messageDigest.update("$horizonStrategy,$verticalStrategy".toByteArray(CHARSET))
    }

    override fun hashCode(): Int {
        // Combines both ordinals in the same order that equals compares them.
        return (1899751541 * 31 + horizonStrategy.ordinal) * 31 + verticalStrategy.ordinal
    }

    companion object {
        /**
         * @see Paint.getFlags
         */
        const val PAINT_FLAGS = Paint.DITHER_FLAG or Paint.FILTER_BITMAP_FLAG
        private const val ID = "com.miratec.landador.util.bitmap.CropFit"
        private val ID_BYTES = ID.toByteArray(CHARSET)
        private val DEFAULT_PAINT = Paint(PAINT_FLAGS)
        private val LOCK = Any()

        fun cropFit(pool: BitmapPool, inBitmap: Bitmap, width: Int, height: Int, horizonStrategy: FitStrategy,
            verticalStrategy: FitStrategy): Bitmap {
            if (inBitmap.width == width && inBitmap.height == height) {
                return inBitmap
            }
            val scaleX = width.toFloat() / inBitmap.width
            val scaleY = height.toFloat() / inBitmap.height
            // The larger ratio makes the scaled image cover both sides; for example, 200x100 into
            // 100x100 gives scaleX 0.5 and scaleY 1, so scale 1 leaves the width 100 px too wide.
            val scale = scaleX.coerceAtLeast(scaleY)
            val outWidth = Math.round(inBitmap.width * scale)
            val outHeight = Math.round(inBitmap.height * scale)
            if (width == outWidth && height == outHeight) {
                return inBitmap
            }

            val toReuse = pool[width, height, inBitmap.config ?: Bitmap.Config.ARGB_8888]
            TransformationUtils.setAlpha(inBitmap, toReuse)
            val m = Matrix()
            m.setScale(scale, scale)
            if (scaleX != scaleY) {
                // A wider ratio in X means the height overflows. In that case only the vertical
                // strategy applies; for example, offH 100 with Center moves the image up by 50,
                // while Start keeps the top edge.
                if (scaleX > scaleY) {
                    val offH = (inBitmap.height * scale).toInt() - height
                    when (verticalStrategy) {
                        FitStrategy.Center -> m.postTranslate(0f, -offH.toFloat() / 2)
                        FitStrategy.End -> m.postTranslate(0f, -offH.toFloat())
                        else -> {}
                    }
                } else {
                    val offW = (inBitmap.width * scale).toInt() - width
                    when (horizonStrategy) {
                        FitStrategy.Center -> m.postTranslate(-offW.toFloat() / 2, 0f)
                        FitStrategy.End -> m.postTranslate(-offW.toFloat(), 0f)
                        else -> {}
                    }
                }
            }
            // All drawing from every CropFit instance goes through the one companion LOCK.
            // Clearing the canvas bitmap afterwards releases toReuse from the canvas.
            synchronized(LOCK) {
                val canvas = Canvas(toReuse)
                canvas.drawBitmap(inBitmap, m, DEFAULT_PAINT)
                canvas.setBitmap(null)
            }
            return toReuse
        }
    }

    /**
     * Start keeps the top or left edge, Center splits the overflow evenly, and End keeps the
     * bottom or right edge.
     */
    enum class FitStrategy {
        Start, Center, End
    }
}
