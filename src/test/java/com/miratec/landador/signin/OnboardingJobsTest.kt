/*
 * Walks the onboarding questions and the notification prompt under Robolectric through SignInHost,
 * which starts activities, taps views by their text and records the activities the app starts. The
 * first test answers the first page and then recreates the question screen. It checks that the
 * screen resumes at the first unanswered page and which screens follow the last answer. It also
 * checks that a later launch skips straight to the prompt. The second test turns notifications off
 * and grants the permission before it taps the prompt's button.
 */
package com.miratec.landador.signin

import android.view.View
import android.view.ViewGroup
import com.miratec.landador.signin.register.InputInformationActivity
import com.miratec.landador.signin.register.view.ProblemAgeView
import com.miratec.landador.signin.register.view.ProblemDiscreetlyView
import com.miratec.landador.signin.start.StartJourneyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class OnboardingJobsTest {

    /** The Continue button of the onboarding page [page] on screen. */
    private fun continueOf(host: SignInHost, page: Class<out View>): View {
        // Searches depth-first from the window root for the first view that is an instance of
        // page, so the Continue lookup below stays inside that page and does not find the same id
        // on another page.
        fun find(view: View): View? = view.takeIf { page.isInstance(it) }
            ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        return find(host.current.window.decorView)!!.findViewById<View>(R.id.tv_problem_continue)!!
    }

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
        // The same SignInHost is kept, so its MMKV stores still hold the answer given before the
        // screen was destroyed.
        host.start(InputInformationActivity::class.java)
        assertTrue(host.texts().toString(), host.texts().contains("What is your goal?"))

        host.tap("Stop bladder leakage")
        host.tap("Continue")
        assertTrue(host.texts().toString(), host.texts().contains("How old are you?"))
        assertFalse(continueOf(host, ProblemAgeView::class.java).isEnabled) // no age yet
        host.enter("31")
        host.tap("Continue")
        assertFalse(continueOf(host, ProblemDiscreetlyView::class.java).isEnabled) // no answer yet
        host.tap("Yes")
        host.tap("Continue")
        host.idle(3000)
        assertTrue(host.texts().toString(), host.texts().contains("Your plan: Bladder leakage"))
        // From here on MainActivity is still recorded in started but is not launched, so the host
        // stays on the earlier screens.
        host.open = { it != "MainActivity" }
        host.tap("Continue")
        // Notifications are on under Robolectric, so the prompt closes at once and Main follows.
        assertEquals(listOf("InputInformationActivity", "ApplyNotificationActivity", "MainActivity"), host.started)

        // With every answer stored, onboarding opened again goes straight on to the prompt.
        host.start(InputInformationActivity::class.java)
        // started already holds the three names checked above, so drop(3) leaves only what this
        // second launch started.
        assertEquals(listOf("ApplyNotificationActivity", "MainActivity"), host.started.drop(3))
    }

    @Test
    fun notificationPromptAsksForThePermissionThenOpensMain() {
        val host = SignInHost()
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        // Makes the notification manager report notifications as off, so the prompt does not close
        // on its own.
        org.robolectric.Shadows.shadowOf(app.getSystemService(android.app.NotificationManager::class.java))
            .setNotificationsEnabled(false)
        host.open = { it != "MainActivity" }
        host.start(com.miratec.landador.signin.notification.ApplyNotificationActivity::class.java)
        // With notifications off, opening the prompt starts no other activity.
        assertTrue(host.started.isEmpty())
        // The permission is granted before the tap, and the test then expects the prompt to finish
        // and start only MainActivity.
        org.robolectric.Shadows.shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        host.tap(app.getString(com.miratec.landador.signin.R.string.layout_turn_on))
        assertTrue(host.current.isFinishing)
        assertEquals(listOf("MainActivity"), host.started)
    }
}
