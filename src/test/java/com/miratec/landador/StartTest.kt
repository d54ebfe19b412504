package com.miratec.landador

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun launcherLeadsThroughSplashToTheWelcomeScreen() {
        val screens = mutableListOf<String>()
        val last = AppHost.run(seconds = 3) { screens += it.javaClass.simpleName }
        assertEquals(listOf("SplashActivity", "StartJourneyActivity"), screens)
        assertTrue(AppHost.texts(last).containsAll(listOf("Get started", "Sign in")))
    }
}
