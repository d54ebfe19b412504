package com.miratec.landador.lib_ble

import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.os.Looper
import com.miratec.base.BaseApplication
import com.miratec.landador.lib_ble.viewmodel.BleViewModel
import com.miratec.landador.module_exercise.bluetooth_device.BindDeviceConnectWatcher
import no.nordicsemi.android.ble.livedata.state.ConnectionState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The app's BLE side (BleViewModel over BlinkyManager) against the stand-in trainer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApplication::class)
class BleTrainerTest {

    private lateinit var trainer: TrainerStandIn
    private lateinit var vm: BleViewModel

    @Before
    fun setUp() {
        // BlinkyManager is a process singleton; each test has a fresh application.
        BlinkyManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Script values 0, 45, 258, 65535 (the largest UINT16) and 120, sent one every 100 ms once
        // streaming starts.
        trainer = TrainerStandIn(script = listOf(0, 45, 258, 65535, 120))
        vm = BleViewModel()
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Nordic's BleManager waits on a java.util.Timer (real time) before service discovery. */
    private fun awaitReady() {
        // Up to 150 rounds of 20 ms sleep plus 20 ms looper time, about 3 s; it returns early on
        // READY and never fails itself, so callers assert the state.
        repeat(150) {
            if (vm.connectionState.value?.state == ConnectionState.State.READY) return
            Thread.sleep(20)
            idle(20)
        }
    }

    private fun scanAndConnect() {
        // The scan starts first, so the advertisement below reaches the running scan's callback
        // rather than only the shadow's kept results.
        vm.startScan()
        trainer.advertise()
        idle(600)
        // single() throws if the scan listed no device or more than one.
        vm.connect(vm.devices.value!!.single())
        awaitReady()
    }

    @Test
    fun scanListsOnlyTheTrainerAndConnectsToReady() {
        // Another advertiser without the filter service is not listed.
        val other = TrainerStandIn.adapter().getRemoteDevice("12:34:56:78:9A:BC")
        // This record carries no filter service, so only the scan filter can keep the other device
        // out of the list.
        val record = ScanRecord::class.java.getMethod("parseFromBytes", ByteArray::class.java)
            .invoke(null, byteArrayOf(2, 1, 6)) as ScanRecord
        shadowOf(TrainerStandIn.adapter().bluetoothLeScanner)
            .addScanResult(ScanResult(other, 0x11, 1, 0, 0xff, 127, -40, 0, record, 0))
        // Advertised before startScan, so the scan picks it up from the results the shadow scanner
        // keeps.
        trainer.advertise()
        vm.startScan()
        idle(600)
        val found = vm.devices.value!!
        assertEquals(listOf(trainer.address), found.map { it.address })
        assertEquals(TrainerStandIn.NAME, found[0].name)

        vm.connect(found[0])
        awaitReady()
        assertEquals(ConnectionState.State.READY, vm.connectionState.value!!.state)
        assertTrue(vm.isConnectedDevice())
    }

    @Test
    fun aTrainerBelowMinus80DbmIsNotListed() {
        // An RSSI of -81 is one step below the -80 limit; the list stays null, not an empty list.
        trainer.advertise(rssi = -81)
        vm.startScan()
        idle(600)
        assertNull(vm.devices.value)
    }

    @Test
    fun batteryQueryGivesThePercentageOfTheReportedVoltage() {
        trainer.millivolts = 3950
        scanAndConnect()
        vm.sendCommand(3) // as BaseExerciseActivity does on READY
        idle(200)
        assertEquals(80, vm.powerValueLiveData.value)
    }

    @Test
    fun pressureStreamsFromStartUntilStop() {
        scanAndConnect()
        val seen = mutableListOf<Int>()
        vm.squeezeValueLiveData.observeForever { seen += it }
        vm.startUploadData()
        // Values arrive after 100, 200 and 300 ms, so 350 ms gives exactly the first three.
        idle(350)
        assertEquals(listOf(0, 45, 258), seen)
        vm.stopUploadData()
        // Streaming stops at once and each posted task checks the flag first, so a whole second
        // adds nothing.
        idle(1000)
        assertEquals(listOf(0, 45, 258), seen)
        vm.startUploadData()
        idle(1000)
        // A restart streams the script again from its first value, and all five fit into 1000 ms.
        assertEquals(listOf(0, 45, 258, 0, 45, 258, 65535, 120), seen)
    }

    @Test
    fun vibrationFollowsHoldAndRelax() {
        scanAndConnect()
        vm.startVibrator()
        idle(100)
        assertEquals(100, trainer.vibration)
        vm.stopVibrator()
        idle(100)
        assertNull(trainer.vibration)
        // 0c 64 is the start-relax command with intensity 0x64 = 100, which is why vibration read
        // 100; 0e is the stop.
        assertEquals(listOf("0c64", "0e"), trainer.commands.map { b -> b.joinToString("") { "%02x".format(it) } })
    }

    @Test
    fun aLinkLostForFiveSecondsAfterReadyRaisesTheInterrupt() {
        scanAndConnect()
        BindDeviceConnectWatcher.startWatcher()
        try {
            trainer.dropLink()
            // At 4900 ms after the drop the five seconds have not passed; the next 200 ms cross
            // them.
            idle(4900)
            assertFalse(BindDeviceConnectWatcher.isNeedShowInterrupt)
            idle(200)
            // No screen is in the foreground here, so it waits for the app to become visible.
            assertTrue(BindDeviceConnectWatcher.isNeedShowInterrupt)
        } finally {
            BindDeviceConnectWatcher.stopWatcher()
        }
    }
}
