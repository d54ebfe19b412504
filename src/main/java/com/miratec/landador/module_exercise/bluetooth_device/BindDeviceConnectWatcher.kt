/*
 * Turns Bluetooth connection drops into one "connection interrupted" prompt. An observer on
 * BlinkyManager's state LiveData starts a 5000 ms countdown on the main looper when a connection
 * that was READY drops, and a return to READY cancels it. When the countdown fires it sets
 * isNeedShowInterrupt, and showInterruptWindowIfNeeded opens the interrupt screen only while the
 * app is in the foreground; otherwise the app-visible listener retries later. startWatcher and
 * stopWatcher register and remove both listeners together, and pausing clears the flag and any
 * pending countdown.
 */
package com.miratec.landador.module_exercise.bluetooth_device

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.miratec.landador.lib_ble.BlinkyManager
import com.miratec.landador.util.AppManager
import java.util.concurrent.atomic.AtomicBoolean
import no.nordicsemi.android.ble.livedata.state.ConnectionState

object BindDeviceConnectWatcher {
    /**
     * Guards startWatcher and stopWatcher so repeated calls never register or remove the observers
     * twice.
     */
    private val isObserved = AtomicBoolean(false)
    /**
     * While true, connection drops start no countdown; stopWatcher and pauseInterruptWatcher set
     * it, and startWatcher and resumeInterruptWatcher clear it.
     */
    private val pauseObserver = AtomicBoolean(false)

    /**
     * Stays set while the app is in the background, so the prompt can still appear when the app
     * returns; cleared on READY, on pause, or once the screen is shown.
     */
    var isNeedShowInterrupt = false

    /**
     * Runs timeReach for any message it receives, whatever its what value.
     */
    class CountDownHandler(loop: Looper, private val timeReach: () -> Unit) : Handler(loop) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            timeReach()
        }
    }

    private val connectStateObserver = object : Observer<ConnectionState> {
        // False until the first READY and never reset in this code, so after one READY every later
        // drop counts.
        var lastConnectState = false

        // Fires when the connection stays lost for the delay below
        val handler = CountDownHandler(Looper.getMainLooper()) {
            isNeedShowInterrupt = true
            showInterruptWindowIfNeeded()
        }

        override fun onChanged(t: ConnectionState) {
            t ?: return
            when (t.state) {
                ConnectionState.State.READY -> {
                    lastConnectState = true
                    isNeedShowInterrupt = false
                    // Reconnecting within 5000 ms cancels the queued countdown, so nothing is
                    // shown.
                    handler.removeCallbacksAndMessages(null)
                }

                else -> {
                    // Only counts losses after a READY has been seen, none while paused, and one
                    // countdown for a run of non-ready states.
                    if (lastConnectState && !pauseObserver.get() && !handler.hasMessages(1)) {
                        // Example: READY at 0 s, then a drop at 1 s queues the message; if no
                        // READY arrives by 6 s, the message fires and the prompt is flagged and
                        // shown.
                        handler.sendEmptyMessageDelayed(1, 5000)
                    }
                }
            }
        }

        fun pauseInterrupt() {
            isNeedShowInterrupt = false
            handler.removeCallbacksAndMessages(null)
        }

        fun resumeInterrupt() {}
    }

    private val resumeStateListener = object : AppManager.AppFrontStateListener {
        override fun onAppVisibleStateChanged(isVisible: Boolean) {
            if (isVisible) {
                showInterruptWindowIfNeeded()
            }
        }
    }


    /**
     * The flag is cleared before navigating, so each flagged drop opens the screen at most once.
     */
    fun showInterruptWindowIfNeeded() {
        if (isNeedShowInterrupt && AppManager.isAppAtForeground()) {
            isNeedShowInterrupt = false
            ARouter.getInstance()
                .build("/exercise/bluetooth/ConnectInterrupt")
                .navigation()
        }
    }

    fun startWatcher() {
        if (isObserved.compareAndSet(false, true)) {
            BlinkyManager.getInstance().state.observeForever(connectStateObserver)
            AppManager.addResumeChangeListener(resumeStateListener)
            // On the first start pauseObserver is already false, so this only matters after a
            // stopWatcher, which left the watcher paused.
            resumeInterruptWatcher()
        }
    }

    fun stopWatcher() {
        if (isObserved.compareAndSet(true, false)) {
            BlinkyManager.getInstance().state.removeObserver(connectStateObserver)
            AppManager.removeResumeChangeListener(resumeStateListener)
            pauseInterruptWatcher()
        }
    }

    fun pauseInterruptWatcher() {
        if (pauseObserver.compareAndSet(false, true)) {
            connectStateObserver.pauseInterrupt()
        }
    }

    fun resumeInterruptWatcher() {
        if (pauseObserver.compareAndSet(true, false)) {
            connectStateObserver.resumeInterrupt()
        }
    }
}
