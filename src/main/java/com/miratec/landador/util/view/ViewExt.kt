/*
 * Extension functions that load images into an ImageView with Glide. Each one starts a request
 * from a URL string or a resource id, applies RequestOptions and transforms (either the shared
 * optionsRound and optionsHead or options built per call), then binds the request to the view. The
 * callback variants wrap the view in a DrawableImageViewTarget and pass the load outcome to a
 * lambda. optionsRound and optionsHead are mutable top-level vars, so reassigning one changes
 * every later call that reads it.
 */
package com.miratec.landador.util.view

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.bumptech.glide.request.transition.Transition
import com.miratec.landador.util.R
import com.miratec.landador.util.view.glide.GlideRoundTransform

/**
 * Adds no transformation of its own, so callers chain their own transforms after applying it. The
 * transparent drawable serves as both placeholder and error image, so the view looks empty while
 * loading and after a failure.
 */
var optionsRound: RequestOptions = RequestOptions.noTransformation()
    .placeholder(R.drawable.ss_transparent)
    .error(R.drawable.ss_transparent)

/**
 * Circle-cropped avatar options with the same transparent placeholder and error image.
 */
var optionsHead: RequestOptions = RequestOptions()
    .circleCrop()
    .placeholder(R.drawable.ss_transparent)
    .error(R.drawable.ss_transparent)

fun ImageView.setImageUrl(url: String?) {
    // No options are applied, so no placeholder or error drawable is set by this call.
    Glide.with(context).load(url).into(this)
}

fun ImageView.setImageUrl(url: String?, requestOptions: RequestOptions) {
    Glide.with(context).load(url).apply(requestOptions).into(this)
}

fun ImageView.setImageRes(res: Int, requestOptions: RequestOptions) {
    Glide.with(context).load(res).apply(requestOptions).into(this)
}

fun ImageView.setImageRes(res: Int) {
    Glide.with(context).load(res).into(this)
}

/**
 * Each callback runs after super has updated the view: true once the drawable is shown, false once
 * the error drawable from optionsRound is shown.
 */
fun ImageView.setImageUrl(url: String?, invoke: (success: Boolean) -> Unit) {
    Glide.with(context).load(url).apply(optionsRound)
        .into(object : DrawableImageViewTarget(this) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                super.onResourceReady(resource, transition)
                invoke(true)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                invoke(false)
            }

            override fun onLoadStarted(placeholder: Drawable?) {
                super.onLoadStarted(placeholder)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                super.onLoadCleared(placeholder)
            }
        })
}

fun ImageView.setImageUrlNoPlaceByMessageCenter(
    url: String?,
    invoke: (success: Boolean, drawable: Drawable?) -> Unit
) {
    Glide.with(context).load(url)
        .into(object : DrawableImageViewTarget(this) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                // super is not called here, so this target never sets the loaded drawable on the
                // view; the caller gets it through invoke and decides what to do with it.
                invoke(true, resource)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                invoke(false, null)
            }

            override fun onLoadStarted(placeholder: Drawable?) {
                super.onLoadStarted(placeholder)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                super.onLoadCleared(placeholder)
            }
        })
}

fun ImageView.setImageUrlNoPlace(url: String?, invoke: (success: Boolean) -> Unit) {
    // Works like the optionsRound callback variant, but with no placeholder or error drawable.
    Glide.with(context).load(url)
        .into(object : DrawableImageViewTarget(this) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                super.onResourceReady(resource, transition)
                invoke(true)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                invoke(false)
            }

            override fun onLoadStarted(placeholder: Drawable?) {
                super.onLoadStarted(placeholder)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                super.onLoadCleared(placeholder)
            }
        })
}

fun ImageView.setImageUrlCircle(url: String?) {
    // CircleCrop with the default head image used as both placeholder and error image.
    Glide.with(context).load(url)
        .apply(
            RequestOptions.bitmapTransform(CircleCrop())
                .placeholder(R.mipmap.img_head_default)
                .error(R.mipmap.img_head_default)
        )
        .into(this)
}

fun ImageView.setImageUrlCircle(url: String?, placeholder: Int) {
    // Uses one caller-supplied drawable id as both placeholder and error image.
    Glide.with(context).load(url)
        .apply(
            RequestOptions.bitmapTransform(CircleCrop())
                .placeholder(placeholder)
                .error(placeholder)
        )
        .into(this)
}

fun ImageView.setImageUrlRoundCenter(url: String?) {
    // Transforms run in the order given: CenterCrop fills the view bounds first, and its output is
    // then passed to GlideRoundTransform(5).
    Glide.with(context).load(url).apply(optionsRound)
        .transform(CenterCrop(), GlideRoundTransform(5))
        .into(this)
}

fun ImageView.setImageUrlRoundWarpCenter(url: String?, corners: Int = 20) {
    // Applies RoundedCorners with the corners value (20 unless given) and no crop step.
    Glide.with(context).load(url).apply(optionsRound).transform(RoundedCorners(corners))
        .into(this)
}

fun ImageView.setImageUrlCenter(url: String?, res: Int = R.mipmap.img_head_default) {
    // res is used as both placeholder and error image and defaults to the head image.
    Glide.with(context).load(url)
        .apply(RequestOptions.noTransformation().placeholder(res).error(res))
        .transform(CenterCrop(), GlideRoundTransform(5))
        .into(this)
}


/**
 * invoke runs on success, on failure and when the request is cleared, so it only signals that
 * loading has ended, not whether it succeeded.
 */
fun ImageView.setImageUrlRoundCenter(url: String?, invoke: () -> Unit) {
    Glide.with(context).load(url).apply(optionsRound)
        .transform(CenterCrop(), GlideRoundTransform(5))
        .into(object : DrawableImageViewTarget(this) {
            override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                super.onResourceReady(resource, transition)
                invoke()
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                super.onLoadFailed(errorDrawable)
                invoke()
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                super.onLoadCleared(placeholder)
                invoke()
            }
        })
}

fun ImageView.setImageHeadUrl(url: String?) {
    // Uses the shared optionsHead, so the image is circle-cropped with the transparent
    // placeholder.
    Glide.with(context).load(url).apply(optionsHead)
        .into(this)
}

fun ImageView.setImageHeadUrl(url: String?, placeResourceId: Int, errorResourceId: Int) {
    // Unlike setImageUrlCircle, the placeholder and error images can differ here.
    Glide.with(context).load(url)
        .apply(
            RequestOptions.bitmapTransform(CircleCrop())
                .placeholder(placeResourceId)
                .error(errorResourceId)
        )
        .into(this)
}


/**
 * 加载图片，按策略不留白缩放
 */
fun ImageView.cropFit(
    url: String?,
    placeResourceId: Int,
    errorResourceId: Int,
    horizonStrategy: CropFit.FitStrategy,
    verticalStrategy: CropFit.FitStrategy,
) {
    // skipMemoryCache makes every call decode and transform again instead of reusing a cached
    // result from memory; the disk cache is still used.
    Glide.with(context)
        .load(url)
        .skipMemoryCache(true)
        .apply(
            RequestOptions.bitmapTransform(CropFit(horizonStrategy, verticalStrategy)).apply {
                // An id of 0 or below means "none". For example, passing 0 for both ids leaves
                // placeholder and error unset.
                if (placeResourceId > 0) placeholder(placeResourceId)
                if (errorResourceId > 0) error(errorResourceId)
            }
        )
        .into(this)
}

/**
 * 加载图片，按策略不留白缩放
 */
fun ImageView.cropFit(
    resId: Int,
    horizonStrategy: CropFit.FitStrategy,
    verticalStrategy: CropFit.FitStrategy
) {
    // Both the memory and disk caches are bypassed, so the resource is decoded and run through
    // CropFit on every call.
    Glide.with(context)
        .load(resId)
        .skipMemoryCache(true)
        .diskCacheStrategy(DiskCacheStrategy.NONE)
        .apply(RequestOptions.bitmapTransform(CropFit(horizonStrategy, verticalStrategy)))
        .into(this)
}
