/*
 * Draws a fixed-height area chart of integer samples above a seven-label time axis running from 0
 * to 60s. setPointData stores the list and its extremes, then requests a redraw. onDraw must run
 * its passes in order: the label pass measures label text into the half-widths and textRect, which
 * the line pass uses for its margins and plot height. The line pass scales each sample between the
 * extremes and fills and strokes each segment, and the grid pass then draws vertical lines at the
 * label positions. All passes share and reconfigure one Paint.
 */
package com.miratec.landador.module_exercise.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View

class SqueezeLineChatView: View {
    constructor(context: Context) : this(context,null)
    constructor(context: Context, attrs : AttributeSet?) : this(context,attrs,0)
    constructor(context: Context, attrs : AttributeSet?,defStyleAttr : Int) : super(context, attrs,defStyleAttr)

    /**
     * 128dp using the system display density rather than the view's context; onMeasure applies it
     * whatever the height spec says.
     */
    private val viewHeight = (128 * Resources.getSystem().displayMetrics.density).toInt()
    private var startTextWidthHalf = 0
    private var endTextWidthHalf = 0
    private var maxValue = 0
    private var minValue = 0
    private val textRect = Rect()

    private val linePath : Path by lazy{
        Path()
    }
    /**
     * Sized for at most 60 samples, because drawLinePath indexes these arrays by sample position.
     */
    private var xPoints = FloatArray(60)
    private var yPoints = FloatArray(60)
    /**
     * Both drawXLabel and drawVerticalLine overwrite these positions, each with its own edge
     * offsets.
     */
    private var labelXPoints = FloatArray(7)

    private val labelItems =  arrayOf("0","10s","20s","30s","40s","50s","60s")


    private val count: Int = labelItems.size

    private var pointList : ArrayList<Int> = ArrayList()

    private val linePaint: Paint by lazy{
        Paint().apply {
            color = Color.GRAY
            style = Paint.Style.FILL
            strokeWidth = Resources.getSystem().displayMetrics.density * 1
        }
    }


    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Width comes from the spec size as given, and height is always viewHeight.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), viewHeight)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawXLabel(canvas)
        drawLinePath(canvas)
        drawVerticalLine(canvas)
    }


    /**
     * An empty list leaves the previous min and max in place. The list is kept by reference, so
     * later caller edits show on the next draw.
     */
    fun setPointData(pointList: ArrayList<Int>){
        if (pointList.isNotEmpty()){
            minValue = pointList[0]
            maxValue = pointList[0]
        }

        for (it in pointList){
            if (it > maxValue){
                maxValue = it
            }

            if (it < minValue){
                minValue = it
            }
        }

        this.pointList = pointList
        invalidate()
    }


    private fun drawLinePath(canvas: Canvas?){
        val pointCount = pointList.size

        linePaint.style = Paint.Style.FILL
        val availableWidth = width - startTextWidthHalf - endTextWidthHalf - Resources.getSystem().displayMetrics.density * 2
        // availableWidth is a Float, so one sample divides by zero to Infinity without throwing;
        // only index 0 is placed then. Example: width 1000, half-widths 5 and 10, density 2 give
        // 981, and 4 samples give 327 per segment.
        val segmentWidth = availableWidth / (pointCount - 1)

        linePaint.isAntiAlias = true
        // Reserves three label heights at the bottom, using the textRect that drawXLabel left
        // holding the "60s" bounds.
        val axisHeight = viewHeight.toFloat() - textRect.height() * 3

        for (i in 0 until pointCount) {
            // Calculate X position
            if (i == 0) {
                // The first and last x are pinned to the margins so the line spans the full width
                // whatever the segment arithmetic yields.
                xPoints[i] = (startTextWidthHalf + (1 * Resources.getSystem().displayMetrics.density).toInt()).toFloat()
            }
            else if (i == pointCount -1){
                xPoints[i] = (width - endTextWidthHalf - (1 * Resources.getSystem().displayMetrics.density).toInt()).toFloat()
            }else {
                xPoints[i] = xPoints[i - 1] + segmentWidth
            }


            // Calculate Y position
            val value = pointList[i]
            val normalizedValue = value.toFloat()
            // The minimum maps to axisHeight (bottom) and the maximum to 0 (top). Example: min 10,
            // max 30, value 20, axisHeight 90 gives 90 - 0.5 * 90 = 45. When all values are equal,
            // every point sits on the axis.
            val yPosition = if (maxValue == minValue) axisHeight else axisHeight - (normalizedValue - minValue) / (maxValue.toFloat() - minValue) * axisHeight
            yPoints[i] = yPosition

            // Fill the area under the segment to the previous point
            if (i > 0) {
                // Builds a quad from the axis under the previous point, up through both points,
                // and down to the axis again, shifted 1dp right and down.
                linePath.moveTo(xPoints[i - 1] + (1 * Resources.getSystem().displayMetrics.density).toInt(), axisHeight + (1 *Resources.getSystem().displayMetrics.density).toInt())
                linePath.lineTo(xPoints[i - 1] + (1 * Resources.getSystem().displayMetrics.density).toInt(), yPoints[i - 1] + (1 * Resources.getSystem().displayMetrics.density).toInt())
                linePath.lineTo(xPoints[i] + (1 * Resources.getSystem().displayMetrics.density).toInt(), yPoints[i] + (1 * Resources.getSystem().displayMetrics.density).toInt())
                linePath.lineTo(xPoints[i] + (1 * Resources.getSystem().displayMetrics.density).toInt(),
                    (1 * Resources.getSystem().displayMetrics.density) .toInt() + axisHeight)
                linePath.close()
                linePaint.color = Color.parseColor("#FFFFE4E3")
                linePaint.strokeWidth = 0f * Resources.getSystem().displayMetrics.density
                canvas!!.drawPath(linePath, linePaint)
                // The reset keeps each segment's fill separate, because the next iteration appends
                // to the same path.
                linePath.reset()

            }


            if (i > 0) {
                linePaint.color = Color.parseColor("#FFFF7873")
                linePaint.strokeWidth = 2f * Resources.getSystem().displayMetrics.density
                canvas!!.drawLine(xPoints[i - 1], yPoints[i - 1], xPoints[i], yPoints[i], linePaint)
                // A dot is drawn only at each segment's end point, so the first sample never gets
                // one.
                canvas.drawCircle(xPoints[i], yPoints[i], 1f * Resources.getSystem().displayMetrics.density, linePaint)
            }
        }
    }

    private fun drawXLabel(canvas: Canvas?){
        for (i in 0 until  count){
            if (i == 0){
                // The half-widths of the end labels set the horizontal margins that every later
                // pass uses.
                linePaint.getTextBounds("0", 0, 1, textRect)
                startTextWidthHalf = textRect.width() / 2
                labelXPoints[i] =  startTextWidthHalf + 2f * Resources.getSystem().displayMetrics.density
            }else if (i == count - 1){
                linePaint.getTextBounds("60s", 0, 3, textRect)
                endTextWidthHalf = textRect.width() / 2
                labelXPoints[i] = width.toFloat() - endTextWidthHalf - 0.5f * Resources.getSystem().displayMetrics.density
            }else{
                // Integer division spreads the five middle labels over six equal gaps, so any
                // remainder is dropped.
                val oneAverage =( width - startTextWidthHalf * 2 - endTextWidthHalf * 2 - (1 * Resources.getSystem().displayMetrics.density).toInt()) / (count - 1)
                labelXPoints[i]   =  labelXPoints[i - 1]  +oneAverage
            }

            linePaint.color = Color.GRAY
            linePaint.style = Paint.Style.FILL
            linePaint.isAntiAlias = true
            linePaint.textSize = Resources.getSystem().displayMetrics.density * 10
            linePaint.textAlign = Paint.Align.CENTER
            linePaint.strokeWidth = Resources.getSystem().displayMetrics.density * 1
            // The baseline sits half a label height above the bottom edge.
            canvas!!.drawText(labelItems[i], labelXPoints[i], (viewHeight - textRect.height() / 2).toFloat(), linePaint)
        }
    }

    // 画线
    private fun drawVerticalLine(canvas: Canvas?){
        for (i in 0 until  count){
            if (i == 0){
                linePaint.getTextBounds("0", 0, 1, textRect)
                startTextWidthHalf = textRect.width() / 2
                labelXPoints[i] =  startTextWidthHalf.toFloat()
            }else if (i == count - 1){
                linePaint.getTextBounds("60s", 0, 3, textRect)
                endTextWidthHalf = textRect.width() / 2
                labelXPoints[i] = width.toFloat() - endTextWidthHalf
            }else{
                // This uses the unpadded margins, so the grid lines can sit slightly off the label
                // centres.
                val oneAverage =( width - startTextWidthHalf - endTextWidthHalf) / (count - 1)
                labelXPoints[i]   =  labelXPoints[i - 1]  +oneAverage
            }

            linePaint.strokeWidth = 1f
            linePaint.color = Color.parseColor("#E4F5FD")
            // Each 1px line stops at the same height as the plot's axisHeight.
            canvas!!.drawLine(labelXPoints[i], 0f, labelXPoints[i], viewHeight.toFloat() - textRect.height() * 3, linePaint)
        }
    }


}
