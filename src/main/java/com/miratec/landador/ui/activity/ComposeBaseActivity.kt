/*
 * Provides an open base activity whose Compose screen is built from four overridable composable
 * slots inside an edge-to-edge layout, and reports each screen to the Sensors analytics SDK.
 * onCreate installs the composition and hands the launch intent to initArgument. It then lets
 * MiratecActivityLifeCycle run the IBaseView setup hooks, and onPostCreate records the screen
 * view. The one page name from getPageName feeds the view properties, the screen URL and the track
 * properties alike. ImmersePage stacks the background, a column padded for the system bars, and
 * the foreground; TitleBar supplies the default bar, whose back arrow finishes the activity.
 */
package com.miratec.landador.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.layout.windowInsetsTopHeight
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.Lifecycle
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.miratec.base.theme.LandadorTheme
import com.miratec.landador.common.R
import com.miratec.landador.sensor.SensorsDataManager
import com.miratec.landador.sensor.convert.LabelConvert
import com.miratec.landador.ui.IBaseView
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONException
import org.json.JSONObject

open class ComposeBaseActivity : AppCompatActivity(), IBaseView, ScreenAutoTracker {
    protected val TAG: String = javaClass.getSimpleName();

    /**
     * Created on first access in onCreate; it drives the order of the setup hooks, and onDestroy
     * below forwards to it.
     */
    private val createLifecycle: MiratecActivityLifeCycle by lazy {
        MiratecActivityLifeCycle()
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        // onPostCreate runs after onCreate has installed the content, so the android.R.id.content
        // root that trackViewScreen looks up already exists.
        trackViewScreen()
    }

    open fun trackViewScreen(label: String? = null) {
        //SensorsAnalytics
        SensorsDataAPI.sharedInstance().trackViewScreen(this)
        // Tags the root content view with the page name; the cast assumes that root is a
        // ViewGroup.
        SensorsDataManager.getInstance()
            .setViewProperties(findViewById<View>(android.R.id.content) as ViewGroup, getPageName())
    }

    open fun getPageName(): String? {
        // Subclasses may override this to give a fixed name; getScreenUrl turns a null result into
        // an empty string.
        return LabelConvert.getInstance().convert(this, componentName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        doOnContentView()
        // Each slot lambda calls an open method, so subclass overrides decide what each layer of
        // ImmersePage shows.
        setContent {
            LandadorTheme {
                ImmersePage(
                    backgroundContent = { getBackground() },
                    foregroundContent = { getForeground() },
                    fixTitleBar = { getFixTitleBar() },
                    content = { loadPageContent() }
                )
            }
        }
        // Runs after setContent but before the IBaseView hooks, so initView and the data hooks can
        // read fields set from the intent.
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
        // The data reload runs only when both the request code and the result code match these
        // exact values; any other result passes only to the superclass.
        if (requestCode == 7777 && resultCode == 8888) {
            requestNetData();
        }
    }

    override fun isActive(): Boolean {
        // Turns false as soon as finish() has been called, even before the activity is destroyed.
        return !isFinishing && !isDestroyed;
    }

    override fun showTitleBar(savedInstanceState: Bundle?) {

    }


    override fun isViewVisible(): Boolean {
        // True while the lifecycle is STARTED or RESUMED, that is from onStart until onStop.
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
        // Default bar: a back arrow that finishes the activity and no title; an override that
        // emits nothing removes the bar.
        TitleBar(backPress = { finish() }) {}
    }

    @Composable
    open fun loadPageContent() {

    }

    /**
     * view表示屏幕URL
     */
    override fun getScreenUrl(): String {
        return getPageName() ?: ""
    }

    @Throws(JSONException::class)
    override fun getTrackProperties(): JSONObject {
        // Both keys carry the same page name from getPageName.
        val `object` = JSONObject()
        `object`.put("\$screen_name", getPageName())
        `object`.put("\$title", getPageName())
        return `object`
    }
}

/**
 * 创建页面视图，统一处理沉浸式，统一设置系统栏颜色
 *
 * @param isPreview 预览标记，当前未使用
 * @param color 系统栏颜色
 * @param backgroundContent 最底层view
 * @param foregroundContent 最上层view
 * @param fixTitleBar 贴紧状态栏的view
 * @param content 页面内容
 */
@Composable
fun ImmersePage(
    isPreview: Boolean = false,
    color: Color = Color.Transparent,
    backgroundContent: @Composable (() -> Unit)? = null,
    foregroundContent: @Composable (() -> Unit)? = null,
    fixTitleBar: @Composable (() -> Unit)? = null,
    content: @Composable () -> Unit
) {
    // Runs on every recomposition and reapplies the bar color; icons are dark only when the system
    // theme is light, so they stay readable.
    val systemUiController = rememberSystemUiController()
    systemUiController.setSystemBarsColor(
        color = color,
        darkIcons = !isSystemInDarkTheme(),
        isNavigationBarContrastEnforced = false,
    )
    // Children draw in order, so the background lies beneath the page column and the foreground
    // above it.
    Box(modifier = Modifier, contentAlignment = Alignment.TopStart) {
        backgroundContent?.invoke()
        Column(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // The status bar spacer and the navigation bar spacer reserve the bar heights, so the
            // title and content stay clear of the system bars.
            Spacer(modifier = Modifier.windowInsetsTopHeight(WindowInsets.statusBars))
            fixTitleBar?.invoke()
            // weight(1f) gives the content all the height left after the two spacers and the title
            // bar.
            Column(modifier = Modifier.weight(1f)) { content() }
            Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
        }
        foregroundContent?.invoke()
    }
}

@Composable
fun TitleBar(
    backIcon: @Composable () -> Painter = { painterResource(id = R.drawable.ic_arrow_back_black) },
    backPress: (() -> Unit)? = null,
    titleContent: (@Composable () -> Unit)? = null
) {
    val verticalPadding = 8.dp
    val horizontalPadding = 10.dp
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding, vertical = verticalPadding),
    ) {
        val (backRef, titleRef) = createRefs()
        val systemInDarkTheme = isSystemInDarkTheme()
        Icon(
            painter = backIcon(),
            contentDescription = null,
            modifier = Modifier
                .clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
                    // Shows no ripple; a tap does nothing when backPress is null, and the 6dp
                    // padding after clickable lies inside the touch area.
                    backPress?.invoke()
                }
                .padding(6.dp)
                .constrainAs(backRef) {
                    // The icon is pinned to the start edge and centred vertically.
                    start.linkTo(parent.start)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            tint = if (systemInDarkTheme) Color.White else Color.Black
        )
        // Spans the full width and centres its content, so the title is centred on the whole bar
        // whatever the icon's width.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(titleRef) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            contentAlignment = Alignment.Center,
        ) { titleContent?.invoke() }
    }
}
