/*
 * Runs a timed grip-squeeze assessment that alternates squeeze and relax phases and records the
 * readings from the connected device. Tapping the wave view starts a ready countdown, and then
 * startAssessment starts a per-second countdown whose callback, from processCountdown, stores
 * samples, switches phases and redraws the title and clock. Stopping, disconnecting, the pause
 * button and back all go through showPauseView, which cancels the timers while keeping
 * currentSecond and relaxTime. continueExercise later restarts the countdown for only the
 * remaining seconds. On the last tick the peak and the sample list are saved and a finish dialog
 * decides where to go next.
 */
package com.miratec.landador.module_exercise

import com.alibaba.android.arouter.facade.annotation.Route
import com.miratec.base.const_.ARouterPath
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.coroutineScope
import com.drake.channel.receiveTag
import com.drake.channel.sendEvent
import com.miratec.base.const_.InterruptSource
import com.miratec.landador.ext.go
import com.miratec.landador.module_exercise.common.NO_RESPONSE_CODE
import com.miratec.landador.module_exercise.common.YES_RESPONSE_CODE
import com.miratec.landador.module_exercise.dialog.CommonDialog
import com.miratec.landador.module_exercise.dialog.SqueezeFinishDialog
import com.miratec.landador.module_exercise.pause.ExercisePauseActivity
import com.miratec.landador.module_exercise.pause.ExercisePauseParams
import com.miratec.landador.module_exercise.view.ExerciseWaveView
import com.miratec.landador.util.countdown
import com.miratec.landador.util.getARouterActivityClass
import com.miratec.landador.util.view.click
import com.belvatix.android.tool.ToolApp
import com.belvatix.android.tool.ToolView
import dagger.hilt.android.AndroidEntryPoint

@Route(path = ARouterPath.ExerciseBluetoothSqueezeAssessment)
@AndroidEntryPoint
class SqueezeAssessmentActivity : Hilt_SqueezeAssessmentActivity() {

    companion object {
        /**
         * Length of each squeeze or relax phase in seconds; the phase flips on the tick where
         * relaxTime passes this value.
         */
        private const val SQUEEZE_SECOND = 5
        /**
         * Total assessment length in seconds; it also caps squeezeValueList and is the base for
         * the remaining-time math in continueExercise.
         */
        private const val SQUEEZE_ASSESSMENT_TIME = 60
    }

    /**
     * Seconds spent in the current phase; after each flip it runs from 1 to SQUEEZE_SECOND.
     */
    private var relaxTime = 0
    /**
     * Peak reading seen so far, used to scale the wave baseline between 0 and 1.
     */
    private var maxSqueezeValue = 0
    private var squeezeValueList = arrayListOf<Int>()
    /**
     * Passed to updateSqueezeCount with a post-increment, so the first entry into a squeeze phase
     * reports 1 and then 2, 3 and so on.
     */
    private var squeezeCount = 1
    /**
     * Latches true once any reading exceeds 30 and is never reset.
     */
    private var isFirstSqueeze = false

    private val squeezeHelper by lazy { SqueezeAssessmentHelper() }

    private lateinit var pauseLaunch: ActivityResultLauncher<Intent>

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Shows 0 of 6 squeezes and a zero clock before the assessment starts.
        updateSqueezeCount(0, 6)
        updateTime("00:00", "01:00")
    }

    override fun initListener(savedInstanceState: Bundle?) {
        super.initListener(savedInstanceState)
        binding.toolbarExercise.setNavigationOnClickListener {
            processBack()
        }
        binding.wvPressureValue.setClickCallback {
            processStartClick()
        }
        binding.ivExercisePauseBtn.click {
            processPauseBtn()
        }
        // The connect-interrupt flow can post this tag, which leads to the same end-or-continue
        // choice as the back button.
        receiveTag("connectInterruptLater") {
            showAssessmentEndTipsDialog()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        pauseLaunch = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Result PLAY_RESULT_CODE from the pause page resumes the assessment and
            // STOP_RESULT_CODE closes it; any other code leaves it paused.
            if (it.resultCode == ExercisePauseActivity.PLAY_RESULT_CODE) {
                continueExercise()
            } else if (it.resultCode == ExercisePauseActivity.STOP_RESULT_CODE) {
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Resumes only when the activity was stopped while the app was not in the foreground, the
        // assessment has started, and seconds remain. A return from the pause page is handled by
        // its result instead.
        if (!appOnForeground &&
            binding.wvPressureValue.viewState != ExerciseWaveView.State.UnStart &&
            currentSecond < SQUEEZE_ASSESSMENT_TIME
        ) {
            continueExercise()
        }
    }

    override fun onStop() {
        super.onStop()
        // Read at stop time so that onResume can tell a return from the background apart from one
        // coming from another screen.
        appOnForeground = ToolApp.isAppOnForeground(this)
        showPauseView()
    }

    override fun processSqueezeData(value: Int) {
        if (value > maxSqueezeValue) {
            maxSqueezeValue = value
        }
        if (value > 30) {
            isFirstSqueeze = true
        }
        // Gated on the latch so the divisor is already above 30. For example, a peak of 80 and a
        // reading of 40 give a baseline of 0.5.
        if (isFirstSqueeze) {
            binding.wvPressureValue.setBaseLine(value / maxSqueezeValue.toFloat())
        }
    }

    override fun bleDisconnected() {
        showPauseView()
        // Before the start there is nothing to pause, so only the timers are cleared.
        if (binding.wvPressureValue.viewState != ExerciseWaveView.State.UnStart) {
            jumpPausePage()
        }
    }

    override fun onBackPressed() {
        processBack()
    }

    override fun processStartClick() {
        // Without a device, the user is sent to the connect-interrupt page tagged with the
        // assessment source rather than starting.
        if (notConnectDevice()) {
            go("/exercise/bluetooth/ConnectInterrupt") {
                it.putString("bundle_key_source", InterruptSource.DuringAssessment.name)
            }
        } else {
            readyCountDown {
                playSqueezeTone(true)
                startAssessment()
                updateProgressBar(SQUEEZE_ASSESSMENT_TIME)
                ToolView.setVisibility(!notConnectDevice(), binding.ivExercisePauseBtn)
            }
        }
    }

    /**
     * Launches through pauseLaunch so that the pause page's result code reaches the handler
     * registered in initData.
     */
    private fun jumpPausePage() {
        getARouterActivityClass("/exercise/ExercisePauseActivity") {
            val intent = Intent(this, it.destination)
            val exercisePauseParams = ExercisePauseParams()
            exercisePauseParams.source = ExercisePauseActivity.FROM_ASSESSMENT_PAGE
            exercisePauseParams.title = binding.tvExerciseTitle.text.toString()
            intent.putExtra("exercisePauseParamKey", exercisePauseParams)
            pauseLaunch.launch(intent)
        }
    }

    private fun processPauseBtn() {
        showPauseView()
        jumpPausePage()
    }

    /**
     * Only stops timers, animation updates and the upload. currentSecond and relaxTime stay as
     * they are so the assessment can resume where it left off.
     */
    private fun showPauseView() {
        countdownJob?.cancel()
        progressAnimator?.removeAllUpdateListeners()
        readyCountdownJob?.cancel()
        bleViewModel.stopUploadData()
    }

    private fun continueExercise() {
        readyCountDown {
            // Paused at second 20, time is 40; the countdown starts from 39, mirroring the start,
            // which passes 59 for 60 seconds, and the progress bar covers 40.
            val time = SQUEEZE_ASSESSMENT_TIME - currentSecond
            countdownJob = lifecycle.coroutineScope.countdown(time - 1, processCountdown())
            bleViewModel.startUploadData()
            updateProgressBar(time)
        }
    }

    private fun startAssessment() {
        binding.wvPressureValue.changeView2Initial()
        // Clears the previous run's samples so that a restart records a fresh list.
        squeezeValueList.clear()
        bleViewModel.sendCommand(16.toByte())
        countdownJob?.cancel()
        readyCountdownJob?.cancel()
        // Starting from 0 means the first flip happens on tick 6, after five full seconds.
        relaxTime = 0
        countdownJob =
            lifecycle.coroutineScope.countdown(SQUEEZE_ASSESSMENT_TIME - 1, processCountdown())
    }

    private fun processCountdown(): (Int) -> Unit {
        return {
            // Takes whatever reading the view model last held, at most once per tick; when no
            // value has arrived, that second adds no sample.
            val squeezeData = bleViewModel.squeezeValueLiveData.value
            if (squeezeData != null) {
                if (squeezeValueList.size < SQUEEZE_ASSESSMENT_TIME) {
                    squeezeValueList.add(squeezeData)
                }
            }
            // Both counters advance before the end check, so the last tick still updates the title
            // and the clock.
            relaxTime++
            currentSecond++
            if (relaxTime > SQUEEZE_SECOND) {
                isRelaxModel = !isRelaxModel
                relaxTime = 1
                playSqueezeTone(!isRelaxModel)
                if (!isRelaxModel) {
                    updateSqueezeCount(squeezeCount++, 6)
                }
            }
            // The countdown value reaching 0 marks the final second. Here the upload stops and the
            // peak and the samples are saved before the dialog appears.
            if (it == 0) {
                bleViewModel.stopUploadData()
                deviceRepo.saveSqueezeAssessementInfo(maxSqueezeValue, squeezeValueList)
                SqueezeFinishDialog().showForResult(supportFragmentManager) { _, result, _ ->
                    if (result == YES_RESPONSE_CODE) {
                        // Users who have finished the guide simply close the screen; others are
                        // sent to the main screen and told to open the exercise tab.
                        if (deviceRepo.hasCompleteUserGuide()) {
                            finish()
                        } else {
                            go("/main/MainActivity")
                            sendEvent("tab_exercise", "goToHomeTab")
                        }
                    }
                }
            }
            changeExerciseTitle(relaxTime)
            val timeStr = squeezeHelper.formatTimeHour(currentSecond)
            val totalTime = squeezeHelper.formatTimeHour(SQUEEZE_ASSESSMENT_TIME)
            updateTime(timeStr, totalTime)
        }
    }

    private fun changeExerciseTitle(relaxTime: Int) {
        // Counts down within a phase: relaxTime 1 gives 5 and relaxTime 5 gives 1.
        val playTime = SQUEEZE_SECOND - relaxTime + 1
        //记录要显示在标题的时间
        val time = squeezeHelper.formatTimeMinute(playTime)
        var title = getString(R.string.playing_guide_squeeze)
            .plus(" ")
            .plus(time)
            .plus("s")
        // Vibration fires on every tick of a squeeze phase and never during rest.
        if (isRelaxModel) {
            title = getString(R.string.level_button_rest)
                .plus(" ")
                .plus(time)
                .plus("s")
        } else {
            processVibrate()
        }
        binding.tvExerciseModel.text = squeezeHelper.changeCourseTitleStyle(title, time)
    }

    private fun processBack() {
        // Before the start, back just closes the screen; after it, back pauses and asks for
        // confirmation.
        if (binding.wvPressureValue.viewState == ExerciseWaveView.State.UnStart) {
            finish()
        } else {
            showPauseView()
            showAssessmentEndTipsDialog()
        }
    }

    private fun showAssessmentEndTipsDialog() {
        CommonDialog()
            .setTitleText(getString(R.string.assess_end_title))
            .setSubText(getString(R.string.assess_end_content))
            .setNoBtnText(getString(R.string.common_end))
            .setYesBtnText(getString(R.string.common_continue))
            .showForResult(supportFragmentManager) { _, result, _ ->
                if (result == NO_RESPONSE_CODE) {
                    if (deviceRepo.hasCompleteUserGuide()) {
                        finish()
                    } else {
                        go("/main/MainActivity")
                        sendEvent("tab_exercise", "goToHomeTab")
                    }
                } else {
                    bleViewModel.startUploadData()
                    continueExercise()
                }
            }
    }
}
