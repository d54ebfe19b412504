/*
 * Binds message-center entries into rows of item_message, dimming read messages and hiding any
 * image, title or content that is empty. Images load asynchronously, so the url being loaded is
 * stored as a view tag and checked in the callback, letting recycled rows drop results meant for
 * an earlier item. Content first appears in a view that may truncate; after layout a more button
 * shows if text was cut, and tapping it swaps in a full-text view.
 */
package com.landador.me.messagecenter

import android.content.res.Resources
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import cn.belvatix.be.model.MessageCenterMessage
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.miratec.landador.me.R
import com.miratec.landador.util.view.click
import com.miratec.landador.util.view.setImageUrlNoPlaceByMessageCenter
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class MessageCenterAdapter :
    BaseQuickAdapter<MessageCenterMessage, BaseViewHolder>(R.layout.item_message, null) {

    override fun convert(holder: BaseViewHolder, item: MessageCenterMessage) {
        val llAlpha = holder.getView<View>(R.id.ll_alpha)
        // Unread rows draw at full opacity; any other status value gives 0.5, dimming everything
        // under ll_alpha.
        llAlpha.alpha = if (item.status == MessageCenterMessage.Status.UNREAD.value) {
            1.0f
        } else {
            0.5f
        }
        // A decoding failure is only printed, and title and content are still bound.
        try {
            setImage(holder, item)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        setTitle(holder, item)
        setContent(holder, item)
    }

    @Throws(UnsupportedEncodingException::class)
    private fun setImage(helper: BaseViewHolder, item: MessageCenterMessage) {
        val image = helper.getView<ImageView>(R.id.image)
        val imageUrls = item.getExtendInfo("imageUrl")

        // Clearing the tag makes a still-pending callback from this view's previous item fail the
        // tag check and be ignored.
        if (TextUtils.isEmpty(imageUrls)) {
            image.setTag(R.id.image, null)
            image.visibility = View.GONE
        } else {
            val imageUrl = URLDecoder.decode(imageUrls, "UTF-8")
            val url = if (!imageUrl.contains("://")) "http://$imageUrl" else imageUrl

            // Keep the image collapsed and hidden until loading finishes
            image.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                (1 * Resources.getSystem().displayMetrics.density).toInt()
            )
            // The height above is 1 dp converted to pixels and truncated, so at density 2.75 it is
            // 2 px.
            image.visibility = View.INVISIBLE
            image.setTag(R.id.image, url)
            image.setImageUrlNoPlaceByMessageCenter(url) { isSuccess, drawable ->
                // Ignore results for a url this row no longer shows.
                if (image.getTag(R.id.image) != url) return@setImageUrlNoPlaceByMessageCenter

                if (isSuccess) {
                    // On success the height returns to wrap_content so the loaded drawable sets
                    // the row height.
                    image.layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    image.setImageDrawable(drawable)
                    image.visibility = View.VISIBLE

                } else {
                    // A failed load hides the image entirely, the same as a message without one.
                    image.visibility = View.GONE
                }

            }
        }
    }

    private fun setTitle(helper: BaseViewHolder, item: MessageCenterMessage) {
        val title = helper.getView<TextView>(R.id.title)
        val titleString = item.title
        if (TextUtils.isEmpty(titleString)) {
            title.visibility = View.GONE
        } else {
            title.visibility = View.VISIBLE
            title.text = titleString
        }
    }

    private fun setContent(helper: BaseViewHolder, item: MessageCenterMessage) {
        val content = helper.getView<TextView>(R.id.content)
        val contentAll = helper.getView<TextView>(R.id.content_all)
        val more = helper.getView<TextView>(R.id.more)
        val contentString = item.content
        if (TextUtils.isEmpty(contentString)) {
            content.visibility = View.GONE
            more.visibility = View.GONE
        } else {
            content.visibility = View.VISIBLE
            content.text = contentString
            // Show "more" only when the text is truncated after layout
            content.post {
                // Only the last laid-out line is checked; a positive ellipsis count there means
                // text was cut.
                if (content.layout.getEllipsisCount(content.layout.lineCount - 1) > 0) {
                    more.visibility = View.VISIBLE
                } else {
                    more.visibility = View.GONE
                }
            }
        }
        // Rows are recycled, so the full-text view is reset on every bind; otherwise an earlier
        // item's expanded state would carry over.
        contentAll.visibility = View.GONE
        // The listener is set again on each bind so it captures this item's content.
        more.click {
            content.visibility = View.GONE
            more.visibility = View.GONE
            contentAll.visibility = View.VISIBLE
            contentAll.text = item.content
        }
    }

}
