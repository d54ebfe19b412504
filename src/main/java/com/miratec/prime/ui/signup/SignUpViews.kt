/*
 * Builds pieces of the Prime sign-up screen: Compose title blocks, a status-bar height for
 * layouts, and two classic Android views. TextViewWithLink assembles string resources into a
 * SpannableStringBuilder, each part covered by a clickable span that calls LinkManager.handleLink.
 * PriceTrial shows a plan's period and the total price of a product, and reports when that product
 * changes. JumpUtil holds constants for the privacy and terms pages.
 */
package com.miratec.prime.ui.signup

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import cn.belvatix.be.model.subscription.SubscriptionPlans
import com.miratec.base.theme.landadorColor
import com.miratec.landador.util.LinkManager
import com.miratec.prime.model.SkuDetailsModel
import com.miratec.prime.util.PrimeDataUtil

object JumpUtil {
    const val PRIVACY_URL = "https://app.example/privacy"
    const val PRIVACY_URL_SUB_SIGNUP = "https://app.example/privacy?from=signup"
    const val TERMS_URL = "https://app.example/terms"
}

/**
 * Height of the status bar, read from the platform's status_bar_height dimension (0 when it has
 * none). Not a composable read, so constraint blocks can use it.
 */
val StatusBarHeight: Dp
    get() = Resources.getSystem().let { res ->
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        (if (id > 0) res.getDimensionPixelSize(id) / res.displayMetrics.density else 0f).dp
    }

/**
 * Centred title with an optional subtitle; a null subTitle draws only the title. Both texts fill
 * the width so TextAlign.Center also centres wrapped lines, and the subtitle is the main text
 * colour at 60% alpha.
 */
@Composable
fun TopTitleView(@StringRes title: Int, @StringRes subTitle: Int?, modifier: Modifier) {
    Column(modifier = modifier.padding(horizontal = 20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            text = stringResource(id = title),
            modifier = Modifier.fillMaxWidth(),
            color = landadorColor.textMain,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        subTitle?.let {
            Text(
                text = stringResource(id = it),
                modifier = Modifier.fillMaxWidth().padding(top = 6.dp),
                color = landadorColor.textMain.copy(alpha = 0.6f),
                fontSize = 14.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Start-aligned variant with smaller type (22 and 13 sp) and a 4 dp gap; its texts wrap their
 * content instead of filling the width.
 */
@Composable
fun FixTopTitleView(@StringRes title: Int, @StringRes subTitle: Int?, modifier: Modifier) {
    Column(modifier = modifier.padding(horizontal = 20.dp), horizontalAlignment = Alignment.Start) {
        Text(
            text = stringResource(id = title),
            color = landadorColor.textMain,
            fontSize = 22.sp,
            fontWeight = FontWeight.Bold
        )
        subTitle?.let {
            Text(
                text = stringResource(id = it),
                modifier = Modifier.padding(top = 4.dp),
                color = landadorColor.textMain.copy(alpha = 0.6f),
                fontSize = 13.sp
            )
        }
    }
}

/**
 * A text whose parts open links through LinkManager.
 */
class TextViewWithLink(context: Context) : AppCompatTextView(context) {

    /**
     * LinkMovementMethod is what lets the ClickableSpans receive taps, and the transparent
     * highlight hides the colour it would paint on a pressed link.
     */
    init {
        movementMethod = LinkMovementMethod.getInstance()
        highlightColor = Color.TRANSPARENT
        gravity = Gravity.CENTER
        textSize = 11f
    }

    /**
     * Two links separated by one space, each handling its own url; each call replaces the previous
     * text and returns this for chaining.
     */
    fun bindData(
        activity: Activity,
        @StringRes text: Int,
        url: String,
        @StringRes text2: Int,
        url2: String
    ): TextViewWithLink {
        val builder = SpannableStringBuilder()
        appendLink(builder, activity.getString(text)) { LinkManager.handleLink(url) }
        builder.append(" ")
        appendLink(builder, activity.getString(text2)) { LinkManager.handleLink(url2) }
        setText(builder)
        return this
    }

    fun bindData(
        activity: Activity,
        @StringRes text: Int,
        url: String,
        onClick: () -> Unit
    ): TextViewWithLink {
        val builder = SpannableStringBuilder()
        // The callback runs after LinkManager.handleLink has been called for the url.
        appendLink(builder, activity.getString(text)) {
            LinkManager.handleLink(url)
            onClick()
        }
        setText(builder)
        return this
    }

    private fun appendLink(builder: SpannableStringBuilder, part: String, action: () -> Unit) {
        // Start is read before appending so the span covers only this part: if builder holds 8
        // chars, appending a 5-char part spans 8 to 13. EXCLUSIVE_EXCLUSIVE keeps text appended
        // later, such as the separating space, out of the span.
        val start = builder.length
        builder.append(part)
        builder.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                action()
            }

            override fun updateDrawState(ds: TextPaint) {
                // Links use the view's current text colour instead of the theme's link colour,
                // underlined to mark them clickable.
                ds.color = currentTextColor
                ds.isUnderlineText = true
            }
        }, start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}

/**
 * Shows one plan: its period and total price.
 */
class PriceTrial(context: Context) : LinearLayout(context) {
    private val tvPeriod = TextView(context)
    private val tvPrice = TextView(context)
    /**
     * Null until the first isResetPrice call, so that first call always reports a change.
     */
    private var product: SkuDetailsModel? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        addView(tvPeriod, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(tvPrice, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    /**
     * Shows the price of this product; true when it differs from the one shown before.
     */
    fun isResetPrice(product: SkuDetailsModel): Boolean {
        // Compared by equals, so an equal model counts as unchanged; the price text is refreshed
        // either way.
        val changed = this.product != product
        this.product = product
        tvPrice.text = PrimeDataUtil.getTotalFee(product)
        return changed
    }

    /**
     * Sets only the period label; the price comes from isResetPrice, so both calls are needed to
     * fill the row.
     */
    fun bindData(plan: SubscriptionPlans) {
        tvPeriod.text = PrimeDataUtil.getPeriod(context, plan)
    }
}
