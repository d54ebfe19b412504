/*
 * Draws one line of text vertically centred between top and bottom, anchored horizontally at a
 * centre, left or right x. It switches the Paint alignment to match and restores it afterwards, so
 * a shared Paint keeps its alignment. The text must not be null.
 */
package com.miratec.landador.util

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect

/**
 * 自适应宽度，居中绘制
 */
fun Canvas.drawTextCenterCenter(top: Int, bottom: Int, middleX: Int, paint: Paint, text: String?) {
    val textWidth = paint.measureText(text).toFloat()

    val clipRect = Rect()
    clipRect.left = (middleX - textWidth / 2).toInt()
    clipRect.top = top
    clipRect.right = (middleX + textWidth / 2).toInt()
    clipRect.bottom = bottom

    val oldAlign = paint.textAlign
    paint.textAlign = Paint.Align.CENTER
    val fontMetrics = paint.fontMetrics
    val realTop = fontMetrics.top
    val realBottom = fontMetrics.bottom

    // Centres the font's top-to-bottom box on the band: with top 0, bottom 100, fontMetrics.top
    // -30 and bottom 10, baseline = 50 + 15 - 5 = 60, so the glyphs span 30 to 70.
    val baseline = (clipRect.centerY() - realTop / 2 - realBottom / 2).toInt()
    drawText(text!!, clipRect.centerX().toFloat(), baseline.toFloat(), paint)

    paint.textAlign = oldAlign
}

/**
 * 自适应高度，左边缘对齐绘制
 */
fun Canvas.drawTextLeftCenter(top: Int, bottom: Int, leftX: Int, paint: Paint, text: String?) {
    // Only top and bottom are set; left and right stay 0 because only centerY is used.
    val clipRect = Rect()
    clipRect.top = top
    clipRect.bottom = bottom

    val oldAlign = paint.textAlign
    paint.textAlign = Paint.Align.LEFT
    val fontMetrics = paint.fontMetrics
    val realTop = fontMetrics.top
    val realBottom = fontMetrics.bottom

    val baseline = (clipRect.centerY() - realTop / 2 - realBottom / 2).toInt()
    drawText(text!!, leftX.toFloat(), baseline.toFloat(), paint)

    paint.textAlign = oldAlign
}

/**
 * 自适应高度，右边缘对齐绘制
 */
fun Canvas.drawTextRightCenter(top: Int, bottom: Int, rightX: Int, paint: Paint, text: String?) {
    val clipRect = Rect()
    clipRect.top = top
    clipRect.bottom = bottom

    val oldAlign = paint.textAlign
    paint.textAlign = Paint.Align.RIGHT
    val fontMetrics = paint.fontMetrics
    val realTop = fontMetrics.top
    val realBottom = fontMetrics.bottom

    val baseline = (clipRect.centerY() - realTop / 2 - realBottom / 2).toInt()
    drawText(text!!, rightX.toFloat(), baseline.toFloat(), paint)

    paint.textAlign = oldAlign
}
