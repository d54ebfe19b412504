/*
 * Shows one or more images full screen in a pager, each page a zoomable PhotoView. The image
 * strings are read from the launch arguments in initArgument, and initAdapter then attaches the
 * adapter. Each bound page loads its image with Glide. While an image is loading, the page toggles
 * a progress view that belongs to the whole activity. The close button finishes the screen.
 */
package com.landador.other.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.miratec.base.const_.ARouterPath
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.github.chrisbanes.photoview.PhotoView
import com.miratec.landador.other.databinding.ActivityImageViewBinding
import com.miratec.landador.ui.activity.BaseActivity
import com.miratec.landador.util.getStringArg
import com.miratec.landador.util.getStringListArg
import com.miratec.landador.util.view.click

@SuppressLint("CheckResult")
@Route(path = ARouterPath.ImageViewActivity)
class ImageViewActivity : BaseActivity<ActivityImageViewBinding>() {
    private var imageUriList: List<String>? = null

    override fun initArgument(intent: Intent?) {
        // Takes the list argument first and falls back to a one-item list built from a single
        // string under the same key, so after this the field is never null.
        imageUriList = getStringListArg("imageList")
            ?: mutableListOf<String>().apply {
                this.add(getStringArg("imageList") ?: "")
            }
    }

    override fun initAdapter(savedInstanceState: Bundle?) {
        imageUriList?.let {
            // The adapter is an inner class, so it reads imageUriList directly and the page count
            // follows that field.
            binding.vpImageView.adapter = ImageViewAdapter()
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        binding.ivViewClose.click { finish() }
    }

    inner class ImageViewAdapter :
        RecyclerView.Adapter<ImageViewAdapter.ImageViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImageViewHolder {
            // The PhotoView is built in code with MATCH_PARENT on both sides, so each page fills
            // the pager.
            return ImageViewHolder(PhotoView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            })
        }

        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            // Binding does nothing if the list is still null.
            val list = imageUriList ?: return
            Glide.with(holder.photoView.context).load(list[position])
                .into(object : CustomViewTarget<PhotoView, Drawable>(holder.photoView) {
                    override fun onResourceLoading(placeholder: Drawable?) {
                        // The progress view is shared by all pages, so when several pages load at
                        // once, whichever finishes or fails first hides it.
                        binding.lavProgress.visibility = View.VISIBLE
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        binding.lavProgress.visibility = View.GONE
                    }

                    override fun onResourceCleared(placeholder: Drawable?) {
                        // Glide calls this when the request is cleared, for example on recycle,
                        // and the old drawable is dropped from the view.
                        holder.photoView.setImageDrawable(placeholder)
                    }

                    override fun onResourceReady(
                        resource: Drawable,
                        transition: Transition<in Drawable>?
                    ) {
                        binding.lavProgress.visibility = View.GONE
                        holder.photoView.setImageDrawable(resource)
                    }
                })
        }

        /**
         * Reports zero pages until the list has been assigned.
         */
        override fun getItemCount() = imageUriList?.size ?: 0

        inner class ImageViewHolder(val photoView: PhotoView) : RecyclerView.ViewHolder(photoView)
    }
}
