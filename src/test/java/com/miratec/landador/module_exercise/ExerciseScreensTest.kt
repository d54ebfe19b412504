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
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The exercise screens, driven as a user would, with the stand-in trainer. */
@RunWith(RobolectricTestRunner::class)
class ExerciseScreensTest {

    private lateinit var trainer: TrainerStandIn

    @Before
    fun setUp() {
        AppHost.installProviders()
        // A signed-in user: the device binding is kept per user.
        DefaultMMKVManager.INSTANCE.put("user_info", """{"id":7}""")
        // BlinkyManager is a process singleton; each test has a fresh application.
        BlinkyManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        trainer = TrainerStandIn(script = listOf(0, 45, 258, 120))
    }

    @After
    fun tearDown() = BindDeviceConnectWatcher.stopWatcher()

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Nordic's BleManager waits on a java.util.Timer (real time), so real time passes too. */
    private fun idleUntil(maxMs: Long = 3000, done: () -> Boolean) {
        repeat((maxMs / 20).toInt()) {
            if (done()) return
            Thread.sleep(20)
            idle(20)
        }
    }

    private fun nextStarted(): String? =
        shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

    @Test
    fun scanScreenFindsTheTrainerBindsItAndOpensTheUseGuide() {
        val scan = Robolectric.buildActivity(BluetoothScanActivity::class.java).setup()
        val activity: BluetoothScanActivity = scan.get()
        assertTrue(AppHost.texts(activity).contains(activity.getString(R.string.bt_searing)))
        trainer.advertise()
        idleUntil { activity.deviceRepo.getBindDeviceInfo().isNullOrEmpty().not() }
        assertEquals(trainer.address, activity.deviceRepo.getBindDeviceInfo())
        assertTrue(AppHost.texts(activity).contains(activity.getString(R.string.bt_succeed)))
        idle(1100)
        assertEquals(DeviceUseGuideActivity::class.java.name, nextStarted())
        assertTrue(activity.isFinishing)
    }
}
