/*
 * A message icon that opens the message center route when tapped and shows a red dot when the
 * shared push unread count is not zero.
 */
package com.landador.me

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.alibaba.android.arouter.launcher.ARouter
import com.miratec.landador.me.databinding.UiMeMessageBinding
import com.miratec.landador.util.view.click

class MessageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {


    private val binding = UiMeMessageBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        this.click {
            ARouter.getInstance().build("/me/MessageCenterActivity").navigation()
        }
    }

    fun showRedDot(show: Boolean) {
        binding.messageDot.isVisible = show
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Refreshed on each attach from UnreadCountObject, so a count of 0 hides the dot and 3 or
        // -1 shows it; changes made while attached need a showRedDot call.
        showRedDot(UnreadCountObject.getPushUnreadCount() != 0)
    }
}
