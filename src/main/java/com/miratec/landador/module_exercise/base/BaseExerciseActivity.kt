/*
 * Runs a timed exercise screen driven by a Bluetooth squeeze device. It observes the
 * BleViewModel's connection, scan, battery and squeeze LiveData, and passes squeeze values and
 * disconnects to the subclass through abstract hooks. Subclasses call readyCountDown first, then
 * continueExercise from its finish callback, which starts the main countdown, data upload and
 * progress animation. Persisted sound and vibration toggles fill isMute and isVibrator, which gate
 * every tone and buzz. One MediaPlayer field is shared by all tones, and onStop halts device and
 * local feedback.
 */
package com.miratec.landador.module_exercise.base

import android.animation.ValueAnimator
import android.content.Context
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.View
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import androidx.activity.viewModels
import androidx.lifecycle.coroutineScope
import com.gyf.immersionbar.ImmersionBar
import com.miratec.base.user.UserBindingRepository
import com.miratec.landador.bluetooth.BindDeviceRepo
import com.miratec.landador.lib_ble.viewmodel.BleViewModel
import com.miratec.landador.module_exercise.R
import com.miratec.landador.module_exercise.databinding.BaseActivityExerciseBinding
import com.miratec.landador.module_exercise.dialog.CommonDialog
import com.miratec.landador.util.ToolBmStyle
import com.miratec.landador.util.countdown
import com.miratec.landador.util.view.click
import com.miratec.user.LandadorExerciseInfo
import com.belvatix.android.tool.ToolView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import no.nordicsemi.android.ble.livedata.state.ConnectionState
import javax.inject.Inject
import com.miratec.landador.ui.activity.BaseActivity

@AndroidEntryPoint
abstract class BaseExerciseActivity : Hilt_BaseExerciseActivity<BaseActivityExerciseBinding>() {

    protected val bleViewModel: BleViewModel by viewModels()

    @Inject
    lateinit var deviceRepo: BindDeviceRepo
    @Inject
    lateinit var userBindingRepo: UserBindingRepository

    // 静音模式
    protected var isMute: Boolean = LandadorExerciseInfo.getLandadorExerciseAction()


    companion object {
        // Key under which the vibration toggle is stored in userBindingRepo; a missing value reads
        // as true.
        const val EXERCISE_VIBRATOR_KEY = "exerciseVibratorKey"
    }

    /**
     * Replaced in initView by the stored value; processVibrate buzzes only while this is true.
     */
    private var isVibrator: Boolean = true
    protected var isRelaxModel: Boolean = false
    private var noConnectDialog: CommonDialog? = null

    protected var currentSecond: Int = 0

    /**
     * Start value of the next progress animation, kept current by its update listener, so a new
     * animation resumes from where the last one stopped rather than from zero.
     */
    protected var currentProgress: Int = 1

    protected var appOnForeground=true

    /**
     * On API 31 and above the default vibrator comes from VibratorManager; older releases use
     * VIBRATOR_SERVICE directly.
     */
    protected val vibrator: Vibrator by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
    }

    /**
     * Shared by countdown and squeeze tones; each new tone releases the previous player before
     * creating its own.
     */
    private var mediaPlayer: MediaPlayer? = null
    protected var countdownJob: Job? = null
    protected var readyCountdownJob: Job? = null
    protected var progressAnimator: ValueAnimator? = null

    abstract fun processStartClick()

    /**
     * 断开
     */
    abstract fun bleDisconnected()

    /**
     * 处理蓝牙数据
     */
    abstract fun processSqueezeData(value: Int)

    override fun initView(savedInstanceState: Bundle?) {
        // Keeps the display on for the whole session, since the countdowns and progress bar are
        // timed.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        isVibrator = userBindingRepo.getBooleanState(EXERCISE_VIBRATOR_KEY, true)
        showVibrator()
        showSound()
    }

    override fun showTitleBar(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).titleBar(R.id.toolbar_exercise).init()
    }

    override fun initListener(savedInstanceState: Bundle?) {
        binding.tvExerciseSound.click {
            isMute = !isMute
            LandadorExerciseInfo.saveLandadorExerciseAction(isMute)
            showSound()
        }
        binding.tvExerciseVibrate.click {
            isVibrator = !isVibrator
            showVibrator()
            userBindingRepo.saveState(EXERCISE_VIBRATOR_KEY,isVibrator)
        }
    }

    private fun showVibrator() {
        if (isVibrator) {
            binding.tvExerciseVibrate.setImageResource(R.drawable.ic_exercise_vibrate_mute)
        } else {
            binding.tvExerciseVibrate.setImageResource(R.drawable.ic_exercise_no_viberate)
        }
    }

    protected fun updateTime(currentTime: String, totalTime: String) {
        val text = getString(R.string.count_time, currentTime, totalTime)
        binding.tvExerciseCourseTime.text = ToolBmStyle.getSpannableString(this, text)
    }

    protected fun updateSqueezeCount(step: Int, totalStep: Int) {
        // Clamps the shown count, so step 12 of 10 displays as 10/10.
        val newStep = if (step > totalStep) totalStep else step
        val text = getString(
            R.string.count_squeeze,
            newStep.toString(),
            totalStep.toString()
        )
        binding.tvExerciseCourseStep.text = ToolBmStyle.getSpannableString(this, text)
    }

    protected fun updateProgressBar(second: Int) {
        // A zero or negative length would give the animator no duration, so nothing is started.
        if (second < 1) {
            return
        }
        // Animates from the current progress up to 1000 over the given seconds; from 400 with 30
        // seconds, the remaining 600 units run over 30000 ms.
        progressAnimator = ValueAnimator.ofInt(currentProgress, 1000)
        progressAnimator?.interpolator = LinearInterpolator()
        progressAnimator?.addUpdateListener { animation ->
            val animatedValue = animation.animatedValue as Int
            currentProgress = animatedValue
            binding.pbPlayingProgress.progress = animatedValue
        }
        progressAnimator?.duration = second * 1000L
        progressAnimator?.start()
    }

    protected fun notConnectDevice(): Boolean {
        // Returns false when no connection state has been emitted yet, because a null state is not
        // DISCONNECTED.
        return bleViewModel.connectionState.value?.state == ConnectionState.State.DISCONNECTED
    }

    fun processConnectState(connectState: ConnectionState?) {
        // A null state falls through to the empty else branch.
        when (connectState?.state) {
            ConnectionState.State.INITIALIZING -> noConnectDialog?.dismiss()
            ConnectionState.State.READY -> {
                bleViewModel.sendCommand(3)
            }

            ConnectionState.State.DISCONNECTED -> {
                // Hides the battery row on disconnect, since the last level no longer applies.
                binding.llExerciseDevicePower.visibility = View.GONE
                bleDisconnected()
            }

            else -> {}
        }
    }

    /**
     * Starts the main countdown before cancelling the ready countdown, then starts device upload
     * and the progress bar for the same number of seconds.
     */
    protected fun continueExercise(leftTime: Int, countdownCallback: ((Int) -> Unit)) {
        countdownJob = lifecycle.coroutineScope.countdown(
            total = leftTime,
            countdownCallback
        )
        readyCountdownJob?.cancel()
        bleViewModel.startUploadData()
        updateProgressBar(leftTime)
    }

    /**
     * 准备阶段倒计时
     */
    protected fun readyCountDown(finishCallback: () -> Unit) {
        // Makes the label visible before the countdown writes its text.
        if (binding.tvExerciseModel.visibility != View.VISIBLE) {
            ToolView.setVisibility(true, binding.tvExerciseModel)
        }
        // Callback values 1, 2 and 3 show the texts counting down from three, each with a tick
        // tone; any other value calls finishCallback.
        readyCountdownJob = lifecycle.coroutineScope.countdown(
            total = 3,
            { second ->
                when (second) {
                    1 -> {
                        playCountDownSound()
                        binding.tvExerciseModel.text = getString(R.string.countdown3)
                    }

                    2 -> {
                        playCountDownSound()
                        binding.tvExerciseModel.text = getString(R.string.countdown2)
                    }

                    3 -> {
                        playCountDownSound()
                        binding.tvExerciseModel.text = getString(R.string.countdown1)
                    }

                    else -> {
                        finishCallback()
                    }
                }
            }
        )
    }

    override fun registerObserver(savedInstanceState: Bundle?) {
        bleViewModel.connectionState.observe(this) {
            processConnectState(it)
        }

        bleViewModel.devices.observe(this) {
            // Ignores null or empty scan lists.
            if (it.isNullOrEmpty()) {
                return@observe
            }
            // Compares each scan result's address with the stored bound device; on a match it
            // connects and stops scanning.
            val bindDeviceInfo = deviceRepo.getBindDeviceInfo()
            it.forEach { scannerResult ->
                if (scannerResult.device.address == bindDeviceInfo) {
                    bleViewModel.connect(scannerResult)
                    bleViewModel.stopScan()
                }
            }
        }

        bleViewModel.powerValueLiveData.observe(this) {
            ToolView.setVisibility(true, binding.llExerciseDevicePower)
            // Each battery update shows the row again, even after a disconnect hid it.
            binding.tvDevicePower.text = "${it}%"
            binding.pvPower.setPower(it!!.toFloat())
        }

        bleViewModel.squeezeValueLiveData.observe(this) {
            processSqueezeData(it)
        }
    }

    /**
     * Stops device vibration, data upload and scanning, plus local buzz and sound, whenever the
     * screen leaves view; the countdown jobs live in the lifecycle scope and end only on destroy.
     */
    override fun onStop() {
        super.onStop()
        bleViewModel.stopVibrator()
        bleViewModel.stopUploadData()
        bleViewModel.stopScan()
        vibrator.cancel()
        mediaPlayer?.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.release()
        // Detaches the listener so a running animation no longer writes into the destroyed view.
        progressAnimator?.removeAllUpdateListeners()
    }

    protected fun processVibrate() {
        if (isVibrator) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // One-second buzz at the default amplitude on API 26 and above; older releases use
                // the plain duration call.
                vibrator.vibrate(VibrationEffect.createOneShot(1000, -1))
            } else {
                vibrator.vibrate(1000L)
            }
        } else {
            // With vibration off, any running buzz is cancelled.
            vibrator.cancel()
        }
    }

    private fun showSound() {
        if (isMute) {
            binding.tvExerciseSound.setImageResource(R.drawable.ic_exercise_no_sound)
        } else {
            binding.tvExerciseSound.setImageResource(R.drawable.ic_exercise_sound_mute)
        }
    }

    private fun playCountDownSound() {
        // While muted no player is created, so the previous one stays as it was.
        if (isMute) {
            return
        }
        // Releases the prior tone first, so only one MediaPlayer exists at a time.
        mediaPlayer?.release()
        mediaPlayer = MediaPlayer.create(this, R.raw.sound_count_down)
        mediaPlayer?.start()
    }

    fun playSqueezeTone(isOpen: Boolean) {
        if (isMute) {
            return
        }
        mediaPlayer?.release()
        // isOpen picks the squeeze start tone; false picks the end tone.
        mediaPlayer = if (isOpen) {
            MediaPlayer.create(this, R.raw.sound_squeeze_start)
        } else {
            MediaPlayer.create(this, R.raw.sound_squeeze_end)
        }
        mediaPlayer?.start()
    }

}
