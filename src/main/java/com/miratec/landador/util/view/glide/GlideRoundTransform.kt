/*
 * Rounds bitmap corners in Glide's pipeline, turning the dp radius into pixels on each transform.
 * The cache key, equals and hashCode depend only on radiusDp, so transforms with equal radii share
 * cached results.
 */
package com.miratec.landador.util.view.glide

import android.content.res.Resources
import android.graphics.Bitmap
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import java.security.MessageDigest

/**
 * Rounds the image's corners by [radiusDp] dp.
 */
class GlideRoundTransform(private val radiusDp: Int) : BitmapTransformation() {

    /**
     * Adding 0.5 before truncating rounds to the nearest pixel: 3 dp at density 2.75 gives 8.25 +
     * 0.5 = 8.75, so 8 px.
     */
    private val radiusPx: Int
        get() = (radiusDp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap =
        TransformationUtils.roundedCorners(pool, toTransform, radiusPx)

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update("GlideRoundTransform$radiusDp".toByteArray(CHARSET))
    }

    override fun equals(other: Any?): Boolean = other is GlideRoundTransform && other.radiusDp == radiusDp

    override fun hashCode(): Int = "GlideRoundTransform".hashCode() * 31 + radiusDp
}
