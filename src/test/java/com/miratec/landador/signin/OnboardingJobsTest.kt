package com.miratec.landador.signin

import com.miratec.landador.signin.register.InputInformationActivity
import com.miratec.landador.signin.start.StartJourneyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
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
        host.idle(6000)
        fun find(v: android.view.View): com.airbnb.lottie.LottieAnimationView? = if (v is com.airbnb.lottie.LottieAnimationView) v else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        find(host.current.window.decorView)!!.let { println("lottie comp=${it.composition} anim=${it.isAnimating} p=${it.progress} shown=${it.isShown} dv=${it.drawable?.isVisible}") }
        println("screens " + host.names() + " texts " + host.texts())
        host.tap("Continue")
        println("screens " + host.names() + " texts " + host.texts())
        assertEquals("ApplyNotificationActivity", host.names().last())
    }
}
