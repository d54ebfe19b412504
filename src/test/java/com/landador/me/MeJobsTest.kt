/*
 * Robolectric tests that drive the Me tab and the pages it opens. Each test sets up a session
 * through LoggedIn as a guest or an email user, opens MainActivity on the Me tab and clicks real
 * views through their view bindings. It then follows each started activity with LoggedIn.next.
 * Server effects are checked by reading back through the user repository or a server log callback.
 * Taps are spaced 650 ms apart in real time to get past the click guard, and LoggedIn.idle and
 * waitFor let looper and background work finish. The @After closes all activities so tests do not
 * share windows.
 */
package com.landador.me

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import com.alibaba.android.arouter.launcher.ARouter
import com.landador.me.about.AboutActivity
import com.landador.me.changepassword.ChangePasswordActivity
import com.landador.me.dailyGoal.DailyGoalActivity
import com.landador.me.messagecenter.DeleteRecordDialog
import com.landador.me.messagecenter.MessageCenterActivity
import com.landador.me.profile.LogoutDialog
import com.miratec.landador.R
import com.miratec.landador.main.LoggedIn
import com.miratec.landador.main.MainActivity
import com.miratec.landador.me.databinding.ActivityAboutBinding
import com.miratec.landador.me.databinding.ActivityChangePasswordBinding
import com.miratec.landador.me.databinding.ActivityDailyGoalBinding
import com.miratec.landador.me.databinding.ActivityMessageCenterBinding
import com.miratec.landador.me.databinding.DialogDeleteRecordBinding
import com.miratec.landador.me.databinding.DialogLogoutBinding
import com.miratec.landador.me.databinding.FragmentMeBinding
import com.miratec.landador.signin.start.StartJourneyActivity
import com.miratec.landador.util.VersionManager
import com.miratec.user.UserRepositoryImpl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.landador.me.profile.ClipView
import com.landador.me.profile.FeoClipPictureActivity
import com.miratec.landador.common.databinding.DialogBottomListBinding
import com.miratec.landador.me.databinding.ActivityClipBinding
import com.miratec.landador.mmkv.DefaultMMKVManager
import com.miratec.landador.ui.dialog.simple.BottomListDialog
import kotlinx.coroutines.runBlocking
import com.miratec.landador.module_exercise.ExerciseFragment
import com.miratec.landador.module_exercise.databinding.ExerciseFragmentMainBinding
import com.miratec.landador.module_exercise.databinding.ExerciseLayoutDailyGoalBinding
import com.miratec.landador.module_exercise.R as ExerciseR
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.miratec.landador.signin.link.LinkAccountActivity
import com.landador.other.praisedialog.PraiseDialog
import com.miratec.landador.me.databinding.DialogSupportTipsBinding
import com.miratec.landador.util.ScopeStorage
import com.miratec.landador.AppHost
import com.miratec.landador.me.R as MeR

@RunWith(RobolectricTestRunner::class)
class MeJobsTest {

    @After
    fun close() = LoggedIn.closeAll()

    /**
     * Selects the Me tab on a fresh MainActivity and runs 300 ms of looper time so the fragment
     * gets created. single() fails the test if there are zero or several MeFragments.
     */
    private fun meTab(): Pair<MainActivity, FragmentMeBinding> {
        val main = LoggedIn.openMain().get()
        main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bnv_main)!!
            .selectedItemId = R.id.tab_me
        LoggedIn.idle(300)
        val me = main.supportFragmentManager.fragments.filterIsInstance<MeFragment>().single()
        return main to FragmentMeBinding.bind(me.requireView())
    }

    private fun typeInto(view: View, text: String) {
        // Depth-first search for the first EditText at or under view, so a wrapper widget works as
        // long as it contains one; if none is found, the !! below fails.
        fun edit(v: View): EditText? = v as? EditText
            ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { edit(g.getChildAt(it)) } }
        edit(view)!!.setText(text)
    }

    /**
     * Casts the next started activity to T: a different type fails with ClassCastException, and no
     * started activity fails at !!.
     */
    private inline fun <reified T : Activity> next(): T = LoggedIn.next()!!.get() as T

    @Test
    fun passwordRule() {
        // The cases bound the rule: eight characters mixing letters and digits pass, while seven
        // characters, letters only, digits only, or nineteen characters fail.
        assertTrue(ToolPassword.isPassword("abc12345"))
        assertFalse(ToolPassword.isPassword("abc1234"))          // 7 characters
        assertFalse(ToolPassword.isPassword("abcdefgh"))         // letters only
        assertFalse(ToolPassword.isPassword("12345678"))         // digits only
        assertFalse(ToolPassword.isPassword("a1" + "x".repeat(17))) // 19 characters
    }

    @Test
    fun changePasswordChecksTheRuleTheMatchAndTheOldPasswordOnTheServer() {
        // The returned repository is used at the end to check the email survives the password
        // change.
        val repo = LoggedIn.emailUser("ana@example.com", "old12345")
        ARouter.getInstance().build("/me/ChangePasswordActivity").navigation()
        val page = next<ChangePasswordActivity>()
        val b = ActivityChangePasswordBinding.bind(page.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        // Types all three fields, waits out the click guard and taps save. It then waits until the
        // page closes or a toast appears and returns that toast, clearing it so the next call
        // starts with none.
        fun save(old: String, new: String, confirm: String): String? {
            typeInto(b.edtOldPassword, old); typeInto(b.edtNewPassword, new); typeInto(b.edtConfirmPassword, confirm)
            Thread.sleep(650) // click{} takes one tap per 600 ms of wall-clock time
            b.save.performClick()
            LoggedIn.waitFor { page.isFinishing || ShadowToast.getTextOfLatestToast() != null }
            return ShadowToast.getTextOfLatestToast()?.also { ShadowToast.reset() }
        }
        // A new password that breaks the rule, then a mismatched confirmation: both are rejected
        // locally, each with its own toast.
        assertEquals(page.getString(MeR.string.change_password_toast02), save("old12345", "short", "short"))
        assertEquals(page.getString(MeR.string.change_password_toast03), save("old12345", "new12345", "new12346"))
        // A wrong old password is sent to the server. The loop below gives it 20 rounds of 50 ms
        // real sleep plus 50 ms looper time, and the page must stay open after that.
        typeInto(b.edtOldPassword, "wrong123"); typeInto(b.edtNewPassword, "new12345"); typeInto(b.edtConfirmPassword, "new12345")
        Thread.sleep(650)
        b.save.performClick()
        repeat(20) { Thread.sleep(50); LoggedIn.idle(50) }
        assertFalse(page.isFinishing)
        // Drops any toast from the rejected attempt so save() reads only the success toast.
        ShadowToast.reset()
        assertEquals(page.getString(MeR.string.change_password_toast04), save("old12345", "new12345", "new12345"))
        assertTrue(page.isFinishing)
        assertEquals("ana@example.com", repo.getUserModel()!!.email)
    }

    @Test
    fun messageCenterListsMarksAndDeletesAll() {
        // The guest starts with two unread messages. The unread count should go from 2 to 1 after
        // one is opened, then to 0 after everything is deleted.
        LoggedIn.guestWith("""{"messages":[
            {"id":1,"pushId":"p1","userId":1000,"type":1,"status":0,"title":"Welcome","content":"Hello","link":""},
            {"id":2,"pushId":"p2","userId":1000,"type":1,"status":0,"title":"Tip","content":"Rest","link":""}]}""")
        val (main, me) = meTab()
        // Messages load in the background after the tab opens, so this polls until both count as
        // unread.
        LoggedIn.waitFor { UnreadCountObject.getPushUnreadCount() == 2 }
        me.meMessage.performClick()
        val page = next<MessageCenterActivity>()
        val b = ActivityMessageCenterBinding.bind(page.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        LoggedIn.waitFor { b.rvMessage.adapter!!.itemCount == 2 }
        // A RecyclerView creates no row views until it is measured and laid out; without this,
        // findViewHolderForAdapterPosition returns null.
        b.rvMessage.measure(0, 0); b.rvMessage.layout(0, 0, 1000, 2000)
        b.rvMessage.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        LoggedIn.waitFor { UnreadCountObject.getPushUnreadCount() == 1 }
        b.ivDelete.performClick()
        // The confirm dialog is a fragment; idling lets its transaction commit before single()
        // looks for it.
        LoggedIn.idle(300)
        val confirm = page.supportFragmentManager.fragments.filterIsInstance<DeleteRecordDialog>().single()
        DialogDeleteRecordBinding.bind(confirm.requireView()).confirm.performClick()
        // Deletion finishes in the background, so this polls for the empty view before checking
        // the counts.
        LoggedIn.waitFor { b.llEmpty.visibility == View.VISIBLE }
        assertEquals(0, b.rvMessage.adapter!!.itemCount)
        assertEquals(0, UnreadCountObject.getPushUnreadCount())
        assertTrue(main.application != null)
    }

    @Test
    fun logOutClearsTheSessionAndOpensTheStartScreen() {
        LoggedIn.emailUser("bo@example.com", "pass1234")
        val (main, me) = meTab()
        assertEquals(View.VISIBLE, me.tvLogOut.visibility)
        // An email user has a full account, so the link row is hidden and log-out is shown; MeTest
        // checks the opposite for a guest.
        assertEquals(View.GONE, me.rlLink.visibility)
        me.tvLogOut.performClick()
        LoggedIn.idle(300)
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<LogoutDialog>().single()
        DialogLogoutBinding.bind(dialog.requireView()).confirm.performClick()
        LoggedIn.idle(300)
        assertTrue(main.isFinishing)
        // A new UserRepositoryImpl on the same application returns no user, so signing out removed
        // the stored user and not just the old instance's copy.
        assertNull(UserRepositoryImpl(main.application).getUserModel())
        assertTrue(LoggedIn.next()!!.get() is StartJourneyActivity)
    }

    @Test
    fun aboutShowsTheVersion() {
        LoggedIn.guest()
        val (_, me) = meTab()
        me.about.performClick()
        val page = next<AboutActivity>()
        val b = ActivityAboutBinding.bind(page.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        // The expected text is built from the same format string and version name the page uses,
        // so this checks that the page shows them.
        assertEquals(page.getString(MeR.string.me_about_app_version, VersionManager.getVersionName(page)), b.version.text.toString())
    }

    @Test
    fun avatarFromTheAlbumIsCroppedUploadedToS3AndSavedAsTheUsersAddress() = avatarFrom(row = 1) { main, started ->
        // The system photo picker answers with the picked image.
        assertEquals(MediaStore.ACTION_PICK_IMAGES, started.action)
        // Writes a 400x300 RGB PNG to the cache and returns its file Uri as the result data, the
        // way a photo picker answers.
        val picked = java.io.File(main.cacheDir, "picked.png")
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(400, 300, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", picked)
        Intent().setData(Uri.fromFile(picked))
    }

    @Test
    fun avatarFromTheCameraIsCroppedUploadedToS3AndSavedAsTheUsersAddress() = avatarFrom(row = 0) { main, started ->
        // The camera app writes its photo through the FileProvider uri it was handed.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.action)
        // The capture intent must carry an output Uri whose authority is the package name plus
        // .provider; the test writes a JPEG through it.
        val uri = started.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        assertEquals("${main.packageName}.provider", uri.authority)
        main.contentResolver.openOutputStream(uri)!!.use {
            javax.imageio.ImageIO.write(java.awt.image.BufferedImage(400, 300, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", it)
        }
        // A camera result carries no data, so the app has to read the photo from the Uri it handed
        // out.
        null
    }

    /** The avatar chooser's [row] answered by [answer] (the started intent's result data), then the crop, upload and save. */
    private fun avatarFrom(row: Int, answer: (MainActivity, Intent) -> Intent?) {
        // Guest session; repo is used at the end to read the user detail back from the server.
        val repo = LoggedIn.guest()
        val (main, me) = meTab()
        // The S3 settings the tab fetched (s3/info), for the crop screen's upload.
        LoggedIn.waitFor { !DefaultMMKVManager.INSTANCE.getString("key_aws_config", "").isNullOrEmpty() }
        // Grants the photo and camera permissions up front so neither chooser row has to ask for
        // them.
        shadowOf(main.application).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.CAMERA)
        me.avatar.performClick()
        LoggedIn.idle(300)
        val chooser = main.supportFragmentManager.fragments.filterIsInstance<MeFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<BottomListDialog>().single()
        val rows = DialogBottomListBinding.bind(chooser.requireView()).rvDialogBottomList
        // Laid out so the row view holders exist: row 0 starts the camera and row 1 the album
        // picker, as the two tests show.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 1000)
        Thread.sleep(650)
        rows.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        LoggedIn.idle(300)
        // The chosen row starts an activity for result; answering it with RESULT_OK makes the tab
        // start the crop page next.
        val started = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, answer(main, started.intent))
        LoggedIn.idle(300)
        val clip = shadowOf(main).nextStartedActivityForResult
        // Robolectric does not launch started activities, so the crop page is built from the
        // intent the tab started.
        val page = AppHost.activityOf(clip.intent).setup().get()
        LoggedIn.idle(300)
        // Real time must pass since the last tap before the click guard accepts the save tap.
        Thread.sleep(650)
        ActivityClipBinding.bind(page.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)).save.performClick()
        LoggedIn.waitFor(20) { page.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        // The crop page returns the uploaded file's URL; the bytes served at that URL must equal
        // the file the page saved at SAVE_PATH.
        val url = shadowOf(page).resultIntent.getStringExtra(FeoClipPictureActivity.RESULT_DATA)!!
        // The stand-in S3 holds the cropped file under the URL it answered with.
        val saved = java.io.File(clip.intent.getStringExtra(FeoClipPictureActivity.SAVE_PATH)!!).readBytes()
        assertTrue(url.startsWith("https://127.0.0.1:"))
        assertTrue(saved.contentEquals(java.net.URL(url).openStream().use { it.readBytes() }))
        // Handing the crop result back to the tab is what saves the URL as the avatar. This is
        // checked on the server first, then in a new repository's stored user.
        shadowOf(main).receiveResult(clip.intent, Activity.RESULT_OK, shadowOf(page).resultIntent)
        val id = repo.getUserModel()!!.id
        LoggedIn.waitFor { runBlocking { repo.getUserDetailInfoFromService(id) }.user.avatarAddress == url }
        assertEquals(url, UserRepositoryImpl(main.application).getUserModel()!!.avatarAddress)
    }

    @Test
    fun aboutUploadsTheLogFolderToS3AndSaysSo() {
        // Server log lines arrive from other threads, so the list is synchronized.
        val server = java.util.Collections.synchronizedList(mutableListOf<String>())
        val id = LoggedIn.guest { server += it }.getUserModel()!!.id
        val (_, me) = meTab()
        LoggedIn.waitFor { !DefaultMMKVManager.INSTANCE.getString("key_aws_config", "").isNullOrEmpty() }
        me.about.performClick()
        val page = next<AboutActivity>()
        // The app's log (FaceJoyLog writes it from the app's first start in this process).
        java.io.File(ScopeStorage.getLogDir(page), "Landador.log").appendText("a line of the app's log\n")
        val b = ActivityAboutBinding.bind(page.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        ShadowToast.reset()
        Thread.sleep(650)
        b.uploadLogs.performClick()
        LoggedIn.waitFor(20) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(page.getString(MeR.string.upload_suc), ShadowToast.getTextOfLatestToast())
        // The server must log a stored object under the log bucket whose path holds the user id
        // and whose file name has a numeric prefix.
        LoggedIn.waitFor { server.any { Regex("S3 stored belvatix-log/log/$id/\\d+_Landador.log \\(\\d+ bytes\\)").matches(it) } }
    }

    @Test
    fun supportRowOpensTheTipsAndRateRowOpensTheRatingPrompt() {
        LoggedIn.guest()
        val (main, me) = meTab()
        val fragment = main.supportFragmentManager.fragments.filterIsInstance<MeFragment>().single()
        Thread.sleep(650)
        me.support.performClick()
        LoggedIn.idle(300)
        // The tips dialog is a child of MeFragment, while the rating prompt below is added to the
        // activity's fragment manager.
        val tips = fragment.childFragmentManager.fragments.filterIsInstance<SupportTipsDialog>().single()
        Thread.sleep(650)
        DialogSupportTipsBinding.bind(tips.requireView()).ok.performClick()
        LoggedIn.idle(300)
        assertFalse(tips.isAdded)
        Thread.sleep(650)
        me.rate.performClick()
        LoggedIn.idle(300)
        assertTrue(main.supportFragmentManager.fragments.filterIsInstance<PraiseDialog>().single().isAdded)
    }

    @Test
    fun linkRowOpensLinkingAndTheTabDropsTheGuestRowAfter() {
        LoggedIn.guest()
        val main = LoggedIn.openMain()
        main.get().findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bnv_main)!!
            .selectedItemId = R.id.tab_me
        LoggedIn.idle(300)
        val me = FragmentMeBinding.bind(main.get().supportFragmentManager.fragments.filterIsInstance<MeFragment>().single().requireView())
        assertEquals(View.VISIBLE, me.rlLink.visibility)
        Thread.sleep(650)
        me.rlLink.performClick()
        // Pausing main matches it going behind the linking page; the tab's rows are checked only
        // after the resume below.
        main.pause()
        val page = next<LinkAccountActivity>()
        // The linking page is Compose: its fields and button through their semantics.
        val fields = AppHost.nodes(page).filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        fields[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("linked@example.com"))
        fields[1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("secret123"))
        LoggedIn.idle(300)
        // last picks the final node whose text is Next, in case more than one node carries that
        // text.
        AppHost.click(AppHost.nodes(page).last { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Next" })
        LoggedIn.waitFor { page.isFinishing }
        main.resume()
        LoggedIn.idle(300)
        assertEquals(View.GONE, me.rlLink.visibility)
        assertEquals(View.VISIBLE, me.tvLogOut.visibility)
    }

    @Test
    fun dailyGoalIsSavedBetweenOneAndTwelveAndTheExerciseTabFollows() {
        LoggedIn.guest()
        val main = LoggedIn.openMain()
        val tabs = main.get().findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bnv_main)!!
        tabs.selectedItemId = R.id.tab_me
        LoggedIn.idle(300)
        FragmentMeBinding.bind(main.get().supportFragmentManager.fragments.filterIsInstance<MeFragment>().single().requireView())
            .goal.performClick()
        main.pause()
        val page = next<DailyGoalActivity>()
        val b = ActivityDailyGoalBinding.bind(page.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))
        // The picker is zero-based: index 0 is one session and 11 is twelve, so value 4 saves a
        // goal of 5.
        assertEquals(0, b.sessionsPicker.minValue)
        assertEquals(11, b.sessionsPicker.maxValue)
        b.sessionsPicker.value = 4 // five sessions
        b.tvSave.performClick()
        assertTrue(page.isFinishing)
        assertEquals(5, com.miratec.user.LandadorExerciseInfo.getExerciseGoal())
        main.resume()
        tabs.selectedItemId = R.id.tab_exercise
        val exercise = main.get().supportFragmentManager.fragments.filterIsInstance<ExerciseFragment>().single()
        val goal = ExerciseLayoutDailyGoalBinding.bind(ExerciseFragmentMainBinding.bind(exercise.requireView()).goalview.getChildAt(0))
        // The exercise tab should show 0 of 5 done, and the progress bar's maximum should follow
        // the new goal.
        LoggedIn.waitFor { goal.tvTitleDailyProgress.text.toString() == main.get().getString(ExerciseR.string.exercise_record, "0", "5") }
        assertEquals(5, goal.taskProgress.max)
    }

    @Test
    fun cropBoxIsFourFifthsWideCentredUnderTheTopBar_andShrinksToFitItsHeight() {
        // Layout is 1000x1200 with a 200 px top bar. At the default ratio the box is 4/5 of 1000 =
        // 800 wide and 800 high. It is centred: left (1000-800)/2 = 100, and top 200 +
        // ((1200-200)-800)/2 = 300.
        val clip = ClipView(org.robolectric.RuntimeEnvironment.getApplication())
        clip.setCustomTopBarHeight(200)
        clip.layout(0, 0, 1000, 1200)
        clip.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1000, 1200, android.graphics.Bitmap.Config.ARGB_8888)))
        assertEquals(listOf(100, 300, 800, 800), listOf(clip.clipLeftMargin, clip.clipTopMargin, clip.clipWidth, clip.clipHeight))
        // At ratio 2.0 an 800-wide box would need 1600 px of height, more than the 1000 below the
        // bar. So the height is capped at 1000 and the width becomes 500, with left (1000-500)/2 =
        // 250 and top 200.
        clip.setClipRatio(2.0)
        clip.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1000, 1200, android.graphics.Bitmap.Config.ARGB_8888)))
        assertEquals(listOf(250, 200, 500, 1000), listOf(clip.clipLeftMargin, clip.clipTopMargin, clip.clipWidth, clip.clipHeight))
    }
}
