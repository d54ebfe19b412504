package com.miratec.landador.webview;

/**
 * Hilt's activity component implements this to inject BaseWebViewActivity.
 */
public interface BaseWebViewActivity_GeneratedInjector {
    void injectBaseWebViewActivity(BaseWebViewActivity baseWebViewActivity);
}
