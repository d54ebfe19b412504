/*
 * Stand-in for com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper, the helper that
 * Sensors Analytics SDKs up to 6.2.x shipped and that their Gradle plugin calls from app code.
 * SDK 6.6.1 (the one this app uses, with the 0.1.4 modules) no longer has a class of this name;
 * its click and menu tracking lives in com.sensorsdata.analytics.android.autotrack.aop
 * .SensorsDataAutoTrackHelper and its H5 bridge in SensorsDataAPI.showUpWebView. This class keeps
 * only the members the app calls and hands them on to those.
 */
package com.sensorsdata.analytics.android.sdk;

import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;

public class SensorsDataAutoTrackHelper {

    /**
     * Called right after the app's own WebView.loadUrl(url): it loads nothing itself, it only
     * sets up the SDK's JS bridge on the web view so the page's H5 SDK can send its events
     * through the app.
     */
    public static void loadUrl2(View webView, String url) {
        if (webView instanceof WebView) {
            SensorsDataAPI.sharedInstance().showUpWebView((WebView) webView, true);
        }
    }

    /** Tracks the tap on a menu item as an $AppClick. */
    public static void trackMenuItem(MenuItem menuItem) {
        com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper.trackMenuItem(menuItem);
    }
}
