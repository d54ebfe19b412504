package com.miratec.landador.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ReplacementSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.util.TypedValue
import android.util.Xml
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.toColorInt
import com.miratec.landador.R
import java.io.StringReader
import java.util.concurrent.ConcurrentHashMap
import org.xmlpull.v1.XmlPullParser

/**
 * View twin of [buildBmstyleAnnotated]: the same <bmstyle ...>…</bmstyle> markup, rendered into a
 * SpannableString for a TextView. Text outside tags stays plain; an href attribute makes the tag
 * text a link handed to [LinkManager].
 */
object ToolBmStyle {
    private const val TAG_TEXT = "tag-text"
    private const val XML_TAG = "bmstyle"
    private const val START_TAG = "<$XML_TAG"
    private const val END_TAG = "</$XML_TAG>"

    /**
     * Sets the styled text on the view; links only react to taps when the text has an href.
     */
    fun setSpanText(textView: TextView, text: String) {
        textView.text = getSpannableString(textView.context, text)
        if (text.contains("href")) {
            textView.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * Each key of [replaceMap] found in the result is drawn as the drawable resource it maps to,
     * sized to the text. With [withLineSpacingExtra] the view adds line spacing, so the drawable is
     * centred on the glyphs rather than on the whole (taller) line.
     */
    fun getSpannableString(
        context: Context,
        textArg: String,
        withLineSpacingExtra: Boolean = false,
        replaceMap: Map<String, Int>? = null
    ): SpannableString {
        val builder = SpannableStringBuilder()
        if (!textArg.contains(START_TAG)) {
            builder.append(textArg)
        } else {
            var text = textArg.replace("\u00A0", " ")
            var startIndex = text.indexOf(START_TAG)
            while (startIndex > -1) {
                // Each opening tag pairs with the first closing tag in the remaining text.
                val endIndex = text.indexOf(END_TAG)
                if (startIndex != 0) {
                    builder.append(text.substring(0, startIndex)) // 非标签字符
                }
                if (endIndex != -1) {
                    appendTag(context, builder, text.substring(startIndex, endIndex + END_TAG.length))
                    // 去除掉已经分析过的标签文本
                    text = text.substring(endIndex + END_TAG.length)
                    startIndex = text.indexOf(START_TAG)
                } else {
                    // An unclosed tag gets its closing tag appended, and the loop then stops.
                    appendTag(context, builder, text.substring(startIndex) + END_TAG)
                    text = ""
                    break
                }
            }
            if (text.isNotEmpty()) {
                builder.append(text)
            }
        }
        replaceMap?.forEach { (key, resId) ->
            if (key.isEmpty()) return@forEach
            var index = builder.indexOf(key)
            while (index > -1) {
                ContextCompat.getDrawable(context, resId)?.let {
                    builder.setSpan(
                        CenterDrawableSpan(it, withLineSpacingExtra),
                        index, index + key.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
                index = builder.indexOf(key, index + key.length)
            }
        }
        return SpannableString(builder)
    }

    /**
     * Appends the text of one tag with its spans; a tag with empty text adds nothing.
     */
    private fun appendTag(context: Context, builder: SpannableStringBuilder, str: String) {
        val tagmap = parseTag(str)
        val text = tagmap[TAG_TEXT] ?: ""
        if (TextUtils.isEmpty(text)) return
        val start = builder.length
        builder.append(text)
        val end = builder.length
        val flag = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE

        // The mere presence of theme-color selects the theme colour, and it wins over color.
        if (tagmap.containsKey("theme-color")) {
            builder.setSpan(ForegroundColorSpan(context.getColor(R.color.theme_color)), start, end, flag)
        } else if (tagmap.containsKey("color")) {
            var mColor = tagmap["color"].toString()
            if (mColor == "#4C5A6E") mColor = "#1A111F"
            val color = if (mColor == "#1A111F") {
                context.getColor(R.color.title_text_color)
            } else {
                mColor.toColorInt()
            }
            builder.setSpan(ForegroundColorSpan(color), start, end, flag)
        }
        // Any value, even "none", gives an underline.
        if (tagmap.containsKey("text-decoration-line")) {
            builder.setSpan(UnderlineSpan(), start, end, flag)
        }
        // Only whole numbers are read as sp.
        tagmap["font-size"]?.toIntOrNull()?.let {
            val px = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, it.toFloat(), context.resources.displayMetrics
            )
            builder.setSpan(AbsoluteSizeSpan(px.toInt()), start, end, flag)
        }
        // Italic is read from font-weight too, so "bold italic" gives both.
        tagmap["font-weight"]?.let {
            val bold = it.contains("bold")
            val italic = it.contains("italic")
            val style = when {
                bold && italic -> Typeface.BOLD_ITALIC
                bold -> Typeface.BOLD
                italic -> Typeface.ITALIC
                else -> Typeface.NORMAL
            }
            if (style != Typeface.NORMAL) builder.setSpan(StyleSpan(style), start, end, flag)
        }
        val url = tagmap["href"] ?: ""
        if (url.isNotEmpty()) {
            builder.setSpan(LinkSpan(url), start, end, flag)
        }
    }

    /**
     * Reads the attributes and the (last) text of a single bmstyle tag.
     */
    private fun parseTag(str: String): Map<String, String> {
        val tagmap = ConcurrentHashMap<String, String>()
        val reader: XmlPullParser = Xml.newPullParser()
        // Every & is escaped so URLs with query strings parse as XML.
        reader.setInput(StringReader(str.replace("&", "&amp;")))
        var eventType = reader.eventType
        while (eventType != XmlPullParser.END_DOCUMENT) {
            when (eventType) {
                XmlPullParser.START_TAG -> {
                    if (XML_TAG == reader.name) {
                        for (i in 0 until reader.attributeCount) {
                            tagmap[reader.getAttributeName(i)] =
                                reader.getAttributeValue(i).trim { it <= ' ' }
                        }
                    }
                }

                XmlPullParser.TEXT -> tagmap[TAG_TEXT] = reader.text
                else -> {}
            }
            eventType = reader.next()
        }
        return tagmap
    }

    /**
     * A link that keeps the tag's own colour and decoration, and opens through [LinkManager].
     */
    private class LinkSpan(private val url: String) : ClickableSpan() {
        override fun onClick(widget: View) {
            LinkManager.handleLink(url)
        }

        override fun updateDrawState(ds: TextPaint) {
        }
    }

    /**
     * Draws a drawable in place of the text it covers, as tall as the text.
     */
    private class CenterDrawableSpan(
        private val drawable: Drawable,
        private val centerOnGlyphs: Boolean
    ) : ReplacementSpan() {

        override fun getSize(paint: Paint, text: CharSequence?, start: Int, end: Int, fm: Paint.FontMetricsInt?): Int {
            val size = paint.fontMetricsInt.let { it.descent - it.ascent }
            val width = if (drawable.intrinsicHeight > 0) {
                size * drawable.intrinsicWidth / drawable.intrinsicHeight
            } else size
            drawable.setBounds(0, 0, width, size)
            return width
        }

        override fun draw(
            canvas: Canvas, text: CharSequence?, start: Int, end: Int,
            x: Float, top: Int, y: Int, bottom: Int, paint: Paint
        ) {
            val fm = paint.fontMetricsInt
            val (from, to) = if (centerOnGlyphs) (y + fm.ascent) to (y + fm.descent) else top to bottom
            val transY = from + (to - from - drawable.bounds.height()) / 2
            canvas.save()
            canvas.translate(x, transY.toFloat())
            drawable.draw(canvas)
            canvas.restore()
        }
    }
}
