package com.miratec.landador.signin

import com.miratec.landador.mmkv.DefaultMMKVManager
import com.miratec.landador.signin.start.StartJourneyActivity
import org.junit.Assert.assertEquals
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
}
