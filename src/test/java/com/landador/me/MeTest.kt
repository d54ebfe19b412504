/*
 * Robolectric tests of the Me tab for a guest. openMeTab signs in a guest, opens MainActivity,
 * selects the Me tab and asserts the fragment is resumed before returning it. One test checks the
 * guest's default name and which rows are shown. The other edits the nickname through its dialog
 * and polls the server until the user detail shows it.
 */
package com.landador.me

import android.view.View
import androidx.fragment.app.DialogFragment
import com.landador.me.profile.NicknameEditedDialog
import com.miratec.landador.R
import com.miratec.landador.main.LoggedIn
import com.miratec.landador.me.databinding.DialogNicknameEditedBinding
import com.miratec.landador.me.databinding.FragmentMeBinding
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MeTest {

    @org.junit.After
    fun close() = LoggedIn.closeAll()

    private fun openMeTab(): Pair<com.miratec.landador.main.MainActivity, MeFragment> {
        LoggedIn.guest()
        val main = LoggedIn.openMain().get()
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bnv_main)!!
            .selectedItemId = R.id.tab_me
        LoggedIn.idle(300)
        val me = main.supportFragmentManager.fragments.filterIsInstance<MeFragment>().single()
        assertTrue(me.isResumed)
        return main to me
    }

    @Test
    fun meTabShowsTheGuestWithTheDefaultNameAndTheLinkRow() {
        val (main, me) = openMeTab()
        // Selecting the Me tab should move the main pager to index 2.
        assertEquals(2, main.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vp_main)!!.currentItem)
        val b = FragmentMeBinding.bind(me.requireView())
        assertEquals(main.getString(com.miratec.landador.me.R.string.default_user_name), b.name.text.toString())
        assertEquals(View.VISIBLE, b.rlLink.visibility)
        assertEquals(View.GONE, b.tvLogOut.visibility)
    }

    @Test
    fun nicknameEditIsSavedOnTheServer() {
        val (main, me) = openMeTab()
        val b = FragmentMeBinding.bind(me.requireView())
        b.name.performClick()
        // 600 ms of looper time lets the nickname dialog's fragment transaction commit before
        // single() looks for it.
        LoggedIn.idle(600)
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<NicknameEditedDialog>().single()
        val d = DialogNicknameEditedBinding.bind(dialog.requireView())
        // A name of spaces alone keeps confirm disabled, so blank input counts as empty.
        d.etNickname.setText("   ")
        assertFalse(d.confirm.isEnabled)
        d.etNickname.setText("Ana")
        assertTrue(d.confirm.isEnabled)
        d.confirm.performClick()
        LoggedIn.idle(300)
        assertEquals("Ana", b.name.text.toString())
        val repo = com.miratec.user.UserRepositoryImpl(main.application)
        val id = repo.getUserModel()!!.id
        // The server update finishes in the background, so this polls the server copy until the
        // new name arrives.
        LoggedIn.waitFor { runBlocking { repo.getUserDetailInfoFromService(id) }.user.nickname == "Ana" }
    }
}
