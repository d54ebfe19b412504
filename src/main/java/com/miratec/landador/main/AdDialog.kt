/*
 * Shows a dialog with a swipeable, auto-advancing carousel of ad images that are parsed from a
 * JSON argument. initArgument fills adList, and then initView builds the pager adapter and the dot
 * indicators. When there is more than one ad, the pager reports a huge item count, and every
 * position is mapped back into adList by modulo. That gives endless scrolling in both directions.
 * A single Handler drives the five-second auto-advance: each page selection clears and reposts it,
 * and it is cleared again on dismiss and view destruction. Ad exposures and clicks are sent to
 * SensorsDataManager.
 */
package com.miratec.landador.main

import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import cn.belvatix.be.model.Ad
import com.miratec.landador.R
import com.miratec.landador.databinding.DialogAdBinding
import com.miratec.landador.sensor.SensorsDataManager
import com.miratec.landador.util.GsonUtil
import com.miratec.landador.util.LinkManager
import com.miratec.landador.util.view.click
import com.miratec.landador.util.view.setImageUrl
import dagger.hilt.android.AndroidEntryPoint
import com.miratec.landador.ui.dialog.BaseMVVMDialogFragment

@AndroidEntryPoint
class AdDialog : Hilt_AdDialog<DialogAdBinding>() {

    /**
     * Bound to the looper of the thread that constructs the dialog; the !! throws if that thread
     * has no looper.
     */
    private val handler = Handler(Looper.myLooper()!!)

    /**
     * Read by initView and by the adapter, so it must be assigned before those run.
     */
    lateinit var adList: List<Ad>

    /**
     * adList is assigned only when the AD_LIST string parses to a non-null list; otherwise it
     * stays uninitialized.
     */
    override fun initArgument(arguments: Bundle?) {
        GsonUtil.fromJsonArray(arguments?.getString(AD_LIST), Ad::class.java)?.let {
            adList = it
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        dialog?.setCanceledOnTouchOutside(false)
        binding.vp.adapter = ImageViewAdapter()
        initIndicate()
    }

    override fun initListener(savedInstanceState: Bundle?) {
        binding.close.click {
            dismiss()
        }
    }

    /**
     * Clearing pending callbacks stops a queued nextPage from running against a dialog that is
     * going away.
     */
    override fun dismiss() {
        handler.removeCallbacksAndMessages(null)
        super.dismiss()
    }

    override fun onDestroyView() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun initIndicate() {
        // With one ad, no page callback is registered, so the exposure is tracked directly and
        // there is no auto-advance.
        if (adList.size > 1) {
            binding.llIndicate.isVisible = true
            val ovalPointSelectedImage =
                resources.getDrawable(R.drawable.circle_8dp_write)
            val ovalPointUnSelectedImage =
                resources.getDrawable(R.drawable.circle_8dp_half_write)

            val indicateViewList = mutableListOf<ImageView>()
            repeat(adList.size) {
                val iv = ImageView(context)
                iv.setImageDrawable(ovalPointUnSelectedImage)
                val lp = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                lp.marginStart = (4 * Resources.getSystem().displayMetrics.density).toInt()
                lp.marginEnd = (4 * Resources.getSystem().displayMetrics.density).toInt()
                binding.llIndicate.addView(iv, lp)
                indicateViewList.add(iv)
            }

            // Every selection resets all dots, highlights the dot for the mapped ad, restarts the
            // countdown and tracks that ad's exposure.
            binding.vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    // 先把所有小圆点都置为未选中
                    for (iv in indicateViewList) {
                        iv.setImageDrawable(ovalPointUnSelectedImage)
                    }
                    adList.size.let {
                        val pos = position % it
                        // 选中当前圆点
                        indicateViewList[pos].setImageDrawable(ovalPointSelectedImage)
                        // Removing before posting keeps at most one advance pending, so a manual
                        // swipe restarts the five seconds.
                        handler.removeCallbacksAndMessages(null)
                        handler.postDelayed({ nextPage() }, 5000)
                        SensorsDataManager.getInstance().track(
                            "AdvertisExpoPopUp",
                            mapOf("advertisementId" to adList[pos].id)
                        )
                    }
                }
            })
            // Starts near the middle on a multiple of the list size, so page zero is shown first.
            // For 2 ads: 1073741823 - 1073741823 % 2 = 1073741822, and 1073741822 % 2 = 0.
            val startItem = Int.MAX_VALUE / 2 - Int.MAX_VALUE / 2 % adList.size
            // Jumping here without animation fires onPageSelected, which starts the first
            // countdown and the first exposure event.
            binding.vp.setCurrentItem(startItem, false)
        } else {
            binding.llIndicate.isVisible = false
            SensorsDataManager.getInstance().track(
                "AdvertisExpoPopUp",
                mapOf("advertisementId" to adList[0].id)
            )
        }
    }

    /**
     * The smooth move fires onPageSelected, which posts the next call and keeps the loop running.
     */
    internal fun nextPage() {
        val currentItem = binding.vp.currentItem
        val item = currentItem + 1
        binding.vp.setCurrentItem(item, true)
    }

    inner class ImageViewAdapter : RecyclerView.Adapter<ImageViewAdapter.ImageViewHolder>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ImageViewHolder {
            val imageView = ImageView(parent.context)
            imageView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            return ImageViewHolder(imageView)
        }

        /**
         * Maps the virtual position onto a real ad. A click opens its link, tracks the click, and
         * then closes the dialog.
         */
        override fun onBindViewHolder(holder: ImageViewHolder, position: Int) {
            (position % adList.size).let {
                holder.imageView.setImageUrl(adList[it].imageUrl)
                holder.imageView.click { _ ->
                    LinkManager.handleLink(adList[it].link)
                    SensorsDataManager.getInstance().track(
                        "ClickAdvertisement",
                        mapOf("advertisementId" to adList[it].id)
                    )
                    dismiss()
                }
            }
        }

        /**
         * Int.MAX_VALUE makes paging effectively endless for multiple ads; otherwise the real
         * count, 0 or 1, is returned.
         */
        override fun getItemCount(): Int {
            return if (adList.size > 1) {
                Int.MAX_VALUE
            } else {
                adList.size
            }
        }

        inner class ImageViewHolder(val imageView: ImageView) :
            RecyclerView.ViewHolder(imageView)
    }

    companion object {

        const val AD_LIST = "adList"
        const val AD_SHOW_LAST_TIME = "adShowLastTime"
    }
}
