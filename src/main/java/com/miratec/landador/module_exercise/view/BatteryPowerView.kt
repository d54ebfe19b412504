/*
 * Draws a battery icon bitmap sized 13 by 21 dp, with a white filled bar inside it whose top edge
 * follows a charge level. setPower turns a percentage into the bar's top offset, stored in power,
 * and calls invalidate. onDraw then paints the bitmap and the bar, which runs from power plus 4 dp
 * down to 2 dp above the bitmap's bottom.
 */
package com.miratec.landador.module_exercise.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.miratec.landador.module_exercise.R
import com.miratec.landador.util.createBitmapFromLocal

class BatteryPowerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val batteryBg by lazy {
        context.createBitmapFromLocal(
            (13 * Resources.getSystem().displayMetrics.density).toInt(),
            (21 * Resources.getSystem().displayMetrics.density).toInt(),
            R.drawable.ic_course_battery
        )
    }
    private val srcRect by lazy { Rect(0, 0, batteryBg.width, batteryBg.height) }
    private val paint by lazy {
        Paint().apply {
            color = Color.WHITE
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }
    /**
     * At this start value the bar's top edge (power plus 4 dp) lies below its bottom edge until
     * setPower is called.
     */
    private var power = srcRect.height().toFloat() - Resources.getSystem().displayMetrics.density * 2f

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // srcRect serves as both source and destination, so the bitmap is drawn unscaled at the
        // view's top-left corner.
        canvas?.drawBitmap(batteryBg, srcRect, srcRect, paint)
        canvas?.drawRect(
            Resources.getSystem().displayMetrics.density * 2f,
            power + (4 * Resources.getSystem().displayMetrics.density).toInt(),
            Resources.getSystem().displayMetrics.density * 11f,
            srcRect.height().toFloat() - Resources.getSystem().displayMetrics.density * 2f,
            paint
        )
    }

    /**
     * power [0, 100]
     */
    fun setPower(value: Float) {
        // Example: if the bitmap is 42 px tall at density 2, the usable height is 42 - 12 = 30; a
        // value of 50 gives 30 - 15 = 15, so the bar spans 23 to 38 px, and 100 gives 0.
        power = (batteryBg.height - (6 * Resources.getSystem().displayMetrics.density).toInt()).toFloat()
        power -= (value / 100) * power

        // Values below 0 push power past the bar's bottom, so it is clamped there and the bar is
        // empty.
        if (power >= srcRect.height().toFloat() - Resources.getSystem().displayMetrics.density * 2f) {
            power = srcRect.height().toFloat() - Resources.getSystem().displayMetrics.density * 2f
        }
        invalidate()
    }
}
