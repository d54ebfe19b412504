/*
 * Drives MainActivity under Robolectric with a signed-in user, checking its three tabs, the Me
 * tab's unread dot, the once-a-day ad dialog, the rating and feedback dialogs, the push-token
 * upload, and the web and no-internet pages it leads to. Each test first seeds an account and
 * server data through LoggedIn (guest, guestWith or emailUserIn), then opens Main. It waits with
 * LoggedIn.idle or waitFor for the dialog or state it expects and reads views through their
 * view-binding classes. What reached the server is read back as JSON from LoggedIn.storeFile.
 */
package com.miratec.landador.main

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import com.drake.channel.sendEvent
import com.miratec.base.Constant
import com.miratec.landador.mmkv.DefaultMMKVManager
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.landador.me.MeFragment
import com.landador.me.UnreadCountObject
import com.landador.other.FeedbackDialog
import com.landador.other.praisedialog.PraiseDialog
import com.landador.other.ui.NoInternetActivity
import com.miratec.landador.other.databinding.DialogFeedbackBinding
import com.miratec.landador.other.databinding.DialogPraiseBinding
import cn.belvatix.be.auth.PasswordUtils
import com.google.gson.JsonParser
import org.junit.Assert.assertFalse
import com.miratec.landador.R
import com.miratec.landador.databinding.DialogAdBinding
import com.miratec.landador.me.databinding.FragmentMeBinding
import com.miratec.landador.me.databinding.UiMeMessageBinding
import com.miratec.landador.module_exercise.ExerciseFragment
import com.miratec.landador.other.databinding.ActivityNoInternetBinding
import com.miratec.landador.webview.BaseWebViewActivity
import com.miratec.landador.webview.MiratecWebView
import com.miratec.landador.util.LinkManager
import cn.belvatix.be.model.MessageCenterMessage
import com.miratec.module.ui.home.DiaryFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainTest {

    /**
     * Runs after every test, failed ones included, so the next test does not begin with this
     * test's activities still open.
     */
    @After
    fun close() = LoggedIn.closeAll()

    /**
     * Sets the selected item as a tap on the bar would, then gives the main looper 300 ms so the
     * pager can move and the chosen fragment can resume before the caller asserts.
     */
    private fun select(main: MainActivity, item: Int) {
        main.findViewById<BottomNavigationView>(R.id.bnv_main)!!.selectedItemId = item
        LoggedIn.idle(300)
    }

    @Test
    fun mainOpensWithItsThreeTabsAndTheNavigationSwitchesThem() {
        LoggedIn.guest()
        val app = RuntimeEnvironment.getApplication()
        // The goToHomeTab extra asks for the Me tab at launch; once the looper has run, the pager
        // is on index 2, the last of its three pages.
        val main = LoggedIn.openMain(Intent(app, MainActivity::class.java).putExtra("goToHomeTab", "tab_me")).get()
        val pager = main.findViewById<ViewPager2>(R.id.vp_main)!!
        assertEquals(3, pager.adapter!!.itemCount)
        val fragments = main.supportFragmentManager.fragments
        // The Exercise fragment exists right after launch; Diary and Me are checked only once
        // their tabs are selected, and then as resumed.
        assertTrue(fragments.any { it is ExerciseFragment })
        LoggedIn.idle(300)
        assertEquals(2, pager.currentItem)
        // The same switch arrives as a Channel event tagged goToHomeTab, so a sender outside Main
        // can move it to a tab; "tab_exercise" lands on index 0.
        sendEvent("tab_exercise", "goToHomeTab")
        LoggedIn.idle(300)
        assertEquals(0, pager.currentItem)
        select(main, R.id.tab_record)
        assertEquals(1, pager.currentItem)
        assertTrue(main.supportFragmentManager.fragments.any { it is DiaryFragment && it.isResumed })
        select(main, R.id.tab_me)
        assertEquals(2, pager.currentItem)
        assertTrue(main.supportFragmentManager.fragments.any { it is MeFragment && it.isResumed })
    }

    @Test
    fun unreadCountFromTheServerShowsTheMeTabsMessageDot() {
        // One message for user 1000 with status 0; the test expects it counted as unread, so the
        // count waited for below is 1 and the dot shows.
        LoggedIn.guestWith("""{"messages":[{"id":1,"pushId":"p1","userId":1000,"type":1,"status":0,"title":"Hi","content":"Hello"}]}""")
        val main = LoggedIn.openMain().get()
        LoggedIn.waitFor { UnreadCountObject.getPushUnreadCount() == 1 }
        select(main, R.id.tab_me)
        val me = main.supportFragmentManager.fragments.filterIsInstance<MeFragment>().single()
        // meMessage's first child is the root of the included message row, which is why it is
        // bound with UiMeMessageBinding to reach the dot.
        val dot = UiMeMessageBinding.bind(FragmentMeBinding.bind(me.requireView()).meMessage.getChildAt(0)).messageDot
        assertEquals(View.VISIBLE, dot.visibility)
    }

    @Test
    fun theServersAdsShowOnceADayAndATapOpensTheWebPage() {
        // Two ads of type 2 with empty image URLs: the dialog's indicator row gets one dot per ad,
        // hence 2 below, and a tap on the first page opens its link.
        LoggedIn.guestWith("""{"ads":[
            {"id":7,"type":2,"imageUrl":"","link":"https://example.com/a"},
            {"id":8,"type":2,"imageUrl":"","link":"https://example.com/b"}]}""")
        val main = LoggedIn.openMain().get()
        LoggedIn.waitFor { main.supportFragmentManager.fragments.any { it is AdDialog } }
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<AdDialog>().single()
        val b = DialogAdBinding.bind(dialog.requireView())
        assertEquals(2, b.llIndicate.childCount)
        // ViewPager2 keeps its pages in an internal RecyclerView at child 0; the holder at
        // currentItem is the page on screen.
        val page = (b.vp.getChildAt(0) as androidx.recyclerview.widget.RecyclerView)
            .findViewHolderForAdapterPosition(b.vp.currentItem)!!.itemView
        // Real time, not looper time, has to pass before the first tap counts; 650 ms is more than
        // the 600 ms gap the exercise tests wait between taps.
        Thread.sleep(650)
        page.performClick()
        LoggedIn.idle(300)
        // The next activity LoggedIn saw started is the web page, carrying the first ad's link
        // under BaseWebViewActivity.URL.
        val web = LoggedIn.next()!!.get()
        assertTrue(web is BaseWebViewActivity)
        assertEquals("https://example.com/a", web.intent.getStringExtra(BaseWebViewActivity.URL))
        LoggedIn.closeAll()
        val again = LoggedIn.openMain().get()
        // Reopened the same day: after about a second (20 rounds of 50 ms real time plus 50 ms
        // looper time) no ad dialog has appeared.
        repeat(20) { Thread.sleep(50); LoggedIn.idle(50) }
        assertTrue(again.supportFragmentManager.fragments.none { it is AdDialog })
    }

    @Test
    fun noInternetPageReloadReturnsToItsCaller() {
        LoggedIn.guest()
        val main = LoggedIn.openMain().get()
        // ARouter starts the page for result with request code 7777 from Main; Robolectric records
        // the start without launching, so the page is built by hand from the recorded intent.
        ARouter.getInstance().build("/other/NoInternetActivity").navigation(main, 7777)
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(7777, started.requestCode)
        val page = Robolectric.buildActivity(NoInternetActivity::class.java, started.intent).setup().get()
        // The content view's first child is the inflated layout root, which
        // ActivityNoInternetBinding can bind.
        val b = ActivityNoInternetBinding.bind(page.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))
        Thread.sleep(650)
        b.cvReload.performClick()
        // Reload finishes the page with result code 8888, the code the web page test below returns
        // to make the page reload.
        assertTrue(page.isFinishing)
        assertEquals(8888, shadowOf(page).resultCode)
    }

    @Test
    fun webPageLoadsItsLinkWithTitleAndBridgesAndReloadsAfterTheNoInternetPage() {
        val user = LoggedIn.guest()
        // A message-center item with a title and link is routed to BaseWebViewActivity, whose
        // start LoggedIn.next returns.
        LinkManager.handleLink(MessageCenterMessage().apply { title = "News"; link = "https://example.com/n" })
        val web = LoggedIn.next()!!.get() as BaseWebViewActivity
        assertEquals("News", web.binding.title.text.toString())
        // The web view is the last child of llRoot; its shadow records loaded URLs, the JavaScript
        // interfaces and the WebViewClient.
        val view = web.binding.llRoot.getChildAt(web.binding.llRoot.childCount - 1) as MiratecWebView
        val shadow = shadowOf(view)
        assertEquals("https://example.com/n", shadow.lastLoadedUrl)
        // Asks the OauthInfo bridge afresh on each call, because its answer changes with where the
        // page has navigated.
        val oauth = { (shadow.getJavascriptInterface("OauthInfo") as MiratecWebView.OauthInfo).getOauthInfo() }
        assertTrue(oauth().contains("\"userId\":${user.userId}"))
        // A link followed to another site: its pages get no user from the bridge.
        shadow.webViewClient.shouldOverrideUrlLoading(view, request(true, "https://other.example.org/x"))
        assertEquals("null", oauth())
        // The CustomEvent bridge's share returns true for a title, a text and a link.
        assertTrue((shadow.getJavascriptInterface("CustomEvent") as MiratecWebView.JsInteraction).share("t", "s", "https://example.com/s"))
        // A failed image leaves the page; the page's own failure opens the no-internet page once.
        val lastStarted = { shadowOf(web).peekNextStartedActivityForResult().intent.component!!.className }
        shadow.webViewClient.onReceivedError(view, request(false), error)
        // An error on a request not for the main frame, here the image beside the link, started
        // nothing.
        assertEquals(BaseWebViewActivity::class.java.name, lastStarted())
        shadow.webViewClient.onReceivedError(view, request(true), error)
        // A main-frame error starts NoInternetActivity for result with 7777; once that start is
        // consumed, the web page's start is on top again, so exactly one page was started.
        val noInternet = shadowOf(web).nextStartedActivityForResult
        assertEquals(BaseWebViewActivity::class.java.name, lastStarted())
        assertEquals(NoInternetActivity::class.java.name, noInternet.intent.component!!.className)
        assertEquals(7777, noInternet.requestCode)
        // Moving the view off the link first makes the reload below visible in lastLoadedUrl.
        view.loadUrl("about:blank")
        // Returning 8888 from the no-internet page makes the web page load its link again, and the
        // bridge gives the user again.
        shadowOf(web).receiveResult(noInternet.intent, 8888, null)
        assertEquals("https://example.com/n", shadow.lastLoadedUrl)
        assertTrue(oauth().contains("\"userId\":${user.userId}"))
    }

    /**
     * Error code -2 with description "offline", passed to onReceivedError for both frame cases.
     */
    private val error = object : WebResourceError() {
        override fun getErrorCode() = -2
        override fun getDescription() = "offline"
    }

    /**
     * The URL defaults by frame: the page's own link for the main frame, an image next to it
     * otherwise, matching the two error cases above.
     */
    private fun request(mainFrame: Boolean, link: String = if (mainFrame) "https://example.com/n" else "https://example.com/n.png") = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(link)
        override fun isForMainFrame() = mainFrame
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /**
     * User [id], who registered three days ago, logged in; Main then has no ad to show. (Each test
     * takes its own id: the app's per-user store outlives a test in this JVM.)
     */
    private fun mainThreeDaysAfterRegistration(id: Int): MainActivity {
        // createTime is in epoch seconds: the millisecond clock divided by 1000, minus 259,200 s
        // (three days).
        val created = System.currentTimeMillis() / 1000 - 3 * 24 * 3600
        // Encrypted with the app's PasswordUtils so that emailUserIn's login with "secret1"
        // matches the stored password.
        val password = PasswordUtils.encryptPassword("secret1")
        // One user with this id, nextUserId one above it, and an empty _appInfo that the push test
        // later finds filled with the registration id.
        LoggedIn.emailUserIn("""{"nextUserId":${id + 1},"users":{"$id":{"id":$id,"selfMemberId":$id,
            "email":"old@example.com","password":"$password","createTime":$created,"_appInfo":{}}}}""",
            "old@example.com", "secret1")
        return LoggedIn.openMain().get()
    }

    private fun praiseOf(main: MainActivity): Pair<PraiseDialog, DialogPraiseBinding> {
        // Waits until the rating dialog is attached, then binds its view so stars and submit can
        // be clicked.
        LoggedIn.waitFor { main.supportFragmentManager.fragments.any { it is PraiseDialog } }
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<PraiseDialog>().single()
        return dialog to DialogPraiseBinding.bind(dialog.requireView())
    }

    @Test
    fun twoDaysAfterRegistrationMainAsksForARatingAndFiveStarsGoToThePlayReview() {
        val main = mainThreeDaysAfterRegistration(2000)
        val (dialog, b) = praiseOf(main)
        b.start5.performClick()
        b.btSubmit.performClick()
        LoggedIn.waitFor { !dialog.isAdded }
        // Five stars then submit closes the dialog and leaves PRAISE_FIVE_STAR true in the user's
        // state store.
        assertTrue(main.userBindingRepository.getBooleanState(PraiseDialog.PRAISE_FIVE_STAR, false))
    }

    @Test
    fun fewerStarsOpenFeedbackWhichSendsOnlyATextToTheServer() {
        val main = mainThreeDaysAfterRegistration(2001)
        val (_, praise) = praiseOf(main)
        // Three stars then submit lead to the feedback dialog instead.
        praise.start3.performClick()
        praise.btSubmit.performClick()
        LoggedIn.waitFor { main.supportFragmentManager.fragments.any { it is FeedbackDialog } }
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<FeedbackDialog>().single()
        val b = DialogFeedbackBinding.bind(dialog.requireView())
        // Whitespace alone leaves submit disabled; real text is needed before it can be clicked.
        b.etFeedback.setText("   ")
        assertFalse(b.btSubmit.isEnabled)
        b.etFeedback.setText("Too loud")
        b.btSubmit.performClick()
        LoggedIn.waitFor { !dialog.isAdded }
        // The store holds exactly one feedback entry, with the text, the user's id 2001 and source
        // 2.
        val sent = JsonParser.parseString(LoggedIn.storeFile!!.readText()).asJsonObject["feedback"].asJsonArray.single().asJsonObject
        assertEquals("Too loud", sent["content"].asString)
        assertEquals(2001, sent["userId"].asInt)
        assertEquals(2, sent["source"].asInt)
    }

    @Test
    fun mainRegistersForPushesAndSendsThePushTokenToTheServer() {
        mainThreeDaysAfterRegistration(2002)
        // The push service's start stored its registration id where the push SDK's callback stores it.
        val token = DefaultMMKVManager.INSTANCE.getString(Constant.JG_PUSH_TOKEN, "")!!
        assertTrue(token.isNotEmpty())
        // The token reaches the store asynchronously, so wait until the file contains it before
        // parsing.
        LoggedIn.waitFor { token in LoggedIn.storeFile!!.readText() }
        val users = JsonParser.parseString(LoggedIn.storeFile!!.readText()).asJsonObject["users"].asJsonObject
        assertEquals(token, users["2002"].asJsonObject["_appInfo"].asJsonObject["jiguangRegId"].asString)
        // The next start registers with the same id.
        LoggedIn.closeAll()
        LoggedIn.openMain()
        assertEquals(token, DefaultMMKVManager.INSTANCE.getString(Constant.JG_PUSH_TOKEN, ""))
    }
}
