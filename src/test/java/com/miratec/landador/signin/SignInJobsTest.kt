package com.miratec.landador.signin

import com.miratec.landador.mmkv.DefaultMMKVManager
import com.miratec.landador.signin.start.StartJourneyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignInJobsTest {

    @Test
    fun guestStartCreatesAnAccountAndOpensOnboarding() {
        val host = SignInHost()
        host.start(StartJourneyActivity::class.java)
        host.click("Get started")
        host.idle(5000)
        println("screens " + host.names() + " texts " + host.texts())
        assertEquals("InputInformationActivity", host.names().last())
        assertTrue(DefaultMMKVManager.INSTANCE.getString("user_info", "")!!.contains("\"id\""))
    }

    @Test
    fun emailLogInGoesToOnboardingAndAWrongPasswordIsRefused() {
        val host = SignInHost()
        host.createAccount("ann@example.com", "secret123")
        host.start(StartJourneyActivity::class.java)
        host.click("Sign in")
        assertFalse(host.enabled("Log in"))
        host.type(0, "ann@example.com")
        host.type(1, "wrong-pass")
        assertTrue(host.enabled("Log in"))
        host.click("Log in")
        host.idle(3000)
        assertEquals("wrong password", host.toast())
        assertEquals("SigninComposeActivity", host.names().last())
        host.type(1, "secret123")
        host.click("Log in")
        host.idle(4000)
        assertEquals("InputInformationActivity", host.names().last())
    }

    @Test
    fun probe() {
        val host = SignInHost()
        host.start(StartJourneyActivity::class.java)
        host.click("Sign in")
        host.type(0, "new@example.com")
        host.type(1, "secret123")
        host.click("Log in")
        host.idle(3000)
        println("PROBE screens " + host.names() + " texts " + host.texts() + " toast " + host.toast())
    }
}
