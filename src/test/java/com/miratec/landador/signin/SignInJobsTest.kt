/*
 * Runs the sign-in screens end to end under Robolectric against the local HTTPS server that
 * SignInHost starts through AppHost. Each test makes its own SignInHost, which clears the MMKV
 * stores, so each test starts from empty stores. Where a test needs an existing account, it
 * creates that account on the server first. The tests drive Compose screens by their visible text.
 * They check the outcome through the top screen's name, the texts on screen, toasts, the stored
 * user_info and the codes the server prints to its outbox.
 */
package com.miratec.landador.signin

import cn.belvatix.be.auth.PasswordUtils
import com.belvatix.android.common_network.StorageUtil
import com.miratec.landador.AppHost
import com.miratec.landador.mmkv.DefaultMMKVManager
import com.miratec.landador.signin.start.StartJourneyActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignInJobsTest {

    @Test
    fun guestStartCreatesAnAccountAndOpensOnboarding() {
        val host = SignInHost()
        host.start(StartJourneyActivity::class.java)
        host.click("Get started")
        host.idle(5000)
        assertEquals("InputInformationActivity", host.names().last())
        // user_info holds the stored user as JSON, and an id field there shows that the guest
        // account was made.
        assertTrue(DefaultMMKVManager.INSTANCE.getString("user_info", "")!!.contains("\"id\""))
        // The account's key is not one that the device id gives.
        val deviceId = DefaultMMKVManager.INSTANCE.getString("deviceid", "")!!
        assertTrue(StorageUtil.encrypt.isNotEmpty())
        // The key must be set and must differ from the encrypted hash of the device id.
        assertNotEquals(PasswordUtils.encryptPassword(deviceId.hashCode().toString()), StorageUtil.encrypt)
    }

    @Test
    fun emailLogInGoesToOnboardingAndAWrongPasswordIsRefused() {
        val host = SignInHost()
        // The account exists on the server before the app starts, with its password encrypted as
        // the app encrypts it.
        host.createAccount("ann@example.com", "secret123")
        host.start(StartJourneyActivity::class.java)
        host.click("Sign in")
        // Log in is disabled while the fields are empty and becomes enabled once both hold text.
        assertFalse(host.enabled("Log in"))
        host.type(0, "ann@example.com")
        host.type(1, "wrong-pass")
        assertTrue(host.enabled("Log in"))
        host.click("Log in")
        host.idle(3000)
        // A wrong password shows this toast and leaves the user on the sign-in screen.
        assertEquals("wrong password", host.toast())
        assertEquals("SigninComposeActivity", host.names().last())
        // Only the password field is set again, and the email typed earlier stays.
        host.type(1, "secret123")
        host.click("Log in")
        host.idle(4000)
        assertEquals("InputInformationActivity", host.names().last())
    }

    @Test
    fun registerByEmailThenOnboarding() {
        val host = SignInHost()
        host.start(StartJourneyActivity::class.java)
        host.click("Sign in")
        host.type(0, "new@example.com")
        host.type(1, "secret123")
        host.click("Log in")
        host.idle(2000)
        // An unknown email leads to the not-exists page, which offers the sign-up link clicked
        // next.
        assertTrue(host.texts().contains("This account does not exist."))
        host.click("Sign up with another email")
        host.type(0, "new@example.com")
        host.type(1, "secret123")
        host.click("Sign up")
        host.idle(6000)
        assertEquals("InputInformationActivity", host.names().last())
    }

    @Test
    fun resetByEmailShowsTheMailSentPage() {
        val host = SignInHost()
        host.createAccount("ann@example.com", "secret123")
        host.start(StartJourneyActivity::class.java)
        host.click("Sign in")
        host.click("Forgot password?")
        host.type(0, "ann@example.com")
        host.click("Next")
        host.idle(2000)
        assertTrue(host.texts().contains("Check your email"))
        // sentCode reads the last outbox line the server printed for this address, and the reset
        // code has six characters.
        assertTrue(host.sentCode("ann@example.com").length == 6)
    }

    @Test
    fun resetBySmsCodeLogsIn() {
        val host = SignInHost()
        // A phone account is made by sending these fields in place of an email, and they are
        // placed before the password in the JSON body.
        host.createAccountWith("secret123", "\"countryCode\":1,\"phoneNo\":7700900123")
        host.start(StartJourneyActivity::class.java)
        host.click("Sign in")
        host.click("Log in with phone")
        host.click("Forgot password?")
        host.type(0, "7700900123")
        host.click("Next")
        host.idle(2000)
        assertTrue(host.texts().contains("We sent a code to 7700900123."))
        // The server's outbox names the recipient as a plus, the country code, a space and the
        // number.
        host.type(0, host.sentCode("+1 7700900123"))
        host.type(1, "newsecret1")
        host.click("Next")
        host.idle(6000)
        assertEquals("InputInformationActivity", host.names().last())
    }

    @Test
    fun phoneLogInGoesToOnboarding() {
        val host = SignInHost()
        host.createAccountWith("secret123", "\"countryCode\":1,\"phoneNo\":7700900123")
        host.start(StartJourneyActivity::class.java)
        host.click("Sign in")
        host.click("Log in with phone")
        // The phone form starts on +1 Canada, and its shown text has two spaces.
        assertTrue(host.texts().contains("+1  Canada"))
        host.type(0, "7700900123")
        host.type(1, "secret123")
        host.click("Log in")
        host.idle(4000)
        assertEquals("InputInformationActivity", host.names().last())
    }

    @Test
    fun accountExistsPageLeadsBackToEmailLogInAndModesSwitch() {
        val host = SignInHost()
        host.createAccount("ann@example.com", "secret123")
        host.start(StartJourneyActivity::class.java)
        host.click("Sign in")
        host.type(0, "nobody@example.com")
        host.type(1, "secret123")
        host.click("Log in")
        host.idle(2000)
        host.click("Sign up with another email")
        host.type(0, "ann@example.com")
        host.type(1, "secret123")
        host.click("Sign up")
        host.idle(2000)
        // Signing up with an email that already has an account shows that email on the
        // already-registered page.
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("ann@example.com", "This email is already registered.")))
        host.click("Log in with email")
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Email Address", "Log in with phone")))
        host.click("Log in with phone")
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("Phone number", "Log in with email")))
    }

    @Test
    fun countryCodePickedFromTheListShowsInThePhoneField() {
        val host = SignInHost()
        host.start(StartJourneyActivity::class.java)
        host.click("Sign in")
        host.click("Log in with phone")
        // The country row opens CountryListActivity. Picking a country finishes that screen, and
        // returnResult hands its result back to the sign-in screen.
        host.click("+1  Canada")
        host.idle(500)
        assertEquals("CountryListActivity", host.names().last())
        host.click("Albania")
        assertTrue(host.current.isFinishing)
        host.returnResult()
        assertTrue(host.texts().toString(), host.texts().contains("+355  Albania"))
    }

    @Test
    fun guestLinksAnEmail() {
        val host = SignInHost()
        host.start(StartJourneyActivity::class.java)
        host.click("Get started")
        host.idle(4000)
        // Opened after Get started, so the guest account that Get started made is the one being
        // linked.
        host.start(com.miratec.landador.signin.link.LinkAccountActivity::class.java)
        assertTrue(host.texts().contains("Link email"))
        host.type(0, "guest@example.com")
        host.type(1, "secret123")
        host.click("Next")
        host.idle(3000)
        assertTrue(host.current.isFinishing)
        // Linking counts as a success when the link screen finishes with RESULT_OK.
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(host.current).resultCode)
    }

    @Test
    fun guestStartOffersTheOlderAccountOfThisAppsFlyerIdAndConfirmLogsIntoIt() {
        val host = SignInHost()
        host.start(StartJourneyActivity::class.java)
        host.click("Get started")
        host.idle(4000)
        // Keeps the first guest's stored JSON so its id can be compared after the reinstall.
        val first = DefaultMMKVManager.INSTANCE.getString("user_info", "")!!
        // The app is installed again (its stores and memory are gone; AppsFlyer knows the device).
        host.clearStores()
        // The repository also keeps the user in memory in its private field user, and clearing
        // that field completes the reinstall.
        val repository = (host.screens[0].get() as StartJourneyActivity).userRepository
        repository.javaClass.getDeclaredField("user").apply { isAccessible = true }.set(repository, null)
        // Repeats what SignInHost's init does after the stores are reset.
        AppHost.pointAppAt(host.port)
        val start = host.start(StartJourneyActivity::class.java) as androidx.fragment.app.FragmentActivity
        host.click("Get started")
        host.idle(4000)
        // The second Get started must show exactly one dialog fragment, and single fails if there
        // are none or several.
        val dialog = start.supportFragmentManager.fragments.filterIsInstance<androidx.fragment.app.DialogFragment>().single()
        dialog.requireDialog().findViewById<android.view.View>(com.miratec.landador.signin.R.id.confirm)!!.performClick()
        host.idle(4000)
        assertEquals("InputInformationActivity", host.names().last())
        // Compares the matched "id":digits text, so the user stored after confirming must be the
        // first guest account.
        val id = Regex("\"id\":(\\d+)")
        assertEquals(id.find(first)!!.value, id.find(DefaultMMKVManager.INSTANCE.getString("user_info", "")!!)!!.value)
    }
}
