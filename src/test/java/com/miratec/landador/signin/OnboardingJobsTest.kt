package com.miratec.landador.signin

import com.miratec.landador.signin.register.InputInformationActivity
import com.miratec.landador.signin.start.StartJourneyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingJobsTest {

    @Test
    fun onboardingResumesAtTheFirstUnansweredPageAndEndsAtTheNotificationPrompt() {
        val host = SignInHost()
        host.start(StartJourneyActivity::class.java)
        host.click("Get started")
        host.idle(4000)
        host.tap("No")
        assertTrue(host.texts().toString(), host.texts().contains("What is your goal?"))

        // Leaving and coming back: the answered first page is not asked again.
        host.screens.last().pause().stop().destroy()
        host.start(InputInformationActivity::class.java)
        assertTrue(host.texts().toString(), host.texts().contains("What is your goal?"))

        host.tap("Stop bladder leakage")
        host.tap("Continue")
        assertTrue(host.texts().toString(), host.texts().contains("How old are you?"))
        host.enter("31")
        host.tap("Continue")
        host.tap("Yes")
        host.tap("Continue")
        host.idle(3000)
        assertTrue(host.texts().toString(), host.texts().contains("Your plan: Bladder leakage"))
        host.open = { it != "MainActivity" }
        host.tap("Continue")
        // Notifications are on under Robolectric, so the prompt closes at once and Main follows.
        assertEquals(listOf("InputInformationActivity", "ApplyNotificationActivity", "MainActivity"), host.started)
    }

    @Test
    fun notificationPromptAsksForThePermissionThenOpensMain() {
        val host = SignInHost()
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        org.robolectric.Shadows.shadowOf(app.getSystemService(android.app.NotificationManager::class.java))
            .setNotificationsEnabled(false)
        host.open = { it != "MainActivity" }
        host.start(com.miratec.landador.signin.notification.ApplyNotificationActivity::class.java)
        assertTrue(host.started.isEmpty())
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        host.tap(app.getString(com.miratec.landador.signin.R.string.layout_turn_on))
        assertTrue(host.current.isFinishing)
        assertEquals(listOf("MainActivity"), host.started)
    }
}
