/*
 * Turns a string with inline bmstyle markup into a Compose AnnotatedString. buildBmstyleAnnotated
 * walks the text, copies plain runs as they are, and hands each tag, from its opening "<bmstyle"
 * to its closing tag, to analyzeText. analyzeText parses the tag with an XmlPullParser into a
 * SpanStyle, the inner text and an href. The caller appends that text under the style and, when a
 * link is present, marks its range with a string annotation keyed by href.
 */
package com.miratec.landador.util

import android.content.Context
import android.text.TextUtils
import android.util.Xml
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp
import androidx.core.graphics.toColorInt
import com.miratec.landador.R
import java.io.StringReader
import java.util.concurrent.ConcurrentHashMap
import org.xmlpull.v1.XmlPullParser

/**
 * Key under which analyzeText stores the element's inner text, in the same map as the element's
 * attributes.
 */
private const val TAG_TEXT = "tag-text"
private val XML_TAG: String = "bmstyle"
private val START_TAG: String = "<$XML_TAG"
private val END_TAG: String = "</$XML_TAG>"
/**
 * Public tag of the link annotations, so readers of the result can look up link ranges by the same
 * key.
 */
val href: String = "href"

fun buildBmstyleAnnotated(context: Context, textArg: String): AnnotatedString {

    return buildAnnotatedString {
        // 无标签则直接返回字符串

        if (!textArg.contains(START_TAG)) {
            append(textArg)

        } else {

            // Only tagged input reaches here, so non-breaking spaces become plain spaces only when
            // at least one tag is present.
            var text = textArg.replace("\u00A0", " ")

            // 这个起始位置并未被改变过，如果发现其不为0，则表示有一段字符不是标签所描述的
            val headIndex = text.indexOf(START_TAG)
            val tailIndex = text.length
            var startIndex = headIndex

            // Each pass consumes one tag. For example, with "Hi <bmstyle
            // color=\"#FF0000\">red</bmstyle> end", startIndex is 3 and "Hi " is appended. The tag
            // then yields "red" in red, text shrinks to " end", the next search returns -1, and
            // the tail is appended after the loop.
            while (startIndex > -1) {
                // Searched from the start of the current remainder, so it finds the first closing
                // tag; tags are assumed not to be nested.
                val endIndex = text.indexOf(END_TAG)
                if (startIndex != 0) {
                    val strCommon = text.substring(0, startIndex) // 非标签字符
                    append(strCommon)
                }

                if (endIndex != -1) {
                    val strTag = text.substring(startIndex, endIndex + END_TAG.length) // 字符
                    val (spanStyle, tagText, url) = analyzeText(context, strTag)
                    // An empty text result means the tag had no inner text, so nothing is
                    // appended, not even its link.
                    if (tagText.isNotEmpty()) {

                        withStyle(style = spanStyle) {
                            // The length before the append marks where the styled run begins, so
                            // the annotation covers exactly the appended text.
                            val start = length
                            append(tagText)
                            if (url.isNotEmpty()) {
                                addStringAnnotation(href, url, start, start + tagText.length)
                            }
                        }
                    }
                    // 去除掉已经分析过的标签文本
                    text = text.substring(endIndex + END_TAG.length)
                    // Cutting off the consumed part keeps indexes relative to the remainder, so
                    // the next search starts after this tag.
                    startIndex = text.indexOf(START_TAG)
                } else {

                    // An opening tag with no closing tag takes the rest of the text; the closing
                    // tag is added so the parser sees complete markup.
                    val strTag =
                        text.substring(startIndex, text.length) + END_TAG // 字符
                    val (spanStyle, tagText, url) = analyzeText(context, strTag)
                    if (tagText.isNotEmpty()) {

                        withStyle(style = spanStyle) {

                            val start = length
                            append(tagText)
                            if (url.isNotEmpty()) {
                                addStringAnnotation(href, url, start, start + tagText.length)
                            }
                        }
                    }
                    // Clearing text keeps the trailing append below from adding the unterminated
                    // tag a second time.
                    text = ""
                    break

                }
            }


            // Appends whatever follows the last closed tag.
            if (text.isNotEmpty()) {
                append(text)
            }

        }
    }
}

/**
 * Parses a single bmstyle tag into its span style, text and link.
 */
private fun analyzeText(
    context: Context, str: String,
): Triple<SpanStyle, String, String> {
    var style = SpanStyle()
    // Holds each attribute of the bmstyle element under its own name, plus the inner text under
    // TAG_TEXT; if several text events occur, the last one wins.
    val tagmap = ConcurrentHashMap<String, String>()
    val reader: XmlPullParser = Xml.newPullParser()
    // Every & is escaped so URLs with query strings parse as XML. An entity already written as
    // &amp; therefore shows literally.
    val s = str.replace("&", "&amp;")
    reader.setInput(StringReader(s))
    var eventType = reader.eventType
    var attrstr: String
    var color = Color.Unspecified
    var fontSize = TextUnit.Unspecified
    var fontWeight = FontWeight.Normal
    var fontStyle = FontStyle.Normal

    // Markup that is not well formed makes the parser throw, and nothing in this function catches
    // it, so each tag must be valid XML once its ampersands are escaped.
    while (eventType != XmlPullParser.END_DOCUMENT) {
        when (eventType) {
            XmlPullParser.START_DOCUMENT -> {
            }

            XmlPullParser.START_TAG -> {
                if (XML_TAG == reader.name) {
                    val attrcount = reader.attributeCount
                    for (i in 0 until attrcount) {
                        val attributeName = reader.getAttributeName(i)
                        // Trimming drops spaces and control characters at both ends, so " bold "
                        // is stored as "bold".
                        val attributeValue = reader.getAttributeValue(i).trim { it <= ' ' }
                        tagmap[attributeName] = attributeValue
                    }
                }
            }

            XmlPullParser.END_TAG -> {

            }

            XmlPullParser.TEXT -> {
                attrstr = reader.text
                tagmap[TAG_TEXT] = attrstr
            }

            else -> {}
        }
        eventType = reader.next()
    }
    val text = (tagmap[TAG_TEXT] ?: "")
    // Without inner text, the default style and two empty strings are returned, which the caller
    // treats as nothing to append.
    if (TextUtils.isEmpty(text)) {
        return Triple(style, "", "")
    }
    var url = ""
    // A theme-color attribute wins over color whatever its value, and takes the app's theme colour
    // resource.
    if (tagmap.containsKey("theme-color")) {
        color = Color(context.getColor(R.color.theme_color))
    } else if (tagmap.containsKey("color")) {
        var mColor = tagmap["color"].toString()
        // This one value is remapped to the next, so both end up on the title text colour resource
        // rather than a literal colour.
        if (mColor == "#4C5A6E") mColor = "#1A111F"
        if (mColor == "#1A111F") {
            color = Color(context.getColor(R.color.title_text_color))
        } else {
            // Any other string goes through toColorInt; a string it cannot parse throws
            // IllegalArgumentException and leaves the colour unspecified.
            color = try {
                Color(mColor.toColorInt())
            } catch (e: IllegalArgumentException) {
                Color.Unspecified
            }
        }
    }

    // Only the presence of the attribute is checked, so any value, even "none", yields an
    // underline.
    val textDecoration = if (tagmap.containsKey("text-decoration-line")) {
        TextDecoration.Underline
    } else {
        TextDecoration.None
    }
    // Only whole numbers parse: "14" becomes 14.sp, while "14.5" or "14px" fall back to
    // unspecified.
    fontSize = if (tagmap.containsKey("font-size")) {
        (tagmap["font-size"]?.toIntOrNull())?.sp ?: TextUnit.Unspecified
    } else {
        TextUnit.Unspecified
    }
    // Matched by substring, so "bold" and "bold italic" both give bold; any other value stays
    // normal.
    fontWeight = if (tagmap.containsKey("font-weight")) {
        val value = tagmap["font-weight"]!!
        if (value.contains("bold")) FontWeight.Bold else FontWeight.Normal
    } else {
        FontWeight.Normal
    }
    // Italic is read from the same font-weight attribute, so "bold italic" gives bold and italic
    // together.
    fontStyle = if (tagmap.containsKey("font-weight")) {
        val value = tagmap["font-weight"]!!
        if (value.contains("italic")) {
            FontStyle.Italic
        } else {
            FontStyle.Normal
        }
    } else {
        FontStyle.Normal
    }
    style = SpanStyle(
        color = color,
        fontSize = fontSize,
        fontWeight = fontWeight,
        fontStyle = fontStyle,
        textDecoration = textDecoration
    )

    // A missing href yields an empty string, which the caller reads as no link.
    url = tagmap["href"] ?: ""

    return Triple(style, text, url)
}
