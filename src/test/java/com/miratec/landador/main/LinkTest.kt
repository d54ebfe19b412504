/*
 * LoggedIn.guest starts the stub server and registers a guest, and then links go through
 * LinkManager. Each nextStartedActivity call takes the oldest intent not yet read, so every
 * assertion checks the single intent the step before started. close ends the screens LoggedIn
 * opened.
 */
package com.miratec.landador.main

import com.landador.me.about.AboutActivity
import com.miratec.landador.signin.start.StartJourneyActivity
import com.miratec.landador.util.LinkManager
import com.miratec.landador.webview.BaseWebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * LinkManager's routing. A class of its own: AppActivityCacheDependency keeps the first
 * Application of the JVM as its context, as the single one of an app process.
 */
@RunWith(RobolectricTestRunner::class)
class LinkTest {

    /**
     * Ends the activities LoggedIn opened, newest first, since the app's singletons outlive the
     * test.
     */
    @After
    fun close() = LoggedIn.closeAll()

    @Test
    fun linksOpenTheWebPageOrTheirRouteAndLogInRoutesWaitForMainBehindTheStartScreen() {
        LoggedIn.guest()
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // A web link opens BaseWebViewActivity.
        LinkManager.handleLink("https://example.com/x")
        assertEquals(BaseWebViewActivity::class.java.name, app.nextStartedActivity.component!!.className)
        // With no Main open, a route link opens the start screen and keeps the route for later.
        LinkManager.handleLink("bmt://route/me/AboutActivity?from=push")
        assertEquals(StartJourneyActivity::class.java.name, app.nextStartedActivity.component!!.className)
        // Opening Main releases the kept route: AboutActivity starts, with the link's query
        // parameter as the "from" extra.
        LoggedIn.openMain()
        val queued = app.nextStartedActivity
        assertEquals(AboutActivity::class.java.name, queued.component!!.className)
        assertEquals("push", queued.getStringExtra("from"))
        // Once Main is open, a route link starts its activity at once.
        LinkManager.handleLink("bmt://route/me/AboutActivity")
        assertEquals(AboutActivity::class.java.name, app.nextStartedActivity.component!!.className)
        LinkManager.handleLink("bmt://route/signin/StartJourneyActivity")
        assertEquals(StartJourneyActivity::class.java.name, app.nextStartedActivity.component!!.className)
    }
}
