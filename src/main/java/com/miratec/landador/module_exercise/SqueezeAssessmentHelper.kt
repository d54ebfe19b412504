/*
 * Formats a count of seconds as zero-padded clock text split by colons, and builds styled text in
 * which one substring is shown larger than the rest. Both time formatters split the seconds into
 * hours, minutes and seconds the same way. They differ only in whether a zero minute part is
 * dropped. changeCourseTitleStyle applies two AbsoluteSizeSpans through changeFontSize: first a
 * base size over the whole text, then a larger size over the highlighted part.
 */
package com.miratec.landador.module_exercise

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan

import java.text.DecimalFormat

class SqueezeAssessmentHelper {

    /**
     * 格式化时间 例51:10 返回HH:MM:SS或MM:SS
     */
    fun formatTimeHour(totalSeconds: Int): String {
        val h = totalSeconds / 3600
        // For example, 3670 gives h=1, m=70/60=1 and s=10, so the result is "01:01:10". For 3070,
        // h is 0, so the result is "51:10".
        val m = totalSeconds % 3600 / 60
        val s = totalSeconds % 60
        val format = DecimalFormat("00")
        return if (h > 0) {
            listOf(h, m, s).joinToString(":") { format.format(it) }
        } else {
            listOf(m, s).joinToString(":") { format.format(it) }
        }
    }

    /**
     * 格式化时间 例51:10 返回HH:MM:SS、MM:SS或SS
     */
    fun formatTimeMinute(totalSeconds: Int): String {
        val h = totalSeconds / 3600
        val m = totalSeconds % 3600 / 60
        val s = totalSeconds % 60
        val format = DecimalFormat("00");
        return if (h > 0) {
            listOf(h, m, s).joinToString(":") { format.format(it) }
        } else if (m > 0) {
            listOf(m, s).joinToString(":") { format.format(it) }
        } else {
            // For 9 seconds this returns "09". A single-element joinToString adds no separator.
            listOf(s).joinToString { format.format(it) }
        }
    }

    /**
     * 改变部分字体大小
     * content 内容
     * time 需要改变样式的内容
     */
    fun changeCourseTitleStyle(content: String, time: String): SpannableString {
        val builder = SpannableString(content)
        changeFontSize(builder, 25, 0, content.length)
        // This span covers only the first occurrence of time, so that text shows at 48 while the
        // rest keeps 25.
        changeFontSize(builder, 48, content.indexOf(time), content.indexOf(time) + time.length)
        return builder
    }

    /**
     * 改变文字的样式
     *
     * @param spannableString 文字信息
     * @param size       设置要修改字体的大小 单位：dp
     * @param start      文字修改的开始位置
     * @param end        文字修改的结束位置
     */
    fun changeFontSize(
        spannableString: SpannableString,
        size: Int,
        start: Int,
        end: Int
    ): SpannableString {
        // With true, the size is read in dip and scales with screen density.
        val absoluteSizeSpan = AbsoluteSizeSpan(size, true) //步骤一
        spannableString.setSpan(
            absoluteSizeSpan,
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        ) //步骤二
        return spannableString
    }

}
