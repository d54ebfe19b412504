/*
 * Drives the exercise module's screens under Robolectric as a user would, with TrainerStandIn
 * answering over BLE through BlinkyManager: scan and bind, guides, squeeze assessment, hardware
 * and software sessions, pause, battery, unpair, QR codes, the home card and the well-done page.
 * setUp moves MMKV to the test's data folder, pauses the Choreographer, signs in user 7, clears
 * the BlinkyManager singleton and grants Bluetooth and location permissions. Time advances with
 * idle on the main looper; idleUntil also sleeps in real time for BLE timers. Started activities
 * are read from Robolectric's queue and built by hand when a test enters them.
 */
package com.miratec.landador.module_exercise

import android.Manifest
import android.app.Activity
import android.os.Looper
import com.miratec.landador.AppHost
import com.miratec.landador.lib_ble.BlinkyManager
import com.miratec.landador.mmkv.DefaultMMKVManager
import com.miratec.landador.lib_ble.TrainerStandIn
import com.miratec.landador.module_exercise.bluetooth_device.BindDeviceConnectWatcher
import com.miratec.landador.module_exercise.bluetooth_device.guide.DeviceUseGuideActivity
import com.miratec.landador.module_exercise.bluetooth_device.scan.BluetoothScanActivity
import android.content.Intent
import android.os.SystemClock
import com.miratec.landador.module_exercise.bluetooth_device.BluetoothDeviceInfoActivity
import com.miratec.landador.module_exercise.bluetooth_device.info.LowBatteryDialog
import com.miratec.landador.module_exercise.bluetooth_device.info.SqueezeDataEmptyDialog
import android.widget.TextView
import com.miratec.landador.module_exercise.pause.ExercisePauseActivity
import com.miratec.landador.module_exercise.welldone.WellDoneActivity
import android.view.MotionEvent
import android.view.View
import com.miratec.landador.lib_ble.viewmodel.BleViewModel
import com.miratec.landador.module_exercise.dialog.SqueezeFinishDialog
import no.nordicsemi.android.ble.livedata.state.ConnectionState
import android.net.Uri
import android.provider.MediaStore
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import com.miratec.landador.main.LoggedIn
import com.miratec.landador.module_exercise.bluetooth_device.BluetoothConnectInterruptActivity
import com.miratec.landador.module_exercise.bluetooth_device.SqueezeAssessmentDialog
import com.miratec.landador.module_exercise.bluetooth_device.guide.DeviceConnectGuideActivity
import com.miratec.landador.module_exercise.bluetooth_device.scan.BluetoothConnectFailDialog
import com.miratec.landador.module_exercise.barcode.ScanFailedDialog
import com.miratec.landador.module_exercise.dialog.CommonDialog
import com.miratec.landador.module_exercise.dialog.ExerciseLimitDialog
import com.youth.banner.Banner
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.miratec.bodystatus.model.ExerciseRecord
import com.miratec.bodystatus.repository.ExerciseRecordRepository
import com.miratec.landador.ui.dialog.simple.BottomListDialog
import com.miratec.user.LandadorExerciseInfo
import kotlinx.coroutines.runBlocking
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** The exercise screens, driven as a user would, with the stand-in trainer. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ExerciseScreensTest {

    private lateinit var trainer: TrainerStandIn

    @Before
    fun setUp() {
        AppHost.installProviders()
        // androidx.startup ran MMKV's initializer once in this JVM: the stores move to this test's data folder.
        com.tencent.mmkv.MMKV.initialize(RuntimeEnvironment.getApplication())
        // Frames wait for the clock (a running animation would otherwise move the clock on).
        ShadowChoreographer.setPaused(true)
        // A signed-in user: the device binding is kept per user.
        DefaultMMKVManager.INSTANCE.put("user_info", """{"id":7}""")
        // BlinkyManager is a process singleton; each test has a fresh application.
        BlinkyManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        // The default script of pressure values, replaced in tests that need their own.
        trainer = TrainerStandIn(script = listOf(0, 45, 258, 120))
    }

    @After
    fun tearDown() {
        // The watcher is stopped after every test so a later test is not sent to the interrupt
        // page.
        BindDeviceConnectWatcher.stopWatcher()
        LoggedIn.closeAll()
    }

    /**
     * Advances only the main looper's clock; nothing off the main thread moves.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Nordic's BleManager waits on a java.util.Timer (real time), so real time passes too. */
    private fun idleUntil(maxMs: Long = 3000, done: () -> Boolean) {
        // Up to maxMs / 20 rounds, 150 by default, each 20 ms of real time and 20 ms of looper
        // time; it returns early once done, and returns silently, not failing, if done never
        // holds.
        repeat((maxMs / 20).toInt()) {
            if (done()) return
            Thread.sleep(20)
            idle(20)
        }
    }

    /**
     * Consumes the most recent start from Robolectric's queue; null when none is left.
     */
    private fun nextStarted(): String? =
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

    @Test
    fun scanScreenFindsTheTrainerBindsItAndOpensTheUseGuide() {
        val scan = Robolectric.buildActivity(BluetoothScanActivity::class.java).setup()
        val activity: BluetoothScanActivity = scan.get()
        // On entry the screen shows its searching text before any trainer advertises.
        assertTrue(AppHost.texts(activity).contains(activity.getString(R.string.bt_searing)))
        trainer.advertise()
        idleUntil { activity.deviceRepo.getBindDeviceInfo().isNullOrEmpty().not() }
        // Finding the trainer binds it: its address is saved as the bound device.
        assertEquals(trainer.address, activity.deviceRepo.getBindDeviceInfo())
        assertTrue(AppHost.texts(activity).contains(activity.getString(R.string.bt_succeed)))
        // About a second after success the screen opens the use guide and finishes.
        idle(1100)
        assertEquals(DeviceUseGuideActivity::class.java.name, nextStarted())
        assertTrue(activity.isFinishing)
    }

    /** The trainer, found and connected as the scan screen does (BlinkyManager keeps the link). */
    private fun connectTrainer() {
        // Scan, advertise, wait 600 ms for the device list, connect the only device found, wait
        // for READY, then stop scanning.
        val vm = BleViewModel()
        vm.startScan()
        trainer.advertise()
        idle(600)
        vm.connect(vm.devices.value!!.single())
        idleUntil { vm.connectionState.value?.state == ConnectionState.State.READY }
        vm.stopScan()
    }

    /**
     * Sends a down and an up at (10, 10) with one timestamp through the view's touch handling
     * instead of calling performClick.
     */
    private fun tap(view: View) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10f, 10f, 0))
    }

    @Test
    fun squeezeAssessmentRecordsPeakAndOneSamplePerSecondForSixtySeconds() {
        // Four pressure values a second: squeeze 150 and rest 20 in 5 s phases, one peak of 300.
        trainer = TrainerStandIn(intervalMs = 250, script = List(280) { i -> if (i == 50) 300 else if ((i / 20) % 2 == 0) 150 else 20 })
        connectTrainer()
        val activity = Robolectric.buildActivity(SqueezeAssessmentActivity::class.java).setup().get()
        tap(activity.findViewById<View>(R.id.wv_pressure_value)!!)
        // Three seconds of 3-2-1 plus 500 ms before streaming is checked.
        idle(3500) // 3-2-1
        assertTrue(trainer.streaming)
        repeat(60) { idle(1000) }
        assertFalse(trainer.streaming)
        // The peak over the whole run, 300, is saved as the maximum.
        assertEquals(300, activity.deviceRepo.getMaxSqueezeValue(0))
        val samples = activity.deviceRepo.getSqueezeValueList()
        // One sample a tick; the first tick comes before the first value.
        assertEquals(59, samples.size)
        // Both the squeeze and the rest values were sampled.
        assertTrue(samples.toSet().containsAll(listOf(20, 150)))
        val chart = activity.supportFragmentManager.fragments.single { it is SqueezeFinishDialog }
            .requireView().findViewById<View>(R.id.aa_chart_view)!!
        // The chart's line, drawn as the dialog draws it: high where the saved samples are high.
        val ys = mutableListOf<Float>()
        chart.draw(object : android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1000, 400, android.graphics.Bitmap.Config.ARGB_8888)) {
            override fun drawLine(startX: Float, startY: Float, stopX: Float, stopY: Float, paint: android.graphics.Paint) {
                // Only segments in the line's colour count; the first contributes its start and
                // end, each later one its end, giving one y per sample.
                if (paint.color == android.graphics.Color.parseColor("#FFFF7873")) ys += (if (ys.isEmpty()) listOf(startY, stopY) else listOf(stopY))
            }
        })
        // Canvas y grows downward, so a 150 sample must lie above half the lowest point and a 20
        // sample below it.
        assertEquals(samples.map { it == 150 }, ys.map { it < ys.max() / 2 })
    }

    @Test
    fun hardwareSessionVibratesOnHoldsEndsInWellDoneAndMovesToTheNextSession() {
        connectTrainer()
        val intent = Intent(RuntimeEnvironment.getApplication(), ExerciseActivity::class.java)
            .putExtra("bundle_key_exercise_with_hardware", true)
        val activity = Robolectric.buildActivity(ExerciseActivity::class.java, intent).setup().get()
        // Level 1, session 1 of the course: 5 x (hold 3 s, relax 3 s) = 30 s.
        assertTrue(AppHost.texts(activity).contains("Squeeze 0/5"))
        tap(activity.findViewById<View>(R.id.wv_pressure_value)!!)
        idle(3500) // 3-2-1
        assertTrue(trainer.streaming)
        idle(2000)
        // Two seconds into the first 3 s hold the trainer is asked to vibrate at 100.
        assertEquals(100, trainer.vibration) // holding
        repeat(30) { idle(1000) }
        // After the 30 s session vibration is cleared and streaming stops.
        assertEquals(null, trainer.vibration)
        assertFalse(trainer.streaming)
        val wellDone = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(WellDoneActivity::class.java.name, wellDone.component!!.className)
        // The course position moves to session 2 as WellDone opens.
        assertEquals(2, activity.userBindingRepo.getIntState("currentSession", 0))
        val done = Robolectric.buildActivity(WellDoneActivity::class.java, wellDone).setup().get()
        idle(500)
        // The well-done page shows the 5 squeezes and 30 seconds of the session.
        assertTrue(AppHost.texts(done).toString(), AppHost.texts(done).any { it.contains("5") && it.contains("30") })
    }

    @Test
    fun pauseStopsTheSessionAndPlayResumesIt() {
        connectTrainer()
        val intent = Intent(RuntimeEnvironment.getApplication(), ExerciseActivity::class.java)
            .putExtra("bundle_key_exercise_with_hardware", true)
        val activity = Robolectric.buildActivity(ExerciseActivity::class.java, intent).setup().get()
        val time = { activity.findViewById<TextView>(R.id.tv_exercise_course_time)!!.text.toString() }
        tap(activity.findViewById<View>(R.id.wv_pressure_value)!!)
        // 3.5 s of countdown, then 5 s into the session before pause is pressed.
        idle(3500 + 5000)
        activity.findViewById<View>(R.id.iv_exercise_pause_btn)!!.performClick()
        idle(100)
        val pausedAt = time()
        assertEquals(null, trainer.vibration)
        idle(3000)
        // Three more seconds leave the time text unchanged while paused.
        assertEquals(pausedAt, time())

        val pauseIntent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ExercisePauseActivity::class.java.name, pauseIntent.component!!.className)
        val pause = Robolectric.buildActivity(ExercisePauseActivity::class.java, pauseIntent).setup().get()
        assertTrue(AppHost.texts(pause).contains(ExerciseHelper().formatLevelTitle(1, 1)))
        pause.findViewById<View>(R.id.iv_pause_page_play)!!.performClick()
        assertTrue(pause.isFinishing)
        // Play finishes the pause page with result 1000; passing that to the session resumes it.
        assertEquals(1000, shadowOf(pause).resultCode)
        shadowOf(activity).receiveResult(pauseIntent, 1000, null)
        // Resuming counts 3-2-1 again, so 3.5 s plus 2 s before the clock is checked to have
        // moved.
        idle(3500 + 2000) // 3-2-1, then two seconds more
        assertTrue(trainer.streaming)
        assertTrue(time() != pausedAt)
    }

    @Test
    fun deviceInfoShowsTheBatteryOfTheConnectedTrainerAndWarnsWhenLow() {
        trainer.millivolts = 3950
        connectTrainer()
        val info = Robolectric.buildActivity(BluetoothDeviceInfoActivity::class.java).setup().get()
        idleUntil { BlinkyManager.getInstance().powerValueLiveData.value != null }
        // At 3950 mV the screen shows 80% and no low-battery dialog.
        assertTrue(AppHost.texts(info).toString(), AppHost.texts(info).contains("80%"))
        assertTrue(info.supportFragmentManager.fragments.none { it is LowBatteryDialog })

        trainer.millivolts = 3400
        BlinkyManager.getInstance().queryBatteryValue()
        // At 3400 mV a new query gives 5%, which shows the low-battery dialog.
        idleUntil { BlinkyManager.getInstance().powerValueLiveData.value == 5 }
        idle(100)
        assertTrue(AppHost.texts(info).contains("5%"))
        assertTrue(info.supportFragmentManager.fragments.any { it is LowBatteryDialog })

        // No assessment yet: the device's data says so.
        info.findViewById<View>(R.id.layout_device_data)!!.performClick()
        idle(100)
        val empty = info.supportFragmentManager.fragments.single { it is SqueezeDataEmptyDialog }.requireView()
        assertEquals(listOf("No squeeze data yet", "You have not done a squeeze assessment with your trainer yet."),
            listOf(R.id.tv_title, R.id.tv_content).map { empty.findViewById<TextView>(it)!!.text.toString() })
    }

    /** A PNG of a QR code holding [text], as a photo in the album would be. */
    private fun qrImage(text: String): Uri {
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300)
        val image = java.awt.image.BufferedImage(300, 300, java.awt.image.BufferedImage.TYPE_INT_RGB)
        // Each module true in the QR matrix becomes a black pixel, every other one white.
        for (x in 0 until 300) for (y in 0 until 300) image.setRGB(x, y, if (matrix[x, y]) 0 else 0xffffff)
        val file = java.io.File.createTempFile("qrcode", ".png").apply { deleteOnExit() }
        javax.imageio.ImageIO.write(image, "png", file)
        return Uri.fromFile(file)
    }

    @Test
    fun qrCodeFromTheAlbumOpensTheConnectGuideOnlyForTheBindLinkAndTheCameraOpensTheScanScreen() {
        LoggedIn.guest()
        val main = LoggedIn.openMain().get()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.CAMERA)
        val home = main.supportFragmentManager.fragments.single { it is ExerciseFragment } as ExerciseFragment
        // Lets the picker start, then checks and returns the ACTION_PICK_IMAGES intent Main
        // started for result.
        val pickImage = {
            idle(100)
            val pick = shadowOf(main).nextStartedActivityForResult
            assertEquals(MediaStore.ACTION_PICK_IMAGES, pick.intent.action)
            pick.intent
        }
        home.takeAlbum()
        // A QR code holding some other link ends in the scan-failed dialog.
        shadowOf(main).receiveResult(pickImage(), Activity.RESULT_OK, Intent().setData(qrImage("https://example.org/other")))
        LoggedIn.waitFor { main.supportFragmentManager.fragments.any { it is ScanFailedDialog } }
        // Retry opens the album again.
        val failed = main.supportFragmentManager.fragments.first { it is ScanFailedDialog } as ScanFailedDialog
        assertEquals(listOf("Scan failed", "No trainer's QR code was found."),
            listOf(R.id.tv_title, R.id.tv_content).map { failed.requireView().findViewById<TextView>(it)!!.text.toString() })
        failed.requireView().findViewById<View>(R.id.retry)!!.performClick()
        // The bind link opens the connect guide with source "NewPair".
        shadowOf(main).receiveResult(pickImage(), Activity.RESULT_OK, Intent().setData(qrImage("bmk://device/goToBindPage?sn=1")))
        val started = mutableListOf<Intent>()
        // Drains every start into started, since reading the queue consumes it, then looks up the
        // first of the named class.
        val opened = { name: String ->
            started += generateSequence { shadowOf(app).nextStartedActivity }
            started.firstOrNull { it.component?.className == name }
        }
        LoggedIn.waitFor { opened(DeviceConnectGuideActivity::class.java.name) != null }
        assertEquals("NewPair", opened(DeviceConnectGuideActivity::class.java.name)!!.getStringExtra("bundle_key_source"))

        home.startScan()
        idle(100)
        // The camera is a separate class also named BluetoothScanActivity, in the barcode package;
        // it is built from its intent and stays open a second later.
        val camera = opened(com.miratec.landador.module_exercise.barcode.BluetoothScanActivity::class.java.name)!!
        val capture = Robolectric.buildActivity(com.miratec.landador.module_exercise.barcode.BluetoothScanActivity::class.java, camera).setup()
        idle(1000)
        assertFalse(capture.get().isFinishing)
        // Takes the capture activity through pause, stop and destroy, which closeAll in tearDown
        // would not reach for this hand-built activity.
        capture.pause().stop().destroy()
    }

    @Test
    fun theGuidesPageAsTheirButtonsSayAndLeadToTheScanAndTheAssessment() {
        val app = RuntimeEnvironment.getApplication()
        val connect = Robolectric.buildActivity(DeviceConnectGuideActivity::class.java,
            Intent(app, DeviceConnectGuideActivity::class.java).putExtra("bundle_key_source", "NewPair")).setup().get()
        val banner = connect.findViewById<Banner<*, *>>(R.id.banner)!!
        val desc = { connect.findViewById<TextView>(R.id.tv_desc)!!.text.toString() }
        assertTrue(desc().contains("Lilac II"))
        val first = desc()
        // Moving the banner to index 2 changes the description; back then steps one page to index
        // 1.
        banner.currentItem = 2 // swiped to the last page
        idle(500)
        assertTrue(desc() != first)
        connect.findViewById<View>(R.id.iv_back)!!.performClick()
        idle(500)
        assertEquals(1, banner.currentItem)
        // The action button starts the scan screen, passing on the "NewPair" source, and finishes
        // the guide.
        connect.findViewById<View>(R.id.tv_action)!!.performClick()
        val scan = shadowOf(app).nextStartedActivity
        assertEquals(BluetoothScanActivity::class.java.name, scan.component!!.className)
        assertEquals("NewPair", scan.getStringExtra("bundle_key_source"))
        assertTrue(connect.isFinishing)

        val use = Robolectric.buildActivity(DeviceUseGuideActivity::class.java).setup().get()
        val action = use.findViewById<TextView>(R.id.tv_action)!!
        // Two Next taps, each followed by 650 ms of real time, reach the last page, where the
        // button says finish.
        repeat(2) {
            assertEquals(use.getString(R.string.common_next), action.text.toString())
            action.performClick()
            Thread.sleep(650) // the button takes one tap per 600 ms of real time
            idle(100)
        }
        assertEquals(use.getString(R.string.guide_finish), action.text.toString())
        // The guide counts as completed once its last page is reached, before finish is tapped.
        assertTrue(use.deviceRepo.hasCompleteUserGuide())
        action.performClick()
        idle(100)
        // The guide was new on entry, so it ends by offering the squeeze assessment.
        assertTrue(use.supportFragmentManager.fragments.any { it is SqueezeAssessmentDialog })
    }

    @Test
    fun withNoTrainerTheScanScreenOffersRetryAfterFifteenSeconds() {
        val activity = Robolectric.buildActivity(BluetoothScanActivity::class.java).setup().get()
        // Nothing at 14.8 s; by 15.2 s the connect-fail dialog is shown while the screen stays
        // open.
        idle(14_800)
        assertTrue(activity.supportFragmentManager.fragments.none { it is BluetoothConnectFailDialog })
        idle(400)
        assertTrue(activity.supportFragmentManager.fragments.any { it is BluetoothConnectFailDialog })
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aLinkLostForFiveSecondsOpensTheInterruptPageWhoseLaterReachesTheAssessment() {
        connectTrainer()
        BindDeviceConnectWatcher.startWatcher()
        val assessment = Robolectric.buildActivity(SqueezeAssessmentActivity::class.java).setup().get()
        val app = RuntimeEnvironment.getApplication()
        trainer.dropLink()
        // Waits for the link to leave READY before the 5 s count is measured.
        idleUntil { BlinkyManager.getInstance().state.value?.state != ConnectionState.State.READY }
        idle(4800)
        // Drains every start so each check sees only starts made since the last one.
        val started = { generateSequence { shadowOf(app).nextStartedActivity }.toList() }
        // 4.8 s after the drop the interrupt page has not opened; 0.4 s later exactly one has.
        assertTrue(started().none { it.component!!.className == BluetoothConnectInterruptActivity::class.java.name })
        idle(400)
        val interrupt = started().single { it.component!!.className == BluetoothConnectInterruptActivity::class.java.name }
        val page = Robolectric.buildActivity(BluetoothConnectInterruptActivity::class.java, interrupt).setup().get()
        page.findViewById<View>(R.id.later)!!.performClick()
        idle(100)
        assertTrue(page.isFinishing)
        // The assessment hears "later" and asks whether to end.
        assertTrue(assessment.supportFragmentManager.fragments.any { it is CommonDialog })
    }

    @Test
    fun unpairClearsTheBoundTrainerAndResetsTheCoursePosition() {
        connectTrainer()
        val info = Robolectric.buildActivity(BluetoothDeviceInfoActivity::class.java).setup().get()
        info.deviceRepo.saveBindDeviceInfo(trainer.address)
        // A level above 1 so the reset below can be seen.
        info.userBindingRepo.saveState("currentLevel", 3 as Int?)
        info.findViewById<View>(R.id.tv_unpair)!!.performClick()
        idle(100)
        val dialog = info.supportFragmentManager.fragments.first { it is com.miratec.landador.module_exercise.bluetooth_device.info.UnpairConfirmDialog }
        // Confirming unbinds the trainer, disconnects it, sets currentLevel back to 1 and finishes
        // the page.
        dialog.requireView().findViewById<View>(R.id.confirm)!!.performClick()
        idleUntil { BlinkyManager.getInstance().state.value?.state == ConnectionState.State.DISCONNECTED }
        assertFalse(info.deviceRepo.hasBindDevice())
        assertEquals(1, info.userBindingRepo.getIntState("currentLevel", 0))
        assertEquals(ConnectionState.State.DISCONNECTED, BlinkyManager.getInstance().state.value?.state)
        assertTrue(info.isFinishing)
    }

    @Test
    fun theLastSessionOfLevelOneStaysClosedToAnUnpaidUserWithoutATrainerAndOpensOnceOneIsBound() {
        val app = RuntimeEnvironment.getApplication()
        val course = ExerciseHelper().getChooseCourse(app)!!
        // Level 1's sessions are numbered from 1, so the count of level index 0 is its last
        // session.
        val lastOfLevelOne = ExerciseHelper().getSessions(course, 0).size
        // One activity supplies the repositories to save level 1 at its last session; a second is
        // built so it reads that state at creation.
        val open = {
            val activity = Robolectric.buildActivity(ExerciseActivity::class.java).setup().get()
            activity.userBindingRepo.saveState("currentLevel", 1 as Int?)
            activity.userBindingRepo.saveState("currentSession", lastOfLevelOne as Int?)
            Robolectric.buildActivity(ExerciseActivity::class.java).setup().get()
        }
        val closed = open()
        closed.findViewById<View>(R.id.tv_exercise_next)!!.performClick()
        idle(100)
        // With no trainer bound, next shows the limit dialog and the position stays unchanged.
        assertTrue(closed.supportFragmentManager.fragments.any { it is ExerciseLimitDialog })
        assertEquals(1, closed.userBindingRepo.getIntState("currentLevel", 0))
        assertEquals(lastOfLevelOne, closed.userBindingRepo.getIntState("currentSession", 0))

        closed.deviceRepo.saveBindDeviceInfo(trainer.address)
        val bound = open()
        bound.findViewById<View>(R.id.tv_exercise_next)!!.performClick()
        idle(100)
        assertTrue(bound.supportFragmentManager.fragments.none { it is ExerciseLimitDialog })
        // With a bound trainer, next moves on to session 1 of level 2.
        assertEquals(2, bound.userBindingRepo.getIntState("currentLevel", 0))
        assertEquals(1, bound.userBindingRepo.getIntState("currentSession", 0))
    }

    /** The app's Room store of exercise records, as a screen's view model holds it. */
    private fun records(vm: Any) =
        vm.javaClass.getDeclaredField("exerciseRepo").apply { isAccessible = true }.get(vm) as ExerciseRecordRepository

    /** [sessions] sessions finished [daysAgo] days ago, stored as a finished session stores each. */
    private fun finished(repo: ExerciseRecordRepository, userId: Int, daysAgo: Int, sessions: Int) = runBlocking {
        // Milliseconds: daysAgo whole days before now; each record has session id "1", "2" and so
        // on, 30 s and 5 squeezes.
        val time = System.currentTimeMillis() - daysAgo * 24L * 3600 * 1000
        repeat(sessions) { repo.insertExerciseRecord(ExerciseRecord(userId, "${it + 1}", 30, 5, time, time), false) }
    }

    /** The first activity started since the last look whose class is [type]. */
    private fun started(type: Class<*>): Intent? =
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .firstOrNull { it.component?.className == type.name }

    @Test
    fun exerciseHomeShowsDaysAndGoalFromTheRecordsTheTrainerStateAndPicksTheWorkout() {
        val user = LoggedIn.guest()
        LandadorExerciseInfo.saveExerciseGoal(4)
        val controller = LoggedIn.openMain()
        val main = controller.get()
        val home = main.supportFragmentManager.fragments.single { it is ExerciseFragment } as ExerciseFragment
        val repo = records(ViewModelProvider(home)[ExerciseFragmentViewModel::class.java])
        // Three sessions today, two on each of the two days before, one the day before those.
        listOf(3, 2, 2, 1).forEachIndexed { daysAgo, sessions -> finished(repo, user.userId, daysAgo, sessions) }
        // Pausing and resuming makes the fragment read the new records.
        controller.pause().resume()
        val view = { id: Int -> home.requireView().findViewById<View>(id)!! }
        val text = { id: Int -> (view(id) as TextView).text.toString() }
        LoggedIn.waitFor { text(R.id.tv_title_daily_progress) == "3 of 4 sessions done today" }
        assertEquals(SimpleDateFormat("EEEE, MMMM dd", Locale.getDefault()).format(Date()).uppercase(), text(R.id.tv_date))
        assertEquals(LandadorExerciseInfo.getCurrentCourseName(), text(R.id.tv_welcome))
        assertEquals("Level 1 · Day 1", text(R.id.tv_course_level))
        assertEquals("4 days of training in total", text(R.id.tv_train_days))
        assertEquals(listOf("1 days", "2 days", "1 days"),
            listOf(R.id.tv_one_session_count, R.id.tv_two_session_count, R.id.tv_three_session_count).map(text))
        val bar = view(R.id.task_progress) as ProgressBar
        assertEquals(3 to 4, bar.progress to bar.max)

        val icon = { shadowOf((view(R.id.iv_bluetooth_state) as ImageView).drawable).createdFromResId }
        val workout = {
            Thread.sleep(650) // the card takes one tap per 600 ms
            view(R.id.layout_workout).performClick()
            idle(100)
        }
        // No trainer: the session without a device.
        assertEquals(R.drawable.exercise_icon_scanning, icon())
        workout()
        // The default true is what the extra would read if missing, so false shows it was set.
        assertFalse(started(ExerciseActivity::class.java)!!.getBooleanExtra("bundle_key_exercise_with_hardware", true))

        // A bound, connected trainer without an assessment: the assessment is offered first.
        connectTrainer()
        // Once the connected trainer is also bound, resume switches the icon to the bluetooth one.
        home.deviceRepo.saveBindDeviceInfo(trainer.address)
        controller.pause().resume()
        assertEquals(R.drawable.exercise_icon_bluetooth, icon())
        workout()
        // No assessment saved: the card offers the assessment dialog and does not start a session.
        val offer = main.supportFragmentManager.fragments.single { it is SqueezeAssessmentDialog }
        assertEquals(null, started(ExerciseActivity::class.java))
        offer.requireView().findViewById<View>(R.id.tv_assessment)!!.performClick()
        idle(100)
        assertTrue(started(SqueezeAssessmentActivity::class.java) != null)

        // With an assessment: the choice, whose first row trains with the trainer.
        home.deviceRepo.saveSqueezeAssessementInfo(200, listOf(150, 20))
        workout()
        val choice = home.childFragmentManager.fragments.single { it is BottomListDialog } as BottomListDialog
        val rows = choice.requireView().findViewById<RecyclerView>(com.miratec.landador.common.R.id.rv_dialog_bottom_list)!!
        // Measured and laid out at 1000 px wide so the RecyclerView creates a holder for row 0.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST))
        rows.layout(0, 0, 1000, rows.measuredHeight)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle(100)
        // The default false is what the extra would read if missing, so true shows it was set.
        assertTrue(started(ExerciseActivity::class.java)!!.getBooleanExtra("bundle_key_exercise_with_hardware", false))

        // The link drops: the icon shows no trainer.
        trainer.dropLink()
        idleUntil { BlinkyManager.getInstance().state.value?.state == ConnectionState.State.DISCONNECTED }
        assertEquals(R.drawable.exercise_icon_nobluetooth, icon())
    }

    /** The colour of [view] at ([x], [y]) dp, as the view draws itself. */
    private fun pixel(view: View, x: Float, y: Float): Int {
        val bitmap = android.graphics.Bitmap.createBitmap(view.width, view.height, android.graphics.Bitmap.Config.ARGB_8888)
        view.draw(android.graphics.Canvas(bitmap))
        val density = view.resources.displayMetrics.density
        // The dp point is turned into pixels with the screen density before reading the bitmap.
        return bitmap.getPixel((x * density).toInt(), (y * density).toInt())
    }

    @Test
    fun softwareSessionFromTheExerciseTabDrawsItsPicturesRunsToTheEndWritesTheDaysRecordAndOpensWellDone() {
        LoggedIn.guest()
        val main = LoggedIn.openMain().get()
        Thread.sleep(650) // the card takes one tap per 600 ms
        main.findViewById<View>(R.id.layout_workout)!!.performClick()
        idle(100)
        val activity = Robolectric.buildActivity(ExerciseActivity::class.java, started(ExerciseActivity::class.java)!!).setup().get()
        val vm = ViewModelProvider(activity)[ExerciseViewModel::class.java]
        // Level 1, session 1 of the course: 5 x (hold 3 s, relax 3 s) = 30 s.
        val session = ExerciseHelper().getSessions(ExerciseHelper().getChooseCourse(activity)!!, 0)[0]
        idle(100)
        val wave = activity.findViewById<View>(R.id.wv_pressure_value)!!
        val color = android.graphics.Color::parseColor
        // The battery's body, and the start button above the middle of the wave view.
        assertEquals(color("#6C61B5"), pixel(activity.findViewById(R.id.pv_power)!!, 1f, 10f))
        // Before the tap, 122 by 78 dp on the wave view is the start button's colour.
        assertEquals(color("#6C61B5"), pixel(wave, 122f, 78f))
        tap(wave)
        idle(1000)
        // Counting down: the inner picture high up, the grass at the bottom.
        assertEquals(color("#D9D5F2"), pixel(wave, 120f, 28f))
        assertEquals(color("#6DBE81"), pixel(wave, 120f, 220f))
        idle(2500) // the rest of 3-2-1
        // 3.5 s of countdown plus 29 s reach the fifth squeeze, but WellDone opens only at the end
        // of the session's 30th second.
        repeat(29) { idle(1000) }
        assertTrue(AppHost.texts(activity).toString(), AppHost.texts(activity).contains("Squeeze 5/5"))
        assertEquals(null, started(WellDoneActivity::class.java))
        idle(1000)
        assertTrue(started(WellDoneActivity::class.java) != null)
        // The record is written asynchronously; wait until the user has one, then expect exactly
        // one.
        idleUntil { runBlocking { records(vm).getUserExerciseRecord(vm.userRepo.userId) }.isNotEmpty() }
        val record = runBlocking { records(vm).getUserExerciseRecord(vm.userRepo.userId) }.single()
        assertEquals(listOf(session.sessionId.toString(), "30", "5"),
            listOf(record.sessionIds, record.exerciseSeconds.toString(), record.squeezeCount.toString()))
    }

    @Test
    fun wellDoneShowsTodaysSessionsAgainstTheDailyGoal() {
        LandadorExerciseInfo.saveExerciseGoal(3)
        // Builds a new well-done page on each call so it reads the records as they are now.
        val progress = {
            val done = Robolectric.buildActivity(WellDoneActivity::class.java).setup().get()
            idle(500)
            done to done.findViewById<TextView>(R.id.tv_well_done_desc)!!.text.toString()
        }
        val (first, none) = progress()
        assertEquals("0% of today's goal done. 3 more sessions to go.", none)
        val vm = ViewModelProvider(first)[com.miratec.landador.module_exercise.welldone.WellDoneViewModel::class.java]
        // For the user of setUp (id 7); yesterday's sessions don't count.
        finished(records(vm), 7, 1, 3)
        finished(records(vm), 7, 0, 2)
        // Two of 3 today: 2 / 3 shown as 66%, with 1 more to go; yesterday's 3 are ignored.
        assertEquals("66% of today's goal done. 1 more sessions to go.", progress().second)
        finished(records(vm), 7, 0, 1)
        // A third session today reaches the goal, and the page shows the finish_all text.
        assertEquals(first.getString(R.string.finish_all), progress().second)
    }
}
