package com.miratec.landador.main

import android.app.Activity
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.landador.me.MeFragment
import com.landador.me.UnreadCountObject
import com.landador.other.ui.NoInternetActivity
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

    @After
    fun close() = LoggedIn.closeAll()

    private fun select(main: MainActivity, item: Int) {
        main.findViewById<BottomNavigationView>(R.id.bnv_main)!!.selectedItemId = item
        LoggedIn.idle(300)
    }

    @Test
    fun mainOpensWithItsThreeTabsAndTheNavigationSwitchesThem() {
        LoggedIn.guest()
        val main = LoggedIn.openMain().get()
        val pager = main.findViewById<ViewPager2>(R.id.vp_main)!!
        assertEquals(3, pager.adapter!!.itemCount)
        val fragments = main.supportFragmentManager.fragments
        assertTrue(fragments.any { it is ExerciseFragment })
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
        LoggedIn.guestWith("""{"messages":[{"id":1,"pushId":"p1","userId":1000,"type":1,"status":0,"title":"Hi","content":"Hello"}]}""")
        val main = LoggedIn.openMain().get()
        LoggedIn.waitFor { UnreadCountObject.getPushUnreadCount() == 1 }
        select(main, R.id.tab_me)
        val me = main.supportFragmentManager.fragments.filterIsInstance<MeFragment>().single()
        val dot = UiMeMessageBinding.bind(FragmentMeBinding.bind(me.requireView()).meMessage.getChildAt(0)).messageDot
        assertEquals(View.VISIBLE, dot.visibility)
    }

    @Test
    fun theServersAdsShowOnceADayAndATapOpensTheWebPage() {
        LoggedIn.guestWith("""{"ads":[
            {"id":7,"type":2,"imageUrl":"","link":"https://example.com/a"},
            {"id":8,"type":2,"imageUrl":"","link":"https://example.com/b"}]}""")
        val main = LoggedIn.openMain().get()
        LoggedIn.waitFor { main.supportFragmentManager.fragments.any { it is AdDialog } }
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<AdDialog>().single()
        val b = DialogAdBinding.bind(dialog.requireView())
        assertEquals(2, b.llIndicate.childCount)
        val page = (b.vp.getChildAt(0) as androidx.recyclerview.widget.RecyclerView)
            .findViewHolderForAdapterPosition(b.vp.currentItem)!!.itemView
        Thread.sleep(650)
        page.performClick()
        LoggedIn.idle(300)
        val web = LoggedIn.next()!!.get()
        assertTrue(web is BaseWebViewActivity)
        assertEquals("https://example.com/a", web.intent.getStringExtra(BaseWebViewActivity.URL))
        LoggedIn.closeAll()
        val again = LoggedIn.openMain().get()
        repeat(20) { Thread.sleep(50); LoggedIn.idle(50) }
        assertTrue(again.supportFragmentManager.fragments.none { it is AdDialog })
    }

    @Test
    fun noInternetPageReloadReturnsToItsCaller() {
        LoggedIn.guest()
        val main = LoggedIn.openMain().get()
        ARouter.getInstance().build("/other/NoInternetActivity").navigation(main, 7777)
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(7777, started.requestCode)
        val page = Robolectric.buildActivity(NoInternetActivity::class.java, started.intent).setup().get()
        val b = ActivityNoInternetBinding.bind(page.findViewById<android.view.ViewGroup>(android.R.id.content)!!.getChildAt(0))
        Thread.sleep(650)
        b.cvReload.performClick()
        assertTrue(page.isFinishing)
        assertEquals(8888, shadowOf(page).resultCode)
    }

    @Test
    fun webPageLoadsItsLinkWithTitleAndBridgesAndReloadsAfterTheNoInternetPage() {
        LoggedIn.guest()
        LinkManager.handleLink(MessageCenterMessage().apply { title = "News"; link = "https://example.com/n" })
        val web = LoggedIn.next()!!.get() as BaseWebViewActivity
        assertEquals("News", web.binding.title.text.toString())
        val view = web.binding.llRoot.getChildAt(web.binding.llRoot.childCount - 1) as MiratecWebView
        val shadow = shadowOf(view)
        assertEquals("https://example.com/n", shadow.lastLoadedUrl)
        assertTrue(shadow.getJavascriptInterface("OauthInfo") is MiratecWebView.OauthInfo)
        assertTrue((shadow.getJavascriptInterface("CustomEvent") as MiratecWebView.JsInteraction).share("t", "s", "https://example.com/s"))
        shadow.webViewClient.onReceivedError(view, -2, "offline", "https://example.com/n")
        val noInternet = shadowOf(web).nextStartedActivityForResult
        assertEquals(NoInternetActivity::class.java.name, noInternet.intent.component!!.className)
        assertEquals(7777, noInternet.requestCode)
        view.loadUrl("about:blank")
        shadowOf(web).receiveResult(noInternet.intent, 8888, null)
        assertEquals("https://example.com/n", shadow.lastLoadedUrl)
    }
}
