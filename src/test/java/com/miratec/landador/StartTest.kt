/*
 * Drives app start through AppHost under Robolectric. Before each test, freshInstall points MMKV
 * at that test's application so no stored value carries over. One test follows the launcher
 * through each screen AppHost resumes. The other seeds the stub server's store and a stored user,
 * then waits until the configuration the app fetches shows up in AppConfigManager.
 */
package com.miratec.landador

import com.miratec.common.AppConfigManager
import com.miratec.landador.mmkv.DefaultMMKVManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.tencent.mmkv.MMKV
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StartTest {

    /** A fresh install: MMKV's stores in this test's data folder (androidx.startup initialises MMKV once a JVM). */
    @Before
    fun freshInstall() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
    }

    @Test
    fun launcherLeadsThroughSplashToTheWelcomeScreen() {
        val screens = mutableListOf<String>()
        // Three seconds is 30 rounds of 100 ms main-looper time in AppHost.run; the callback adds
        // each resumed screen in order, so an extra screen or a different order fails the next
        // line.
        val last = AppHost.run(seconds = 3) { screens += it.javaClass.simpleName }
        assertEquals(listOf("SplashActivity", "StartJourneyActivity"), screens)
        assertTrue(AppHost.texts(last).containsAll(listOf("Get started", "Sign in")))
    }

    @Test
    fun aStoredUsersStartFetchesTheServersConfiguration() {
        // The server reads this file as its starting store, so its configuration answer carries
        // RANKING_SWITCH "1".
        val store = File.createTempFile("start-store", ".json").apply { writeText("""{"config":{"RANKING_SWITCH":"1"}}""") }
        AppHost.pointAppAt(AppHost.startServer(store))
        assertFalse(AppConfigManager.getRankingSwitch())
        // A stored user_info is what sends the start down the stored-user path that fetches the
        // configuration.
        DefaultMMKVManager.INSTANCE.put("user_info", """{"id":7}""")
        AppHost.run(seconds = 1) {}
        // The fetch completes off the main thread, so each round sleeps 100 ms of real time and
        // then drains the main looper; after at most 100 rounds, about 10 s, the assertion below
        // decides.
        repeat(100) { if (!AppConfigManager.getRankingSwitch()) { Thread.sleep(100); shadowOf(android.os.Looper.getMainLooper()).idle() } }
        assertTrue(AppConfigManager.getRankingSwitch())
    }
}
