/*
 * Drives the mood-diary screen under Robolectric against a local HTTP server that is started once
 * from a JSON store file, with a DiaryFragment attached to an AboutActivity and its DiaryViewModel
 * and repositories. Each test first calls open, which points the app at the server, writes the
 * user into MMKV and the network manager, attaches the fragment and idles until the first sync
 * reports done; every view and repository helper depends on that. Days are millisecond day starts
 * counted from today and this week's sunday, and a day's calendar cell is found by its offset from
 * sunday. Time moves through the main looper's idleFor, mixed with real sleeps and polling,
 * because the server and the database answer off the main thread.
 */
package com.miratec.module

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import cn.belvatix.be.model.bodystatus.BodyStatus
import cn.belvatix.be.model.bodystatus.Emotions
import com.alibaba.android.arouter.launcher.ARouter
import com.belvatix.android.common_network.RetrofitManager
import com.google.gson.Gson
import com.landador.me.about.AboutActivity
import com.miratec.bodystatus.model.ExerciseRecord
import com.miratec.bodystatus.repository.ExerciseRecordRepository
import com.miratec.landador.AppHost
import com.miratec.landador.mmkv.DefaultMMKVManager
import com.miratec.landador.record.R
import com.miratec.landador.util.TimeUtil
import com.miratec.module.ui.home.DiaryEditDialog
import com.miratec.module.ui.home.DiaryFragment
import com.miratec.module.ui.home.DiaryViewModel
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration
import java.util.Calendar
import java.util.Collections

/**
 * The Record tab (mood diary): DiaryFragment hosted in a Hilt activity of the app, its calendar,
 * day view, exercise card and editor, on Room and the stand-in server. Users 1000 and 1002 have one
 * entry in the server's history, on this week's Sunday (1000's without text); user 1001 starts
 * empty; user 1003's Sunday is kept in the zone it registered in. (Each test signs
 * in its own user: the MMKV stand-in keeps a user's once-only sync flag between tests.)
 */
@RunWith(RobolectricTestRunner::class)
class DiaryTest {

    /**
     * State shared by all tests of the class, computed once when the class loads.
     */
    companion object {
        /**
         * Stays 0 until startServer runs; open hands it to the app.
         */
        private var port = 0
        /**
         * The server callback appends lines here while a test counts them, so the list is
         * synchronized.
         */
        private val serverLog: MutableList<String> = Collections.synchronizedList(mutableListOf())
        /**
         * Milliseconds in one day, used to step from sunday to each day and to index a cell as
         * (millis - sunday) / day.
         */
        private val day = 86_400_000L
        private val today = TimeUtil.getDateBeginTimeInMillis(System.currentTimeMillis())
        /**
         * DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so on a Wednesday (4) this is today -
         * 3 * day; on a Sunday it equals today, which is why some tests skip their second tap
         * then.
         */
        private val sunday = today - (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1) * day
        /** User 1003 registered in this zone, far from the phone's; the server keeps its days there. */
        private val registerZone = listOf("Pacific/Kiritimati", "Pacific/Pago_Pago").first { it != java.util.TimeZone.getDefault().id }

        /**
         * Runs once, before any test, so every test sees the same users and history.
         */
        @BeforeClass
        @JvmStatic
        fun startServer() {
            val store = File.createTempFile("diary-store", ".json")
            // Users 1000 and 1002 get timestamp and createTime in seconds at sunday; detail is an
            // escaped JSON string whose text suffix adds custom only for 1002. User 1003's
            // timestamp is sunday's calendar date in the phone's zone, taken at midnight in
            // registerZone: the same date at a different instant.
            val history = listOf(1000 to "", 1002 to """,\"custom\":\"sunny walk\"""").joinToString(",") { (user, text) ->
                """{"userId":$user,"familyMemberId":$user,"type":"EMOTIONS","timestamp":${sunday / 1000},""" +
                    """"createTime":${sunday / 1000},"detail":"{\"inheritedTypes\":17$text}"}"""
            } + """,{"userId":1003,"familyMemberId":1003,"type":"EMOTIONS","timeZone":""" +
                cn.belvatix.be.model.TimeZone.fromString(registerZone).value + ""","timestamp":""" +
                java.time.Instant.ofEpochMilli(sunday).atZone(java.time.ZoneId.systemDefault()).toLocalDate().atStartOfDay(java.time.ZoneId.of(registerZone)).toEpochSecond() +
                ""","detail":"{\"inheritedTypes\":17}"}"""
            // Each user's password is key-<id>, the value open passes to setEncrypt.
            store.writeText("""{"users":{"1000":{"id":1000,"password":"key-1000"},"1001":{"id":1001,"password":"key-1001"},"1002":{"id":1002,"password":"key-1002"},"1003":{"id":1003,"password":"key-1003"}},""" +
                """"bodyStatus":[$history]}""")
            // Every request line the server logs lands in serverLog; the returned port is kept for
            // open.
            port = AppHost.startServer(store) { serverLog += it }
        }
    }

    /**
     * Set by open; every helper below needs open to have run first.
     */
    private lateinit var fragment: DiaryFragment
    /**
     * Looked up on each use; the provider returns the fragment's cached instance, so this is the
     * same ViewModel the screen observes.
     */
    private val vm get() = ViewModelProvider(fragment)[DiaryViewModel::class.java]

    /** Signs [userId] in and opens the diary screen; waits for the first sync to end. */
    private fun open(userId: Int, zone: String = java.util.TimeZone.getDefault().id) {
        // Must come before any request, including the first sync the fragment starts.
        AppHost.pointAppAt(port)
        // The user record the app reads, with id, selfMemberId and registerTimezone; zone defaults
        // to the phone's.
        DefaultMMKVManager.INSTANCE.put("user_info",
            """{"id":$userId,"selfMemberId":$userId,"registerTimezone":"$zone"}""")
        // Id and key match this user's entry in the server's store.
        RetrofitManager.setUserId("$userId")
        RetrofitManager.setEncrypt("key-$userId")
        // setup drives the activity to resumed, so the fragment added below gets a view at once.
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        // The Record tab as Main asks for it.
        fragment = ARouter.getInstance().build("/record/RecordFragment").navigation() as DiaryFragment
        // commitNow attaches synchronously, so vm and views exist before the wait.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The first sync sets bodyStatusLoaded; the extra 300 ms lets the calendar and day view
        // bind.
        idleUntil { vm.bodyStatusLoaded.value == true }
        idle(300)
    }

    /**
     * Advances the main looper's clock by millis and runs every task that falls due.
     */
    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Polls for up to 15 s of wall clock: each round advances the looper 50 ms, then sleeps 20 ms
     * of real time so network and database threads can finish.
     */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!done() && System.currentTimeMillis() < end) {
            idle(50)
            Thread.sleep(20)
        }
        // Checked once more after the loop, so a timeout fails the test here.
        assertTrue("timed out", done())
    }

    private fun <T : View> view(id: Int): T = fragment.requireView().v(id)

    /**
     * The !! fails the test at once when the id is missing from this view.
     */
    private fun <T : View> View.v(id: Int): T = findViewById<T>(id)!!

    /** The week page in view: its seven day labels and dots, Sunday first. */
    private fun week(): List<Pair<TextView, View>> {
        val rv = view<RecyclerView>(R.id.rv_calendar)
        // Adapter position Int.MAX_VALUE - 1 is the current week's page; it must be laid out, or
        // the holder is null.
        val page = rv.findViewHolderForAdapterPosition(Int.MAX_VALUE - 1)!!.itemView
        // Sunday first, matching the index taken from sunday.
        return listOf(R.id.tv_sun to R.id.dot_sun, R.id.tv_1 to R.id.dot_1, R.id.tv_2 to R.id.dot_2,
            R.id.tv_3 to R.id.dot_3, R.id.tv_4 to R.id.dot_4, R.id.tv_5 to R.id.dot_5, R.id.tv_6 to R.id.dot_6)
            .map { (tv, dot) -> page.v<TextView>(tv) to page.v<View>(dot) }
    }

    private fun tapDay(millis: Long) {
        // Index is whole days since sunday (a Wednesday gives 3), so only days of the current week
        // can be tapped.
        week()[((millis - sunday) / day).toInt()].first.performClick()
        idle(300)
    }

    /**
     * Reads Room's EMOTIONS rows for the user directly, bypassing the screen.
     */
    private fun rows(userId: Int) = runBlocking {
        vm.bodyStatusRepository.getAllBodyStatusModel(BodyStatus.StatusType.EMOTIONS, userId)
    }

    @Test
    fun job1_weekCalendar_sundayFirst_futureDisabled_todayMarked_dotsOnceDownloaded_monthTitle_textlessDayEdits() {
        open(1000)
        // No day tapped yet: the first download's entries have their dots.
        val days = week()
        // Starts at sunday and moves one day per cell below.
        val cal = Calendar.getInstance().apply { timeInMillis = sunday }
        days.forEachIndexed { i, (tv, dot) ->
            assertEquals(cal.get(Calendar.DAY_OF_MONTH).toString(), tv.text.toString())
            // A day is enabled only when it is not after today.
            assertEquals("day $i enabled", cal.timeInMillis <= today, tv.isEnabled)
            assertEquals("day $i selected", cal.timeInMillis == today, tv.isSelected)
            // only Sunday carries the downloaded entry
            assertEquals("day $i dot", if (i == 0) View.VISIBLE else View.GONE, dot.visibility)
            cal.add(Calendar.DAY_OF_MONTH, 1)
        }
        assertEquals("Write a diary", view<TextView>(R.id.tv_record).text.toString())
        val names = view<android.view.ViewGroup>(R.id.ll_week_names)
        // shortWeekdays leaves element 0 unused and puts Sunday at 1, hence drop(1).
        assertEquals(java.text.DateFormatSymbols.getInstance().shortWeekdays.drop(1),
            (0 until 7).map { (names.getChildAt(it) as TextView).text.toString() })
        val title = view<TextView>(R.id.tv_top_title)
        assertEquals(com.miratec.landador.util.time.TimeUtil.getMonthNameWhole(today), title.text.toString())
        // Sunday's entry has emotions and no text: it shows, opens in the editor and saves.
        tapDay(sunday)
        assertEquals(View.GONE, view<View>(R.id.tv_log_text).visibility)
        // The stored inheritedTypes 17 holds two flags, so two icons.
        assertEquals(2, view<RecyclerView>(R.id.rv_log_icon).adapter!!.itemCount)
        openEditor().requireView().v<View>(R.id.tv_save).performClick()
        idleUntil { vm.saveRecord.value == true }
        // Paging back five weeks moves the title to that week's month.
        val rv = view<RecyclerView>(R.id.rv_calendar)
        // Int.MAX_VALUE - 6 is five pages before the current one; 3000 ms lets the smooth scroll
        // settle.
        rv.smoothScrollToPosition(Int.MAX_VALUE - 6)
        idle(3000)
        // Five weeks back is 35 days before sunday.
        assertEquals(com.miratec.landador.util.time.TimeUtil.getMonthNameWhole(sunday - 35 * day), title.text.toString())
    }

    @Test
    fun job2_tappingADayShowsItsEmotionsAndText_orTheEmptyState() {
        open(1002)
        tapDay(sunday)
        assertEquals(View.GONE, view<View>(R.id.ll_empty).visibility)
        assertEquals("sunny walk", view<TextView>(R.id.tv_log_text).text.toString())
        // 17 = HAPPY (1) + SAD (16)
        assertEquals(listOf(Emotions.InheritedEmotionType.HAPPY.value, Emotions.InheritedEmotionType.SAD.value),
            vm.selectDayEmotionList.value!!.map { it.type })
        assertEquals(2, view<RecyclerView>(R.id.rv_log_icon).adapter!!.itemCount)
        // When today is Sunday the second tap would hit the same day.
        if (today != sunday) {
            tapDay(today)
            assertEquals(View.VISIBLE, view<View>(R.id.ll_empty).visibility)
            assertEquals(View.GONE, view<View>(R.id.tv_log_text).visibility)
        }
    }

    @Test
    fun job3_daysExerciseShowsMinutesSecondsAndSqueezes() {
        // User 1001 has no diary history, so only exercise data shows.
        open(1001)
        // exerciseRepo is private, so it is read by reflection.
        val field = DiaryViewModel::class.java.getDeclaredField("exerciseRepo").apply { isAccessible = true }
        val repo = field.get(vm) as ExerciseRecordRepository
        val now = System.currentTimeMillis()
        runBlocking {
            // Two records today: 100 s with 12 squeezes, and 25 s with 3.
            repo.insertExerciseRecord(ExerciseRecord(1001, "s1", 100, 12, now, now), false)
            repo.insertExerciseRecord(ExerciseRecord(1001, "s2", 25, 3, now, now), true)
        }
        tapDay(today)
        // 100 + 25 = 125 seconds in total.
        idleUntil { vm.recordSecond.value == 125 }
        // 125 s is 2 min 5 s, shown as 02:05; squeezes sum 12 + 3 = 15.
        assertEquals("02:05", view<TextView>(R.id.tv_time).text.toString())
        assertEquals("15", view<TextView>(R.id.tv_squeeze_count).text.toString())
        // Only the record inserted with false comes back from this query.
        assertEquals("s1", runBlocking { repo.getUserExerciseRecord(1001) }.single().sessionIds)
        if (today != sunday) {
            tapDay(sunday)
            // No exercise on sunday, so the total drops back to 0.
            idleUntil { vm.recordSecond.value == 0 }
            assertEquals("00:00", view<TextView>(R.id.tv_time).text.toString())
        }
    }

    private fun openEditor(): DiaryEditDialog {
        view<View>(R.id.tv_record).performClick()
        idle(300)
        // single fails if no dialog or more than one is added.
        return fragment.childFragmentManager.fragments.filterIsInstance<DiaryEditDialog>().single { it.isAdded }
    }

    @Test
    fun job4_writingAndEditingTheDaysEntry_oneUnsentRowPerUserTypeAndDay() {
        open(1001)
        tapDay(today)
        var dialog = openEditor()
        val save = dialog.requireView().v<View>(R.id.tv_save)
        // No emotion chosen yet, so saving is off.
        assertFalse(save.isEnabled)
        val emotions = dialog.requireView().v<RecyclerView>(R.id.rv_emotions)
        // Nine emotions; job5 also cycles through nine flags with 1 shl (i % 9).
        assertEquals(9, emotions.adapter!!.itemCount)
        dialog.requireView().v<EditText>(R.id.et_diary).setText("   ")
        // Text of spaces alone does not enable saving.
        assertFalse(save.isEnabled)
        for (position in listOf(0, 2)) {
            // Scrolls first so the holder for that position exists before its click.
            emotions.scrollToPosition(position)
            idle(100)
            emotions.findViewHolderForAdapterPosition(position)!!.itemView.v<View>(R.id.rl_box).performClick()
            idle(100)
        }
        assertTrue(save.isEnabled)
        // Saved with only spaces as text: the entry has no text.
        save.performClick()
        idleUntil { vm.saveRecord.value == true }
        val row = rows(1001).single()
        // Stored in seconds at today's day start.
        assertEquals(today / 1000, row.timestamp.toLong())
        assertFalse(row.isUploaded)
        val saved = Gson().fromJson(row.detail, Emotions::class.java)
        // HAPPY (1) + FRISKY (4)
        assertEquals(5, saved.inheritedTypes)
        assertEquals(null, saved.custom)
        assertEquals(View.GONE, view<View>(R.id.tv_log_text).visibility)
        // The calendar's dot follows at once, once the editor has closed.
        idle(300)
        // today's cell, found by its offset from sunday.
        assertEquals(View.VISIBLE, week()[((today - sunday) / day).toInt()].second.visibility)

        // The text-less day opens in the editor again (the record button drops a tap within 600 ms
        // of the last, by the wall clock); editing it keeps one row.
        Thread.sleep(600)
        dialog = openEditor()
        // The day already has emotions, so save starts enabled.
        assertTrue(dialog.requireView().v<View>(R.id.tv_save).isEnabled)
        dialog.requireView().v<EditText>(R.id.et_diary).setText("long swim")
        // long swim has 9 characters of the 500 allowed.
        assertEquals("9/500", dialog.requireView().v<TextView>(R.id.tv_diary_number).text.toString())
        dialog.requireView().v<View>(R.id.tv_save).performClick()
        // saveRecord is already true from the first save, so a fixed idle is used instead of
        // idleUntil.
        idle(500)
        // Editing replaced the row rather than adding one.
        val edited = rows(1001).single()
        assertEquals("long swim", Gson().fromJson(edited.detail, Emotions::class.java).custom)
        assertEquals(5, Gson().fromJson(edited.detail, Emotions::class.java).inheritedTypes)
        assertEquals("long swim", view<TextView>(R.id.tv_log_text).text.toString())
    }

    @Test
    fun rules_oneRowPerUserTypeDay_dayBoundsIncludeTheDayStart() = runBlocking {
        open(1001)
        val repo = vm.bodyStatusRepository
        // morning is 1 h and evening 20 h after today's start: two writes on the same day.
        val morning = today + 3_600_000
        val evening = today + 20 * 3_600_000
        repo.addBodyStatus(1001, 1001, BodyStatus.StatusType.EMOTIONS, Emotions().apply { inheritedTypes = 1 }, Emotions::class.java, morning)
        repo.addBodyStatus(1001, 1001, BodyStatus.StatusType.EMOTIONS, Emotions().apply { inheritedTypes = 2 }, Emotions::class.java, evening)
        repo.addBodyStatus(1002, 1002, BodyStatus.StatusType.EMOTIONS, Emotions().apply { inheritedTypes = 4 }, Emotions::class.java, evening)
        repo.addBodyStatus(1001, 1001, BodyStatus.StatusType.EMOTIONS, Emotions().apply { inheritedTypes = 8 }, Emotions::class.java, today - day)
        // The two same-day writes share one row; the day before adds the second.
        assertEquals(2, rows(1001).size)
        assertEquals(1, rows(1002).size)
        // A lookup at morning finds the day's row, which holds the later value 2.
        assertEquals(2, repo.getBodyStatusByDay(BodyStatus.StatusType.EMOTIONS, Emotions::class.java, morning, 1001)!!.inheritedTypes)
        val start = (today / 1000).toInt()
        // The range starts exactly at the day start and still counts today's row.
        assertEquals(1, repo.getRecordCountByTypeInTimeRange(start, start + 86400, BodyStatus.StatusType.EMOTIONS.value, 1001))
        // Deleting by the evening instant removes the whole day's row, leaving yesterday's.
        repo.deleteBodyStatusByTimestamp(1001, BodyStatus.StatusType.EMOTIONS, evening)
        assertEquals(listOf(((today - day) / 1000).toInt()), rows(1001).map { it.timestamp })
        assertEquals(1, rows(1002).size)
    }

    @Test
    fun job5_newRowsGoUpInBatchesAndAreMarkedSent_historyIsFetchedOncePerUser() {
        open(1001)
        val repo = vm.bodyStatusRepository
        runBlocking {
            for (i in 0 until 60) {
                // 60 entries, one per day going back from today, each with its own text.
                repo.addBodyStatus(1001, 1001, BodyStatus.StatusType.EMOTIONS,
                    Emotions().apply { inheritedTypes = 1 shl (i % 9); custom = "day $i" }, Emotions::class.java, today - i * day)
            }
            // Baseline, so only this upload's PUTs are counted.
            val puts = serverLog.count { it.startsWith("PUT /v1/body_status/1001/1001/report?") }
            repo.uploadBodyStatus(this, java.util.TimeZone.getDefault().id, 1001, 1001)
            val sent = { serverLog.count { it.startsWith("PUT /v1/body_status/1001/1001/report?") } - puts }
            // The server's lines reach the log on a reader thread of their own.
            repeat(100) { if (sent() < 2) Thread.sleep(50) }
            // All 60 rows went up in two PUT requests.
            assertEquals(2, sent())
            assertTrue(rows(1001).all { it.isUploaded })
            assertEquals(60, rows(1001).size)
            // Today's entry edited and sent again: the server keeps the newest upload only.
            repo.addBodyStatus(1001, 1001, BodyStatus.StatusType.EMOTIONS, Emotions().apply { custom = "day 0 again" },
                Emotions::class.java, today)
            // Sends today's replaced row again, so the server holds the edited text.
            repo.uploadBodyStatus(this, java.util.TimeZone.getDefault().id, 1001, 1001)

            // Fetched once: a second sync for this user leaves local rows alone.
            repo.addBodyStatus(1001, 1001, BodyStatus.StatusType.EMOTIONS, Emotions().apply { custom = "later" },
                Emotions::class.java, today + day)
            // Baseline for GETs, to show the sync below sends none.
            val gets = serverLog.count { it.startsWith("GET /v1/body_status/1001/") }
            repo.syncAllData(BodyStatus.StatusType.EMOTIONS, System.currentTimeMillis(), 1001, 1001)
            assertEquals(gets, serverLog.count { it.startsWith("GET /v1/body_status/1001/") })
            // 60 rows plus tomorrow's new one; today's edit replaced its row.
            assertEquals(61, rows(1001).size)
        }
        // With the once-per-user flag cleared, the fetch replaces uploaded rows with what the server
        // kept; the row still waiting to go up stays.
        fragment.userBindingRepository.saveState("key_bodystatus_sync_all", false)
        // With the flag cleared, this sync fetches from the server again.
        runBlocking { repo.syncAllData(BodyStatus.StatusType.EMOTIONS, System.currentTimeMillis(), 1001, 1001) }
        val fetched = rows(1001)
        assertEquals(61, fetched.size)
        // Only tomorrow's row was never uploaded, so it is the one left unsent.
        assertEquals(listOf((today + day) / 1000), fetched.filter { !it.isUploaded }.map { it.timestamp.toLong() })
        val first = fetched.single { it.timestamp.toLong() == today / 1000 }
        // Today's row carries the text from the second upload.
        assertEquals("day 0 again", Gson().fromJson(first.detail, Emotions::class.java).custom)
    }

    @Test
    fun job5_aDayFetchedFromTheRegisterZoneAndEditedGoesBackOnItsDay() {
        // Registers 1003 in the far zone that the server used for its stored day.
        open(1003, registerZone)
        val repo = vm.bodyStatusRepository
        // The fetched entry, stored at midnight in registerZone, lands on sunday's start in the
        // phone's zone.
        assertEquals(listOf(sunday / 1000), rows(1003).map { it.timestamp.toLong() })
        runBlocking {
            repo.addBodyStatus(1003, 1003, BodyStatus.StatusType.EMOTIONS, Emotions().apply { custom = "edited" },
                Emotions::class.java, sunday)
            // Uploaded with registerZone, so the server can map the edit back to that day.
            repo.uploadBodyStatus(this, registerZone, 1003, 1003)
        }
        // Fetched again, the day holds the edit: the upload replaced the server's entry for that day.
        fragment.userBindingRepository.saveState("key_bodystatus_sync_all", false)
        runBlocking { repo.syncAllData(BodyStatus.StatusType.EMOTIONS, System.currentTimeMillis(), 1003, 1003) }
        // One row, holding the edit: the upload replaced the server's entry for that day.
        assertEquals("edited", Gson().fromJson(rows(1003).single().detail, Emotions::class.java).custom)
    }
}
