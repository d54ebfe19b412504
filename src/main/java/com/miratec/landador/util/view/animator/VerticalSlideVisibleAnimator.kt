/*
 * Collapses or expands a view vertically by animating its layout-params height and its top and
 * bottom margins together, then writes the saved layout values back when the animation ends.
 * toggleView picks the direction from the current visibility and reports the new state to its
 * callback at once, before the animation finishes. hiddenView and showView each snapshot the
 * params into the three original fields, drive them from a ValueAnimator, and restore that
 * snapshot on end. The isAnimating flag stays set until then, so toggleView ignores calls made in
 * the meantime. Hiding ends with GONE, and showing first makes the view VISIBLE, waiting for a
 * layout pass if the view has no measured height yet.
 */
package com.miratec.landador.util.view.animator

import android.animation.ValueAnimator
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.animation.doOnEnd
import java.util.concurrent.atomic.AtomicReference

class VerticalSlideVisibleAnimator(val targetView: View) {

    private val TAG = "VerticalSlideVisibleAnimator"

    /**
     * Params values captured at the start of each animation, which may be constants such as
     * WRAP_CONTENT rather than pixels; they are written back on end.
     */
    private var originalLayoutHeight = 0
    private var originalLayoutTopMargin = 0
    private var originalLayoutBottomMargin = 0
    private var isAnimating = false

    fun toggleView(duration: Long = 300, block: (Boolean) -> Unit) {
        // Only toggleView checks this flag, so a direct call to hiddenView can start a second
        // animation on the same params.
        if (isAnimating) return
        if (targetView.visibility == View.VISIBLE) {
            hiddenView(duration)
            block.invoke(false)
        } else {
            showView(duration)
            block.invoke(true)
        }
    }

    fun hiddenView(duration: Long = 300) {
        // The measured pixel height is the animation's start value, because params.height may be a
        // negative constant that cannot be interpolated.
        val originalHeight = targetView.height.toFloat()
        val params = targetView.layoutParams as ViewGroup.MarginLayoutParams
        originalLayoutHeight = params.height
        originalLayoutTopMargin = params.topMargin
        originalLayoutBottomMargin = params.bottomMargin

        Log.e(TAG,"hiddenViewByTopMargin: originalLayoutHeight:$originalLayoutHeight " +
                " originalLayoutTopMargin:$originalLayoutTopMargin " +
                " originalLayoutBottomMargin:$originalLayoutBottomMargin" +
                " originalHeight:$originalHeight")

        val va = ValueAnimator.ofFloat(originalHeight, 0f).apply {
            this.duration = duration
        }
        va.start()
        va.addUpdateListener {
            val percent = it.animatedFraction
            // Margins shrink linearly with the fraction: a top margin of 20 at fraction 0.25
            // becomes 15.
            params.topMargin = (originalLayoutTopMargin * (1 - percent)).toInt()
            params.bottomMargin = (originalLayoutBottomMargin * (1 - percent)).toInt()
            params.height = (it.animatedValue as Float).toInt()
            targetView.layoutParams = params
        }
        va.doOnEnd {
            // 还原Margin和Height，因为这里的恢复，下次再次使用时就不会出现默认状态有闪动或者位置不对的问题
            params.height = originalLayoutHeight
            params.topMargin = originalLayoutTopMargin
            params.bottomMargin = originalLayoutBottomMargin
            targetView.layoutParams = params
            // GONE is applied after the full-size params are restored, so the view takes no space
            // even though its params are back to their original size.
            targetView.visibility = View.GONE
            isAnimating = false
        }
        isAnimating = true
        va.start()
    }

    private fun showView(duration: Long = 300) {
        val block = {
            val originalHeight = targetView.height.toFloat()
            val params = targetView.layoutParams as ViewGroup.MarginLayoutParams
            originalLayoutHeight = params.height
            originalLayoutTopMargin = params.topMargin
            originalLayoutBottomMargin = params.bottomMargin

            val va = ValueAnimator.ofFloat(0f, originalHeight).apply {
                this.duration = duration
            }
            va.start()
            va.addUpdateListener {
                val percent = it.animatedFraction
                // Margins grow from 0 toward their saved values: a bottom margin of 16 at fraction
                // 0.5 is 8.
                params.topMargin = (originalLayoutTopMargin * percent).toInt()
                params.bottomMargin = (originalLayoutBottomMargin * percent).toInt()
                params.height = (it.animatedValue as Float).toInt()
                targetView.layoutParams = params
            }
            va.doOnEnd {
                // 还原Margin和Height，因为这里的恢复，下次再次使用时就不会出现默认状态有闪动或者位置不对的问题
                params.height = originalLayoutHeight
                params.topMargin = originalLayoutTopMargin
                params.bottomMargin = originalLayoutBottomMargin
                targetView.layoutParams = params
                isAnimating = false
            }
            isAnimating = true
            va.start()
        }

        // A visible view with a non-zero height has already been laid out, so its height can be
        // read and the animation can start at once.
        if (targetView.visibility == View.VISIBLE && targetView.height != 0) {
            block.invoke()
        } else {
            targetView.visibility = View.VISIBLE
            // 如果targetView没有执行过Layout，则高度为0，所以要addOnLayoutChangeListener这种，第一次Layout的时候，拿到宽高在启动动画
            val onLayoutChangeListenerAtomicReference =
                AtomicReference<View.OnLayoutChangeListener>()
            // The listener is held in an AtomicReference so it can remove itself on its first
            // callback, which makes it fire only once.
            val onLayoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                targetView.removeOnLayoutChangeListener(onLayoutChangeListenerAtomicReference.get())
                block.invoke()
            }
            onLayoutChangeListenerAtomicReference.set(onLayoutChangeListener)
            targetView.addOnLayoutChangeListener(onLayoutChangeListener)
        }
    }
}
