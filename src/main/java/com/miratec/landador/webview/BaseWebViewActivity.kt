/*
 * Shows a MiratecWebView that fills the layout's root container and loads a URL passed in the
 * launch arguments, with an optional title. initArgument reads the URL and title, and initView
 * builds the web view with the current user id and token. initListener sends main-frame load
 * errors to a no-internet screen, and requestNetData loads the URL and reports it to the Sensors
 * Data tracker. If building the web view throws, webView stays null and every later hook skips its
 * web-view work.
 */
package com.miratec.landador.webview

import com.alibaba.android.arouter.facade.annotation.Route
import com.miratec.base.const_.ARouterPath

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import com.alibaba.android.arouter.launcher.ARouter
import com.miratec.landador.common.R
import com.miratec.landador.common.databinding.BaseMiratecWebviewBinding
import com.miratec.landador.util.ToolImmersionBar
import com.miratec.landador.util.getStringArg
import com.miratec.landador.util.view.click
import com.belvatix.android.tool.ToolException
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import dagger.hilt.android.AndroidEntryPoint
import com.miratec.landador.ui.activity.BaseActivity
import com.miratec.user.di.UserProviderHelper
import com.belvatix.android.common_network.RetrofitManager

@AndroidEntryPoint
@Route(path = ARouterPath.MiratecWebViewActivity)
open class BaseWebViewActivity : Hilt_BaseWebViewActivity<BaseMiratecWebviewBinding>() {
    companion object {
        /**
         * Intent extra keys read in initArgument.
         */
        const val TITLE = "webViewTitle"
        const val URL = "webViewUrl"
    }

    private lateinit var url: String
    /**
     * Protected so subclasses can reach the view, and null when its creation failed.
     */
    protected var webView: MiratecWebView? = null

    override fun initArgument(intent: Intent?) {
        getStringArg(TITLE)?.let {
            binding.title.text = it
        }
        // A missing URL falls back to an empty string, so the lateinit field is always set before
        // requestNetData reads it.
        url = getStringArg(URL) ?: ""
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Any failure while creating the WebView is logged and leaves webView null instead of
        // crashing the activity.
        try {
            webView = MiratecWebView(this).also {
                val params = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                it.layoutParams = params
                // The id and token given here are what the page's OauthInfo bridge later returns.
                it.initData(UserProviderHelper.getUserRepo().userId, RetrofitManager.token)
            }
            binding.llRoot.addView(webView)
        } catch (e: Exception) {
            ToolException.printStackTrace(javaClass, "初始化webview异常", e)
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        webView?.apply {
            setOnPageErrorListener {
                // The screen is opened with a request code, so its result comes back to this
                // activity's onActivityResult.
                ARouter.getInstance().build("/other/NoInternetActivity").navigation(this@BaseWebViewActivity,
                    7777)
            }
        }

        binding.ivBack.click {
            onBackPressed()
        }
    }

    override fun showTitleBar(savedInstanceState: Bundle?) {
        ToolImmersionBar.setStatusBarLightMode(this, R.color.background_color)
    }

    override fun requestNetData() {
        webView?.apply {
            loadUrl(this@BaseWebViewActivity.url)
            SensorsDataAutoTrackHelper.loadUrl2(this, this@BaseWebViewActivity.url)
        }
    }

    /**
     * With no network, the same no-internet screen is opened with the same request code.
     */
    override fun bindDataNoNet(savedInstanceState: Bundle?) {
        ARouter.getInstance().build("/other/NoInternetActivity").navigation(this,
            7777)
    }
}
