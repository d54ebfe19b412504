package com.miratec.prime

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.android.billingclient.api.OwnedPurchases
import com.belvatix.android.common_network.RetrofitManager
import com.landador.me.MeFragment
import com.miratec.base.const_.PrimeSource
import com.miratec.landador.AppHost
import com.miratec.landador.R
import com.miratec.landador.main.LoggedIn
import com.miratec.landador.mmkv.DefaultMMKVManager
import com.miratec.landador.me.databinding.FragmentMeBinding
import com.miratec.landador.module_exercise.di.BindDeviceRepoImpl
import com.miratec.landador.module_exercise.welldone.WellDoneActivity
import com.miratec.landador.prime.databinding.DialogPrimeConfirmationBinding
import com.miratec.landador.signin.notification.ApplyNotificationActivity
import com.miratec.landador.util.IPrimeCenter
import com.miratec.prime.ui.PrimeStatusActivity
import com.miratec.prime.ui.signup.PrimeConfirmationDialog
import com.miratec.prime.ui.signup.PrimeSignUpActivity
import com.miratec.user.UserBindingRepositoryImpl
import com.miratec.user.UserRepositoryImpl
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/**
 * The prime screens as a user meets them: a guest made through the app against the stand-in
 * server (its plans, and the Play tokens it can verify), billing on its stand-in (never paid).
 */
@RunWith(RobolectricTestRunner::class)
class PrimeScreensTest {

    private val app = RuntimeEnvironment.getApplication()
    private val paid = """"playPurchases":[{"purchaseToken":"paid-1","productId":"${PrimeTest.MONTHLY}","expiryTimeMillis":1893456000000}]"""

    @After
    fun close() {
        OwnedPurchases.clear()
        LoggedIn.closeAll()
    }

    /** A guest made as "Get started" makes one; the stand-in server starts from [store]. */
    private fun guest(store: String = "{}") {
        LoggedIn.guestWith(store)
        // The MMKV stand-in keeps its values for the JVM's next test (same data folder): no
        // status, device, nudge time or trial use left by another test.
        DefaultMMKVManager.INSTANCE.put("subsKey", "")
        val users = UserRepositoryImpl(app)
        val bindings = UserBindingRepositoryImpl(app, users)
        BindDeviceRepoImpl(bindings).unPairDevice()
        bindings.saveState("lastJumpPrimeTime", 0L)
        bindings.saveState("free_trial_chance_used", false)
    }

    /** The activity the app started last (through ARouter), opened as Android would. */
    private fun opened(): Activity {
        LoggedIn.idle()
        return LoggedIn.next()?.get() ?: error("nothing was started")
    }

    private fun primePage(source: PrimeSource): PrimeSignUpActivity {
        forgetStarted()
        runBlocking { IPrimeCenter.goToPrimePage(source) }
        val page = opened() as PrimeSignUpActivity
        assertEquals(source.value, page.intent.getIntExtra("source", -1))
        showing(page) { it.contains("Continue") }
        return page
    }

    private fun texts(activity: Activity) = AppHost.texts(activity)

    /** Runs the app (frames, effects, its requests) until [page] shows what [done] looks for. */
    private fun showing(page: Activity, done: (List<String>) -> Boolean) =
        runCatching { LoggedIn.waitFor(15) { LoggedIn.idle(400); done(texts(page)) } }
            .onFailure { throw AssertionError(texts(page).toString(), it) }

    /** Taps the Compose element showing [text] (the nearest clickable around it). */
    private fun tap(activity: Activity, text: String) =
        tapWhere(activity) { it.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == text } == true }

    /** Taps the page's close icon (the bar's image without a description), as a user leaves. */
    private fun close(page: Activity) =
        tapWhere(page) { it.getOrNull(SemanticsProperties.ContentDescription) == listOf("") && it.contains(SemanticsActions.OnClick) }

    private fun tapWhere(activity: Activity, match: (SemanticsConfiguration) -> Boolean) {
        AppHost.click(AppHost.nodes(activity).first { match(it.config) })
        LoggedIn.idle(300)
    }

    private fun started() = shadowOf(app).nextStartedActivity?.component?.className

    private fun forgetStarted() { while (started() != null) Unit }

    @Test
    fun mePageOpenedThroughTheProviderShowsTheServersPlansAtCatalogPrices() {
        guest()
        val page = primePage(PrimeSource.Me)
        // Three plans outside sign-up: the second to last (yearly, with a 7-day trial) is offered.
        showing(page) { it.contains("Start your free trial") }
        val shown = texts(page)
        assertTrue(shown.toString(), shown.containsAll(listOf("Landador Prime", "Yearly")) && shown.any { it.endsWith("59.99") })
        assertFalse(shown.any { it.endsWith("9.99") && !it.endsWith("59.99") })
        // Outside sign-up the page drops the benefit list for the animation.
        assertFalse(shown.contains("Expert tips"))
    }

    @Test
    fun signUpPageOffersTwoPlanCards_ContinueEndsUnpaidInTheRetentionDialog_LeavingPromptsForNotifications() {
        guest()
        val page = primePage(PrimeSource.SignUp)
        showing(page) { it.contains("12 months") }
        val shown = texts(page)
        assertTrue(shown.toString(), shown.containsAll(listOf("12 months", "1 month", "Start your free trial")))
        assertTrue(shown.toString(), shown.any { it.startsWith("Save ") })

        // In sign-up the page leaves only through its own flow: back does nothing.
        page.onBackPressed()
        assertFalse(page.isFinishing)

        tap(page, "Continue")
        LoggedIn.waitFor { page.supportFragmentManager.fragments.any { it is PrimeConfirmationDialog } }
        assertFalse(UserRepositoryImpl(app).isPrime())
        assertNull(started())

        val dialog = page.supportFragmentManager.fragments.filterIsInstance<PrimeConfirmationDialog>().single()
        Thread.sleep(650)
        DialogPrimeConfirmationBinding.bind(dialog.requireView()).tvCancel.performClick()
        LoggedIn.idle()
        assertTrue(page.isFinishing)
        assertEquals(ApplyNotificationActivity::class.java.name, started())
    }

    @Test
    fun aSinglePlanShowsTheTrialWordingOnlyWhileTheUserHasATrialChance() {
        guest("""{"activityPlan":{"subscriptionPlansList":[{"id":1,"productId":"${PrimeTest.YEARLY}",""" +
            """"storeType":2,"status":0,"totalFee":5999,"period":3,"freeTrialDays":7}]}}""")
        var page = primePage(PrimeSource.Me)
        showing(page) { it.any { it.startsWith("Free for 7 days, then") } }
        assertTrue(texts(page).any { it.endsWith("59.99 per year.") })
        close(page)

        // A user who bought before has no trial left: the plain price line.
        UserRepositoryImpl(app).savePrimeStatus(UserRepositoryImpl(app).primeStatus.apply { expiredTimestamp = 1 })
        LoggedIn.closeAll()
        page = primePage(PrimeSource.Me)
        showing(page) { it.any { it.endsWith("59.99, cancel any time.") } }
        assertFalse(texts(page).any { it.startsWith("Free for") })
    }

    @Test
    fun anEmptyPlanListLeavesThePageUpWithNothingToBuy() {
        guest("""{"activityPlan":{"subscriptionPlansList":[]}}""")
        val page = primePage(PrimeSource.Me)
        LoggedIn.idle(500)
        tap(page, "Continue")
        LoggedIn.idle(500)
        assertFalse(page.isFinishing)
        assertTrue(page.supportFragmentManager.fragments.none { it is PrimeConfirmationDialog })
        assertNull(started())
        assertFalse(texts(page).any { it.contains("9.99") })
    }

    /** The status page, opened as the prime page opens it after Play reports a purchase. */
    private fun statusPage(token: String) = Robolectric.buildActivity(PrimeStatusActivity::class.java,
        Intent(app, PrimeStatusActivity::class.java).putExtra("productId", PrimeTest.MONTHLY).putExtra("payedId", token)
            .putExtra("source", PrimeSource.Me.value).putExtra("activityId", 0)).setup().get()

    @Test
    fun statusPageConfirmsAPaidTokenWithTheServer_thenNoGateAsksAPaidUserToSubscribe() {
        guest("{$paid}")
        OwnedPurchases.own(PrimeTest.MONTHLY, "paid-1")
        val status = statusPage("paid-1")
        showing(status) { it.contains("Subscription confirmed") }
        assertTrue(UserRepositoryImpl(app).isPrime())
        Thread.sleep(650)
        status.findViewById<View>(com.miratec.landador.prime.R.id.iv_close)!!.performClick()
        assertTrue(status.isFinishing)
        assertEquals(Activity.RESULT_FIRST_USER, shadowOf(status).resultCode)

        val main = LoggedIn.openMain().get()
        main.findViewById<BottomNavigationView>(R.id.bnv_main)!!.selectedItemId = R.id.tab_me
        LoggedIn.idle(300)
        val me = main.supportFragmentManager.fragments.filterIsInstance<MeFragment>().single()
        assertEquals(View.GONE, FragmentMeBinding.bind(me.requireView()).layoutPrimeSubscribe.visibility)
        forgetStarted()
        Robolectric.buildActivity(WellDoneActivity::class.java).setup()
        LoggedIn.idle(500)
        assertTrue(UserRepositoryImpl(app).isPrime())
        assertNull(started())
    }

    @Test
    fun statusPageShowsTheToastWhenTheServerFails() {
        guest("{$paid}")
        RetrofitManager.setEncrypt("not-the-key")
        val status = statusPage("paid-1")
        LoggedIn.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Something went wrong. Please try again later.", ShadowToast.getTextOfLatestToast())
        assertFalse(UserRepositoryImpl(app).isPrime())
        assertFalse(texts(status).toString(), texts(status).contains("Subscription confirmed"))
    }

    @Test
    fun unpaidUserWithoutADeviceSeesTheMeBannerAndTheWeeklyNudge() {
        guest()
        val main = LoggedIn.openMain().get()
        main.findViewById<BottomNavigationView>(R.id.bnv_main)!!.selectedItemId = R.id.tab_me
        LoggedIn.idle(300)
        val me = main.supportFragmentManager.fragments.filterIsInstance<MeFragment>().single()
        val banner = FragmentMeBinding.bind(me.requireView()).layoutPrimeSubscribe
        assertEquals(View.VISIBLE, banner.visibility)
        forgetStarted()
        Thread.sleep(650)
        banner.performClick()
        // Main is on the back stack: leaving the page goes back there, no notification prompt.
        val page = opened() as PrimeSignUpActivity
        assertEquals(PrimeSource.Me.value, page.intent.getIntExtra("source", -1))
        close(page)
        assertTrue(page.isFinishing)
        assertNull(started())

        // Well done: the prime page once a week, then not again that week.
        Robolectric.buildActivity(WellDoneActivity::class.java).setup()
        LoggedIn.waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val nudge = shadowOf(app).nextStartedActivity
        assertEquals(PrimeSignUpActivity::class.java.name, nudge.component!!.className)
        assertEquals(PrimeSource.ExerciseWellDone.value, nudge.getIntExtra("source", -1))
        Robolectric.buildActivity(WellDoneActivity::class.java).setup()
        LoggedIn.idle(500)
        assertNull(started())

        // A bound trainer closes the banner too.
        val users = UserRepositoryImpl(app)
        BindDeviceRepoImpl(UserBindingRepositoryImpl(app, users)).saveBindDeviceInfo("C0:FF:EE:00:00:01")
        LoggedIn.closeAll()
        val again = LoggedIn.openMain().get()
        again.findViewById<BottomNavigationView>(R.id.bnv_main)!!.selectedItemId = R.id.tab_me
        LoggedIn.idle(300)
        val me2 = again.supportFragmentManager.fragments.filterIsInstance<MeFragment>().single()
        assertEquals(View.GONE, FragmentMeBinding.bind(me2.requireView()).layoutPrimeSubscribe.visibility)
    }
}
