/*
 * A WebView that exposes two JavaScript bridges, one returning the user id and token as JSON and
 * one forwarding share requests, and that reports scroll, page-finished and main-frame error
 * events to optional listeners. The host of the first URL passed to loadUrl becomes trustedHost.
 * pageHost follows every loadUrl and history update, and the credentials bridge returns them only
 * while the two hosts match, and the JSON of null otherwise. initData must run before a page asks,
 * or the bridge answers null as well. Links with any scheme other than http and https are dropped,
 * while http and https links load in this same view through loadUrl.
 */
package com.miratec.landador.webview

import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.content.ContextCompat
import com.miratec.landador.common.R
import com.miratec.landador.util.GsonUtil
import com.orhanobut.logger.Logger
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class MiratecWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) :
    WebView(context, attrs) {

    private var onJsEvent: OnJsEvent? = null
    private var listener: ((l: Int, t: Int, oldl: Int, oldt: Int) -> Unit)? = null
    private var webOauthInfo: WebOauthInfo? = null
    private var pageFinishedListener: ((finished: Boolean) -> Unit)? = null
    private var pageErrorListener: (() -> Unit)? = null
    // The bridge answers only while the page shown is on the host of the first page loaded.
    private var trustedHost: String? = null
    /**
     * Volatile because bridge methods run on a WebView background thread, while loadUrl and the
     * client callbacks write this field on the UI thread.
     */
    @Volatile
    private var pageHost: String? = null

    init {
        initView()
    }

    fun initData(userId: Int, token: String?) {
        webOauthInfo = WebOauthInfo(userId = userId, token = token)
    }

    override fun loadUrl(url: String) {
        pageHost = Uri.parse(url).host
        // Only the first load sets the trusted host, and later loads to other hosts never change
        // it.
        if (trustedHost == null) trustedHost = pageHost
        super.loadUrl(url)
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        listener?.invoke(l, t, oldl, oldt)
    }

    private fun initView() {
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
        addJavascriptInterface(OauthInfo(), JS_OAUTH)
        addJavascriptInterface(JsInteraction(), JS_EVENT)
        settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            setSupportZoom(true)
        }
        webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(
                view: WebView,
                request: WebResourceRequest
            ): Boolean {
                // Returning true for any other scheme means the navigation is neither loaded nor
                // handed to another app.
                if (!request.url.toString().startsWith("http:") && !request.url.toString()
                        .startsWith("https:")
                ) {
                    return true
                }
                val url = request.url.toString()
                // Routing through this view's loadUrl override updates pageHost before the new
                // page can call the bridge.
                view.loadUrl(url)
                SensorsDataAutoTrackHelper.loadUrl2(view, url)
                return true
            }

            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
                // A null URL parses to a null host, which fails the match against a set
                // trustedHost, so the bridge withholds credentials.
                pageHost = Uri.parse(url ?: "").host
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                pageFinishedListener?.invoke(true)
            }

            override fun onReceivedError(
                view: WebView?, request: WebResourceRequest?, error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Only failures of the main document are reported; failed sub-resources such as
                // images are ignored.
                if (request?.isForMainFrame == true) pageErrorListener?.invoke()
            }

            override fun onReceivedError(
                view: WebView?, errorCode: Int, description: String?, failingUrl: String?
            ) {
                // The older callback is acted on only below API 23, because newer versions report
                // the same error through the request-based overload above.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) pageErrorListener?.invoke()
            }
        }
    }

    fun setOnCustomScrollChangeListener(listener: (l: Int, t: Int, oldl: Int, oldt: Int) -> Unit) {
        this.listener = listener
    }

    fun setOnPageFinishedListener(listener: (finished: Boolean) -> Unit) {
        this.pageFinishedListener = listener
    }

    fun setOnPageErrorListener(listener: () -> Unit) {
        this.pageErrorListener = listener
    }

    inner class JsInteraction {
        @JavascriptInterface
        fun share(title: String?, summary: String?, url: String?): Boolean {
            onJsEvent?.share(title, summary, url)
            // Returns true even when no share handler is set.
            return true
        }
    }

    inner class OauthInfo {
        @JavascriptInterface
        fun getOauthInfo(): String {
            // takeIf yields null when the current page's host differs from the trusted one, and
            // Gson serializes that as the text null.
            val json = GsonUtil.gson.toJson(webOauthInfo.takeIf { pageHost == trustedHost })
            Logger.d("OauthInfo:$json")
            return json
        }
    }

    interface OnJsEvent {
        fun share(title: String?, summary: String?, url: String?)
    }

    companion object {
        /**
         * Names under which the bridges appear as global objects in page JavaScript.
         */
        private const val JS_OAUTH = "OauthInfo"
        private const val JS_EVENT = "CustomEvent"
    }
}
