/*
 * Draws a fixed-size round course button that is either a tappable "start" face or a gradient
 * liquid fill with a moving wave, clipped inside a white ring. While the state is UnStart, onDraw
 * paints a gradient disc, the ring, an icon and a label, and onTouchEvent reports a finished tap
 * to the callback. setBaseLine, changeView2Initial and autoPlaying switch to the wave face. They
 * move the wave's baseline through one animator and shift it sideways through a second, repeating
 * animator whose frames trigger every redraw. One shared Paint is reconfigured by each drawing
 * helper before use.
 */
package com.miratec.landador.module_exercise.view

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.core.content.ContextCompat

import com.belvatix.android.tool.ToolSize
import com.miratec.landador.module_exercise.R
import com.miratec.landador.util.createBitmapFromLocal

class ExerciseWaveView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private var callback: (() -> Unit)? = null

    /**
     * Side length of the inner circle in pixels (225dp); the baseline, the wave period and the
     * view size all derive from it.
     */
    internal val innerPicWidth = 225 * Resources.getSystem().displayMetrics.density
    private val innerCourseBg by lazy {
        context.createBitmapFromLocal(
            innerPicWidth.toInt(),
            innerPicWidth.toInt(),
            R.drawable.bg_course_img
        )
    }
    private val innerCourseImg by lazy {
        context.createBitmapFromLocal(
            innerPicWidth.toInt(),
            innerPicWidth.toInt(),
            R.drawable.course_img_grass
        )
    }
    private val innerPicSrcRect by lazy { Rect(0, 0, innerCourseBg.width, innerCourseBg.height) }
    /**
     * Insets the inner pictures by the ring width so they sit exactly inside the ring.
     */
    private val innerPicDestRect by lazy {
        Rect(
            outRingWidth,
            outRingWidth,
            innerCourseBg.width + outRingWidth,
            innerCourseBg.height + outRingWidth
        )
    }

    private val startText: String = context.getString(R.string.level_button_start)
    private val radius = innerPicWidth / 2
    private val unStartShader by lazy {
        LinearGradient(
            radius + outRingWidth,
            outRingWidth.toFloat(),
            radius + outRingWidth,
            innerPicWidth + outRingWidth,
            Color.parseColor("#FFFFDBD1"),
            Color.parseColor("#FFF9E6E1"),
            Shader.TileMode.CLAMP
        )
    }
    private val waveShader by lazy {
        LinearGradient(
            radius + outRingWidth,
            outRingWidth.toFloat(),
            radius + outRingWidth,
            innerPicWidth + outRingWidth,
            ContextCompat.getColor(context, R.color.theme_color),
            ContextCompat.getColor(context, R.color.sub_theme_color),
            Shader.TileMode.CLAMP
        )
    }
    private val circlePath by lazy {
        Path().apply {
            addCircle(
                radius + outRingWidth,
                radius + outRingWidth,
                radius,
                Path.Direction.CCW
            )
        }
    }
    /**
     * Reused by getPath, which resets it on every frame instead of allocating a new Path.
     */
    private val wavePath by lazy { Path() }


    //波浪高度
    private val waveHeight = (8 * Resources.getSystem().displayMetrics.density).toInt()

    //波浪宽度，即一个周期
    private val waveWidth = innerPicWidth

    //基准线
    private var baseLine = waveWidth * 0.5f

    //外环宽度
    private val outRingWidth = (8 * Resources.getSystem().displayMetrics.density).toInt()
    /**
     * Inset by half the stroke width because a stroke is centred on the oval's edge, so the whole
     * ring stays inside the view.
     */
    private val outRingRectF by lazy {
        RectF(
            outRingWidth / 2f,
            outRingWidth / 2f,
            innerPicWidth + outRingWidth + outRingWidth / 2f,
            innerPicWidth + outRingWidth + outRingWidth / 2f
        )
    }

    internal val startIconSize = (60 * Resources.getSystem().displayMetrics.density).toInt()

    //基准线距上下边界的最小距离
    private val threshold = 35 * Resources.getSystem().displayMetrics.density

    //波浪水平偏移
    private var offset = 0f

    val viewState: State
        get() = _viewState

    //view的宽度
    private val viewSize = waveWidth + outRingWidth * 2
    private var upDownAnimator: ValueAnimator? = null
    private var waveAnimator: ValueAnimator? = null
    private var _viewState: State = State.UnStart

    private val startIcon by lazy {
        context.createBitmapFromLocal(
            startIconSize,
            startIconSize,
            R.drawable.ic_course_start
        )
    }
    private val startSrcRect by lazy { Rect(0, 0, startIcon.width, startIcon.height) }
    private val startDestRect by lazy {
        RectF(
            (viewSize - startIconSize) / 2f,
            70 * Resources.getSystem().displayMetrics.density,
            startIcon.width + (viewSize - startIconSize) / 2f,
            startIcon.height + 70 * Resources.getSystem().displayMetrics.density
        )
    }
    private val paint: Paint by lazy {
        Paint().apply {
            color = Color.WHITE
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }

    enum class State {
        UnStart, Initial, Playing
    }

    /**
     * Clamps each animated value into [outRingWidth + threshold, viewSize − outRingWidth −
     * threshold], which is 43dp to 198dp. It does not invalidate; the new baseline appears on the
     * wave animator's next postInvalidate.
     */
    private val updateBaselineListener = ValueAnimator.AnimatorUpdateListener {
        baseLine = it.animatedValue as Float
        baseLine = when {
            baseLine >= viewSize - outRingWidth - threshold -> {
                viewSize - outRingWidth - threshold
            }
            baseLine <= outRingWidth + threshold -> {
                outRingWidth + threshold
            }
            else -> baseLine
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The measure specs are ignored and the view is always a viewSize square.
        setMeasuredDimension(viewSize.toInt(), viewSize.toInt())
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        when (viewState) {
            State.UnStart -> {
                drawUnStart(canvas)
            }
            State.Playing,
            State.Initial -> {
                drawStart(canvas)
            }
        }
    }

    /**
     * Maps progress to a y position, where 0 is the bottom of the inner circle and 1 is its top.
     * For example, 0.5 gives 225 − 112.5 + 8 = 120.5dp. A running move is cancelled and replaced
     * by a 200ms move from the current baseline.
     */
    fun setBaseLine(progress: Float) {
        val baseLineTarget = innerPicWidth - (innerPicWidth * progress) + outRingWidth
        if (this.baseLine != baseLineTarget) {
            upDownAnimator?.cancel()
            upDownAnimator = ValueAnimator.ofFloat(baseLine, baseLineTarget).apply {
                interpolator = LinearInterpolator()
                removeAllUpdateListeners()
                addUpdateListener(updateBaselineListener)
                duration = 200
                start()
            }
        }

        // Starts the sideways wave motion once, on the first call.
        if (waveAnimator == null) {
            waveAnimator = ValueAnimator.ofFloat(0f, waveWidth)
            updateXControl()
        }
    }

    fun resetViewState() {
        _viewState = State.UnStart
        invalidate()
    }

    fun setClickCallback(callback: () -> Unit) {
        this.callback = callback
    }

    /**
     * Places the wave at its lowest allowed line right away, without animating it.
     */
    fun changeView2Initial() {
        _viewState = State.Initial
        //锁定底部时算出最佳基准线数值
        baseLine = viewSize - outRingWidth - threshold
        updateXControl()
    }

    /**
     * Heads for the top or bottom edge of the inner circle, but the listener stops it at the
     * threshold. If an up/down move is still running, the call returns before touching the wave
     * animator.
     */
    fun autoPlaying(isUp: Boolean) {
        _viewState = State.Playing
        val target = if (isUp) outRingWidth.toFloat() else innerPicWidth + outRingWidth

        if (this.baseLine != target) {
            if (upDownAnimator?.isRunning == true) return
            upDownAnimator = ValueAnimator.ofFloat(baseLine, target).apply {
                interpolator = LinearInterpolator()
                addUpdateListener(updateBaselineListener)
                duration = 800
                start()
            }
        }

        updateXControl()
    }

    /**
     * Removing the listeners stops the callbacks into this view once it leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        upDownAnimator?.removeAllUpdateListeners()
        waveAnimator?.removeAllUpdateListeners()
        waveAnimator?.cancel()
    }

    //绘制开始的界面
    private fun drawStart(canvas: Canvas) {
        //底图
        canvas.drawBitmap(innerCourseBg, innerPicSrcRect, innerPicDestRect, paint)

        drawOutRing(canvas)

        drawWave(canvas)

        //草图
        canvas.drawBitmap(innerCourseImg, innerPicSrcRect, innerPicDestRect, paint)

    }

    private fun drawWave(canvas: Canvas) {
        canvas.save()
        canvas.clipPath(circlePath)
        // The paint's style and shader are set again here because drawOutRing leaves them as
        // STROKE and null.
        paint.shader = waveShader
        paint.isAntiAlias = true
        paint.style = Paint.Style.FILL
        canvas.drawPath(getPath(), paint)
        canvas.restore()
    }

    /**
     * Returning true only in UnStart keeps the gesture after ACTION_DOWN, so ACTION_UP reaches
     * this view. In the other states touches are not consumed.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP && viewState == State.UnStart) {
            callback?.invoke()
        }
        return viewState == State.UnStart
    }


    //绘制未开始的界面
    private fun drawUnStart(canvas: Canvas) {
        drawUnStartInner(canvas)

        drawOutRing(canvas)

        drawStartIcon(canvas)

        drawStartText(canvas)
    }

    //文案
    private fun drawStartText(canvas: Canvas) {
        // Draws with no shader because drawOutRing, called before this, cleared it.
        paint.color = ContextCompat.getColor(context, R.color.theme_color)
        paint.style = Paint.Style.FILL
        paint.textAlign = Paint.Align.CENTER
        paint.textSize = ToolSize.sp2px(23f).toFloat()
        paint.isFakeBoldText = true
        canvas.drawText(
            startText,
            viewSize / 2,
            viewSize - (75 * Resources.getSystem().displayMetrics.density).toInt(),
            paint
        )
    }

    //图标
    private fun drawStartIcon(canvas: Canvas) {
        canvas.drawBitmap(startIcon, startSrcRect, startDestRect, paint)
    }

    private fun drawOutRing(canvas: Canvas) {
        // Sets the colour and clears the shader, so the ring stays plain white whatever gradient
        // the previous step left on the paint.
        paint.style = Paint.Style.STROKE
        paint.color = Color.WHITE
        paint.shader = null
        paint.strokeWidth = outRingWidth.toFloat()
        canvas.drawOval(outRingRectF, paint)
    }

    private fun drawUnStartInner(canvas: Canvas) {
        paint.shader = unStartShader
        paint.style = Paint.Style.FILL
        canvas.drawCircle(
            radius + outRingWidth,
            radius + outRingWidth,
            radius,
            paint
        )
    }


    /*绘制波浪
    波浪是从左到右移动的，每次绘制往左边补一个半周期的波浪，在往右移动到大于一个周期时左边会空一个半周期的波浪
    这里选用两个半周期的波浪*/
    private fun getPath(): Path {
        // Segments i = −3 to 1 end at (i + 1) × half + offset. The fill therefore runs from about
        // −1.5 periods to one period plus offset, and enough wave stays on screen as offset grows
        // to a full period.
        val waveHalfWidth = waveWidth / 2
        wavePath.reset()
        wavePath.moveTo(-3 * waveHalfWidth, baseLine)
        //共5段半周期
        for (i in -3 until 2) {
            wavePath.quadTo(
                i * waveHalfWidth + waveHalfWidth / 2 + offset,
                getWaveHeight(i),
                i * waveHalfWidth + waveHalfWidth + offset,
                baseLine
            )
        }
        // Closes the shape down to the bottom of the inner circle, so everything below the wave is
        // filled and the circle clip trims it.
        wavePath.lineTo(viewSize + 3 * waveHalfWidth, outRingWidth + innerPicWidth)
        wavePath.lineTo(0f, outRingWidth + innerPicWidth)
        wavePath.close()
        return wavePath
    }

    /**
     * Alternates the control point below and above the baseline, so two neighbouring half-periods
     * form one full crest and trough. For example, i = −2 gives baseline + waveHeight; i = −3
     * gives −1 in Kotlin, so baseline − waveHeight.
     */
    private fun getWaveHeight(num: Int): Float {
        return if (num % 2 == 0) baseLine + waveHeight
        else baseLine - waveHeight
    }

    //x轴控制
    private fun updateXControl() {
        if (this.waveAnimator == null) {
            this.waveAnimator = ValueAnimator.ofFloat(0f, waveWidth)
        }
        this.waveAnimator?.apply {
            interpolator = LinearInterpolator()
            removeAllUpdateListeners()
            addUpdateListener {
                offset = it.animatedValue as Float
                postInvalidate()
            }
            duration = 1500
            repeatCount = ValueAnimator.INFINITE
            start()
        }
    }
}
