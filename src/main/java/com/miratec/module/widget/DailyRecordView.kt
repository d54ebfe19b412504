/*
 * Shows a squeeze count and a duration given in seconds. The duration is formatted as two-digit
 * minutes and seconds inside the record_time string, and both values start at zero.
 */
package com.miratec.module.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.miratec.landador.record.R
import com.miratec.landador.record.databinding.ItemDailyRecordBinding
import com.miratec.landador.util.ToolBmStyle

class DailyRecordView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
) {

    private val binding: ItemDailyRecordBinding by lazy {
        ItemDailyRecordBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Calling the setters here also forces the lazy binding to inflate, attaching the layout
     * during construction.
     */
    init {
        setTime(0)
        setSqueezeCount(0)
    }

    fun setSqueezeCount(count: Int) {
        binding.tvSqueezeCount.text = count.toString()
    }

    /**
     * Example: 125 seconds gives "02" and "05". Minutes are not folded into hours, so 3600 gives
     * "60" and "00".
     */
    fun setTime(second: Int) {
        val min = String.format("%02d", second / 60)
        val sec = String.format("%02d", second % 60)
        val text = String.format(context.getString(R.string.record_time), min, sec)
        ToolBmStyle.setSpanText(binding.tvTime, text)
    }
}
