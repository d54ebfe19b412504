/*
 * Wraps common ImmersionBar setups for an Activity's status and navigation bars. Each method
 * starts a fresh builder with ImmersionBar.with, chains its settings and ends with init, which
 * applies them. Colour arguments are colour resource ids, not colour values.
 */
package com.miratec.landador.util

import android.app.Activity
import androidx.annotation.ColorRes
import com.gyf.immersionbar.ImmersionBar
import com.miratec.landador.base.R

@Deprecated("直接使用ImmersionBar")
object ToolImmersionBar {

    /**
     * @param activity  当前activity
     * @param statusBarColor 需要设置的状态栏颜色，必须
     */
    fun setStatusBarLightMode(activity: Activity, @ColorRes statusBarColor: Int, keyboardEnable: Boolean = true) {
        // The bar is made transparent before the colour is set, and dark font keeps status icons
        // readable on a light colour; keyboardEnable is passed through to the library's keyboard
        // handling.
        ImmersionBar.with(activity).transparentStatusBar()
            .statusBarColor(statusBarColor)
            .statusBarDarkFont(true)
            .keyboardEnable(keyboardEnable)
            .init()
    }

    /**
     * @param activity  当前activity
     * @param statusBarColor 需要设置的状态栏颜色，必须
     */
    fun setStatusBarDarkMode(activity: Activity, @ColorRes statusBarColor: Int) {
        // Same as the light variant, but it leaves the font setting alone and passes no keyboard
        // flag.
        ImmersionBar.with(activity).transparentStatusBar()
            .statusBarColor(statusBarColor)
            .init()
    }

    fun transparentStatusBar(activity: Activity) {
        ImmersionBar.with(activity).transparentStatusBar().init()

    }
    fun transparentStatusBarWithDarkFont(activity: Activity) {
        ImmersionBar.with(activity)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()
    }

    fun setStatusBarColor(activity: Activity, @ColorRes statusBarColor: Int) {
        ImmersionBar.with(activity)
            .statusBarColor(statusBarColor)
            .init()
    }

    /**
     * titleBar is given a view id from the activity's layout, not a colour resource.
     */
    fun withTitleBar(activity: Activity, titleBarViewId: Int, isDarkFont: Boolean = false) {
        ImmersionBar.with(activity)
            .titleBar(titleBarViewId)
            .statusBarDarkFont(isDarkFont)
            .init()
    }

    fun setNavigationBarColor(activity: Activity, @ColorRes navigationBarColor: Int) {
        ImmersionBar.with(activity)
            .navigationBarColor(navigationBarColor)
            .init()
    }

    /**
     * With exactly three arguments, Kotlin picks this overload over the four-parameter one,
     * because it needs no default values.
     */
    fun setStatusBarColor(
        activity: Activity,
        @ColorRes statusBarColor: Int,
        @ColorRes navigationBarColor: Int
    ) {
        ImmersionBar.with(activity)
            .statusBarColor(statusBarColor)  // 注意顺序
            .navigationBarColor(navigationBarColor)  // 注意顺序
            .init()
    }

    /**
     * Reached only when isDarkFont is passed, so the transparent navigation default applies only
     * when isDarkFont is named; dark navigation icons are always requested here.
     */
    fun setStatusBarColor(
        activity: Activity,
        @ColorRes statusBarColor: Int,
        @ColorRes navigationBarColor: Int = R.color.transparent,
        isDarkFont: Boolean = false
    ) {
        ImmersionBar.with(activity)
            .statusBarColor(statusBarColor)
            .statusBarDarkFont(isDarkFont)
            .navigationBarDarkIcon(true)
            .navigationBarColor(navigationBarColor)
            .init()
    }

    /**
     * Differs from the previous overload only by fitsSystemWindows(true), which keeps content
     * clear of the system bars.
     */
    fun setStatusBarFitWindowColor(
        activity: Activity,
        @ColorRes statusBarColor: Int,
        @ColorRes navigationBarColor: Int = R.color.transparent,
        isDarkFont: Boolean = false
    ) {
        ImmersionBar.with(activity)
            .statusBarColor(statusBarColor)
            .statusBarDarkFont(isDarkFont)
            .fitsSystemWindows(true)
            .navigationBarDarkIcon(true)
            .navigationBarColor(navigationBarColor)
            .init()
    }
}
