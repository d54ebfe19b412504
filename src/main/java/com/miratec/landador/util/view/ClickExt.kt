/*
 * Adds a throttled click listener to any View: the block runs only when at least time milliseconds
 * have passed since the last accepted click. The Sensors Data tracking call runs on every click,
 * whether it is accepted or not. The private helpers keep a delay and a last-click time in view
 * tags keyed by id and id + 1, and clickEnable combines the two.
 */
package com.miratec.landador.util.view

import android.view.View

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

fun <T : View> T.click(time: Long = 600L, block: (T) -> Unit) {
    setOnClickListener(object : View.OnClickListener {
        var lastClickTime: Long = 0

        override fun onClick(v: View) {
            val currentClickTime = System.currentTimeMillis()
            // lastClickTime starts at 0 and only moves on accepted clicks, so rejected clicks do
            // not extend the wait.
            if (currentClickTime - lastClickTime >= time) {
                lastClickTime = currentClickTime
                block(this@click)
            }
            // 神策埋点
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
        }
    })
}

private fun <T : View> T.getLastClickTime(): Long {
    return if (getTag(id + 1) != null) {
        getTag(id + 1) as Long
    } else {
        0L
    }
}

private fun <T : View> T.setLastClickTime(lastClickTime: Long) {
    setTag(id + 1, lastClickTime)
}

private fun <T : View> T.getDelayTime(): Long {
    return if (getTag(id) != null) {
        getTag(id) as Long
    } else {
        600L
    }
}

private fun <T : View> T.setDelayTime(delayMillis: Long) {
    setTag(id, delayMillis)
}

private fun <T : View> T.clickEnable(): Boolean {
    val currentClickTime = System.currentTimeMillis()
    val isEnable = currentClickTime - getLastClickTime() >= getDelayTime()
    setLastClickTime(currentClickTime)
    return isEnable
}
