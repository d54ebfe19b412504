package com.miratec.landador.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.lifecycle.Lifecycle
import com.miratec.base.theme.LandadorTheme
import com.miratec.landador.sensor.SensorsDataManager
import com.miratec.landador.sensor.convert.LabelConvert
import com.miratec.landador.ui.IBaseView
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONException
import org.json.JSONObject

/**
 * Base screen that hosts Compose content and reports page views and screen properties to
 * SensorsAnalytics.
 */
open class ComposeBaseActivity : AppCompatActivity(), IBaseView, ScreenAutoTracker {
    protected val TAG: String = javaClass.getSimpleName();

    private val createLifecycle: MiratecActivityLifeCycle by lazy {
        MiratecActivityLifeCycle()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // Runs after onCreate, so android.R.id.content already holds the Compose view when page
        // properties are attached.
        trackViewScreen()
    }

    open fun trackViewScreen(label: String? = null) {
        //SensorsAnalytics
        SensorsDataAPI.sharedInstance().trackViewScreen(this)
        SensorsDataManager.getInstance()
            .setViewProperties(findViewById<View>(android.R.id.content) as ViewGroup, getPageName())
    }

    open fun getPageName(): String? {
        return LabelConvert.getInstance().convert(this, componentName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before setContent so it can act before the Compose view is installed.
        doOnContentView()
        setContent {
            LandadorTheme {
                ImmersePage(
                    background = { getBackground() },
                    foreground = { getForeground() },
                    titleBar = { getFixTitleBar() },
                    content = { loadPageContent() }
                )
            }
        }
        // Runs after setContent and before the lifecycle hooks, so initView and requestNetData can
        // use the parsed arguments.
        initArgument(intent)
        createLifecycle.onCreate(this, savedInstanceState)
    }

    open fun initArgument(intent: Intent?) {

    }

    override fun onDestroy() {
        super.onDestroy();
        createLifecycle.onDestroy(this);
    }


    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 7777 paired with result code 8888 reloads network data; any other
        // result is left to super.
        if (requestCode == 7777 && resultCode == 8888) {
            requestNetData();
        }
    }

    override fun isActive(): Boolean {
        // False as soon as finishing starts, not only after destruction.
        return !isFinishing && !isDestroyed;
    }

    override fun showTitleBar(savedInstanceState: Bundle?) {

    }


    override fun isViewVisible(): Boolean {
        // True while STARTED or RESUMED.
        return this.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED);
    }

    @Composable
    open fun getBackground() {

    }

    /**
     * view表示屏幕名称
     */
    override fun getScreenName(): String {
        return this.javaClass.name
    }

    @Composable
    open fun getForeground() {

    }

    @Composable
    open fun getFixTitleBar() {
        // By default the back action finishes this activity.
        TitleBar(onBack = { finish() }) {}
    }

    @Composable
    open fun loadPageContent() {

    }

    /**
     * view表示屏幕URL
     */
    override fun getScreenUrl(): String {
        // Falls back to an empty string when no page name is mapped.
        return getPageName() ?: ""
    }

    @Throws(JSONException::class)
    override fun getTrackProperties(): JSONObject {
        val `object` = JSONObject()
        // With org.json, putting a null value removes the key, so a missing page name leaves out
        // both properties.
        `object`.put("\$screen_name", getPageName())
        `object`.put("\$title", getPageName())
        return `object`
    }
}
