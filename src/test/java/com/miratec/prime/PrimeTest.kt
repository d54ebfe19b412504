/*
 * Runs the prime purchase paths against a local server started once for the class from a temporary
 * JSON store. Each test starts from setUp, which resets owned purchases, initialises MMKV and
 * RetrofitManager, stores the server host, resets the network host, and only then signs in user
 * 1000. signIn writes the user's keys first and then rebuilds the user, billing and prime
 * repositories on them. Work launched on the main thread is driven by idleUntil, which pumps the
 * Robolectric main looper until LoginScope has no child jobs left.
 */
package com.miratec.prime

import com.miratec.landador.AppHost
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.OwnedPurchases
import com.belvatix.android.common_network.RetrofitManager
import com.miratec.base.BaseApplication
import com.miratec.base.const_.PrimeSource
import com.miratec.common.CommonNetworkInitializer
import com.miratec.landador.mmkv.DefaultMMKVManager
import com.miratec.prime.model.BillingResponse
import com.miratec.prime.repository.GoogleBillingImpl
import com.miratec.prime.repository.PrimeRepository
import com.miratec.prime.ui.signup.PrimeSignUpViewModel
import com.miratec.prime.util.PrimeDataUtil
import com.miratec.user.LoginScope
import com.miratec.user.UserBindingRepositoryImpl
import com.miratec.user.UserRepositoryImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

/**
 * The prime jobs through PrimeRepository, GoogleBillingImpl (on the billing stand-in) and the view
 * models, against the stand-in server. User 1000 is unpaid; the server's Play record knows the
 * token "paid-1" (used by user 1001), which the billing stand-in owns
 * only when a test says so.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class PrimeTest {

    /**
     * Product ids of the three plans; getActivityPlan is expected to give them back in this order,
     * and the server's Play record uses MONTHLY.
     */
    companion object {
        const val MONTHLY = "com.miratec.landador.prime.monthly"
        const val YEARLY = "com.miratec.landador.prime.free_trial_yearly"
        const val LIFETIME = "com.miratec.landador.prime.lifetime"
        private var port = 0

        @BeforeClass
        @JvmStatic
        fun startServer() {
            val store = File.createTempFile("prime-store", ".json")
            // Each password follows the key-<id> pattern that signIn passes to setEncrypt; the one
            // Play record is token paid-1 for MONTHLY, with its expiry in epoch milliseconds.
            store.writeText(
                """{"users":{"1000":{"id":1000,"password":"key-1000"},"1001":{"id":1001,"password":"key-1001"}},""" +
                    """"playPurchases":[{"purchaseToken":"paid-1","productId":"$MONTHLY","expiryTimeMillis":1893456000000}]}"""
            )
            // Started once per class, so all tests share this server and its store.
            port = AppHost.startServer(store)
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var users: UserRepositoryImpl
    private lateinit var billing: GoogleBillingImpl
    private lateinit var repo: PrimeRepository

    @Before
    fun setUp() {
        OwnedPurchases.clear()
        DefaultMMKVManager.INSTANCE.initMMKV(app)
        RetrofitManager.init("test", false, app)
        // The host is written before resetNetworkHost is called, so that call runs with this port.
        DefaultMMKVManager.INSTANCE.put("host", "127.0.0.1:$port")
        CommonNetworkInitializer.resetNetworkHost()
        // Every test begins as unpaid user 1000; only the paid test switches to 1001 by calling
        // signIn again.
        signIn(1000)
    }

    private fun signIn(userId: Int) {
        DefaultMMKVManager.INSTANCE.put("user_info", """{"id":$userId}""")
        // Blanks subsKey, so no subscription key of the previous user is left behind.
        DefaultMMKVManager.INSTANCE.put("subsKey", "")
        RetrofitManager.setUserId("$userId")
        RetrofitManager.setEncrypt("key-$userId")
        // The repositories are rebuilt after the keys above are written, and billing and repo are
        // built on the new users object.
        users = UserRepositoryImpl(app)
        billing = GoogleBillingImpl(app, UserBindingRepositoryImpl(app, users), users)
        repo = PrimeRepository(app, billing, users)
        // Empties the used-purchase record, so the recorded-once check in the paid test starts
        // from nothing.
        PrimeRepository.PurchaseUsedRecordHelp.saveUsedRecord(emptyList())
    }

    /** Runs the main looper until [done] holds (work on Main, e.g. LoginScope and view models). */
    private fun idleUntil(done: () -> Boolean) {
        // Gives up after 15 seconds; the final assertTrue then fails the test with "timed out"
        // instead of hanging.
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            // Each pass runs what is queued on the main looper, then sleeps 20 ms so work on other
            // threads can move on.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    /**
     * True once LoginScope's Job has no children; the !! throws if its context holds no Job.
     */
    private fun loginScopeIdle() = LoginScope.coroutineContext[Job]!!.children.none()

    @Test
    fun plansComeFromTheServerAndPricesFromTheCatalog() = runBlocking {
        val (activityId, plans) = repo.getActivityPlan(users.userId)
        assertEquals(0, activityId)
        assertEquals(listOf(MONTHLY, YEARLY, LIFETIME), plans.map { it.sku })
        // Prices are taken as the catalog's priceAmountMicros: 999, 5999 and 9999. The yearly 5999
        // is expected to appear in a total fee ending in 59.99.
        assertEquals(listOf(999L, 5999L, 9999L), plans.map { it.priceAmountMicros })
        assertEquals(listOf("P1M", "P1Y", "LIFETIME"), plans.map { it.subscriptionPeriod })
        assertTrue(PrimeDataUtil.getTotalFee(plans[1]).endsWith("59.99"))
        // The sign-up list is another selection and order: yearly first, then monthly, and no
        // lifetime.
        assertEquals(listOf(YEARLY, MONTHLY), repo.getSignUpPlan(users.userId).map { it.sku })
    }

    @Test
    fun productNeverQueriedCannotBeBought() = runBlocking {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).get()
        // No plan query runs first here, so pay meets MONTHLY with no queried details and must
        // answer ERROR; the !! also fails the test on a null answer.
        assertEquals(BillingResponse.ERROR, repo.pay(activity, MONTHLY, PrimeSource.Me)!!.first)
    }

    @Test
    fun unpaidUserStatusKeepsEveryGateClosed() = runBlocking {
        users.savePrimeStatus(repo.getPrimeStatus(users.userId))
        assertEquals(0, users.primeStatus.memberStatus)
        assertFalse(users.isPrime())
        assertFalse(users.hasPurchased())
        // Empty because nothing is owned after setUp.
        assertTrue(billing.queryActiveSubscribeList().isEmpty())
    }

    @Test
    fun missedPurchaseCheckWithNoPurchasesDoesNothing() {
        val vm = PrimeSignUpViewModel(repo, users)
        vm.checkPrimeStatus(PrimeSource.Me, 0)
        idleUntil { loginScopeIdle() }
        assertNull(vm.payResult.value)
        assertTrue(PrimeRepository.PurchaseUsedRecordHelp.getUsedRecord().isEmpty())
        assertFalse(users.isPrime())
    }

    @Test
    fun freeTrialWordingOnlyForATrialPlanOfAUserWhoNeverPaid() = runBlocking {
        val vm = PrimeSignUpViewModel(repo, users)
        val (_, plans) = repo.getActivityPlan(users.userId)
        // plans[1] is YEARLY, the only plan expected to show trial wording; plans[0] is MONTHLY.
        assertTrue(vm.hasFreeTrail(plans[1]))
        assertFalse(vm.hasFreeTrail(plans[0]))
        // apply changes the status in place; an expiredTimestamp of 1 alone must be enough to end
        // the trial wording.
        users.savePrimeStatus(users.primeStatus.apply { expiredTimestamp = 1 })
        assertFalse(vm.hasFreeTrail(plans[1]))
    }

    @Test
    fun paidOnlyByTestCode_missedPurchaseIsConfirmedAndRecordedOnce() {
        signIn(1001)
        // Only now does the billing client own a purchase: MONTHLY with the token the server's
        // Play record knows.
        OwnedPurchases.own(MONTHLY, "paid-1")
        runBlocking { repo.checkMissoutPurchase(PrimeSource.SignUp, 0) }
        idleUntil { loginScopeIdle() }
        assertTrue(users.isPrime())
        // A one-entry list checks that paid-1 was recorded, and that it was recorded only once.
        assertEquals(listOf("paid-1"), PrimeRepository.PurchaseUsedRecordHelp.getUsedRecord().map { it.purchaseToken })
    }

    @Test
    fun anUnknownTokenDoesNotMakeAMember() = runBlocking {
        // The server has no record of this token, so the user must stay unpaid.
        repo.checkPrimeStatus(users, PrimeSource.Me, 0, MONTHLY, "made-up-token")
        assertFalse(users.isPrime())
    }
}
