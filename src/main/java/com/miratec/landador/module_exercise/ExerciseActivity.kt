/*
 * Runs one timed exercise session, picked by level and session index from a course, either with a
 * paired Bluetooth device or in software-only mode. initArgument restores the saved indices, and
 * initView loads the course and works out the session's total length. A start click runs a ready
 * countdown and then a per-second countdown whose callback, processCountdown, moves the clock
 * forward, switches between hold and relax through changeModel, and at zero saves the result and
 * moves on through processPlayEnd. Pause, back, stop and Bluetooth disconnect cancel the running
 * jobs but keep currentSecond, so continueExercise can resume from the time left. resetState
 * writes the indices back in the 1-based form that initArgument reads.
 */
package com.miratec.landador.module_exercise

import com.alibaba.android.arouter.facade.annotation.Route
import com.miratec.base.const_.ARouterPath
import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.coroutineScope
import com.miratec.base.const_.InterruptSource
import com.miratec.base.const_.PrimeSource
import com.miratec.landador.ext.go
import com.miratec.landador.module_exercise.bluetooth_device.BindDeviceConnectWatcher
import com.miratec.landador.module_exercise.common.YES_RESPONSE_CODE
import com.miratec.landador.module_exercise.dialog.CommonDialog
import com.miratec.landador.module_exercise.dialog.ExerciseLimitDialog
import com.miratec.landador.module_exercise.entity.CourseModelItem
import com.miratec.landador.module_exercise.entity.Set
import com.miratec.landador.module_exercise.entity.Step
import com.miratec.landador.module_exercise.pause.ExercisePauseActivity
import com.miratec.landador.module_exercise.pause.ExercisePauseParams
import com.miratec.landador.module_exercise.view.ExerciseWaveView
import com.miratec.landador.module_exercise.welldone.WellDoneParams
import com.miratec.landador.ui.dialog.BaseMVVMDialogFragment
import com.miratec.landador.util.ToolBmStyle
import com.miratec.landador.util.countdown
import com.miratec.landador.util.getARouterActivityClass
import com.miratec.landador.util.getBooleanArg
import com.miratec.landador.util.view.click
import com.miratec.user.LandadorExerciseInfo
import com.belvatix.android.tool.ToolApp
import com.belvatix.android.tool.ToolView
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

/**
 * The activity is registered under a router path. The shared timer state it uses (currentSecond,
 * countdown jobs, animator, isRelaxModel) comes from its superclass.
 */
@Route(path = ARouterPath.ExerciseSessionActivity)
@AndroidEntryPoint
class ExerciseActivity : Hilt_ExerciseActivity() {

    /**
     * The stored level and session are 1-based, because resetState saves index + 1, so they are
     * turned back into 0-based indices here. For example, a stored 3 becomes index 2, and a stored
     * 0 stays 0.
     */
    override fun initArgument(intent: Intent?) {
        super.initArgument(intent)
        // A null argument falls back to false, which means software-only mode.
        exerciseWithHardware = getBooleanArg("bundle_key_exercise_with_hardware", false) ?: false
        currentLevel = with(userBindingRepo.getIntState("currentLevel", 0)) {
            if (this > 0) this - 1 else this
        }
        currentSession = with(userBindingRepo.getIntState("currentSession", 0)) {
            if (this > 0) this - 1 else this
        }
    }

    private val exerciseHelper by lazy { ExerciseHelper() }
    private val squeezeHelper by lazy { SqueezeAssessmentHelper() }

    /**
     * This field is set in initView, which can finish before assigning it, so onDestroy checks
     * isInitialized before reading it.
     */
    private lateinit var chooseCourse: CourseModelItem
    private var currentLevel = 0
    private var currentSession = 0

    /**
     * 当前时长
     */
    private var currentTotalTime = 0

    /**
     * 是否与蓝牙设备配对，使用蓝牙设备完成训练
     */
    private var exerciseWithHardware = false

    /**
     * 当前Session的统计次数
     */
    private var squeezeCount = 0

    /**
     * This is the index into the current set's steps. It cycles back to 0 after the last step.
     */
    private var currentStepIndex = 0
    private lateinit var currentStep: Step
    /**
     * relaxSecond and holdSecond count the seconds elapsed in the current relax or hold phase, and
     * changeModel compares them with the step's limits.
     */
    private var relaxSecond = 0
    private var holdSecond = 0

    /**
     * This launcher is registered in initData. Its callback decides whether the session resumes
     * after the pause screen.
     */
    private lateinit var pauseLaunch: ActivityResultLauncher<Intent>

    private val exerciseViewModel by viewModels<ExerciseViewModel>()

    /**
     * The value is read once and used as the divisor that scales raw squeeze readings to a
     * fraction for the wave view.
     */
    private val maxSqueezeValue by lazy { deviceRepo.getMaxSqueezeValue() }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Without a chosen course the activity closes, and the return skips building views that
        // need chooseCourse.
        chooseCourse = exerciseHelper.getChooseCourse(this) ?: let {
            finish()
            return
        }
        showTopView()
        showBottomView(currentSessionSet())
    }

    override fun showTitleBar(savedInstanceState: Bundle?) {
        super.showTitleBar(savedInstanceState)
        binding.tvExerciseTitle.text = LandadorExerciseInfo.getCurrentCourseName()
    }

    override fun initListener(savedInstanceState: Bundle?) {
        super.initListener(savedInstanceState)
        // Tapping the wave view starts the session.
        binding.wvPressureValue.setClickCallback {
            processStartClick()
        }
        binding.tvExerciseNext.click {
            processSwitchNext()
        }
        binding.tvExerciseLast.click {
            preExercise()
        }
        binding.ivExercisePauseBtn.click {
            processPauseBtn()
        }
        binding.toolbarExercise.setNavigationOnClickListener {
            processBackNav()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        pauseLaunch =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Any result code other than these two leaves the session paused.
                when (it.resultCode) {
                    ExercisePauseActivity.PLAY_RESULT_CODE -> {
                        continueExercise()
                    }
                    ExercisePauseActivity.SWITCH_SOFT_RESULT_CODE -> {
                        // Switching to software mode here lasts for the rest of this activity. The
                        // resumed countdown then animates the wave instead of driving the
                        // vibrator.
                        exerciseWithHardware = false
                        continueExercise()
                    }
                }
            }
    }

    override fun processSqueezeData(value: Int) {
        // The reading is scaled to the range set by the device maximum. For example, a value of
        // 300 with a maximum of 600 sets the baseline to 0.5.
        binding.wvPressureValue.setBaseLine(value.toFloat() / maxSqueezeValue.toFloat())
    }

    override fun processStartClick() {
        // In hardware mode without a connection, the interrupt screen opens and nothing starts.
        if (notConnectDevice() && exerciseWithHardware) {
            go("/exercise/bluetooth/ConnectInterrupt") {
                it.putString("bundle_key_source", InterruptSource.DuringExercise.name)
            }
        } else {
            // The flag is set again so that leaving before completion reports an unfinished play
            // event from onDestroy.
            needSendPlayVideoEvent = true
            startExercise()
            binding.ivExercisePauseBtn.visibility = View.VISIBLE
        }
    }

    override fun bleDisconnected() {
        // Only hardware sessions react to a disconnect. The countdown and progress updates stop,
        // and the pause screen opens only while the wave view is in the Initial state that
        // startExercise sets.
        if (exerciseWithHardware) {
            countdownJob?.cancel()
            progressAnimator?.removeAllUpdateListeners()
            if (binding.wvPressureValue.viewState == ExerciseWaveView.State.Initial) {
                jumpPauseActivity()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // onStop sets this flag. The exercise resumes here only when the whole app went to the
        // background after the session started. When the pause screen covered this activity, the flag stays true, and the
        // pause result resumes the exercise instead.
        if (!appOnForeground && binding.wvPressureValue.viewState != ExerciseWaveView.State.UnStart) {
            continueExercise()
        }
    }

    override fun onStop() {
        super.onStop()
        // The foreground state is recorded before pausing, and onResume uses it to tell an
        // app-wide background from another screen covering this one.
        appOnForeground = ToolApp.isAppOnForeground(this)
        showPauseView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // needSendPlayVideoEvent is cleared by jumpWellDone, so a completed session is not
        // reported twice. Here the event is sent with its completion flag false.
        if (needSendPlayVideoEvent && ::chooseCourse.isInitialized) {
            exerciseHelper.sendPlayVideoEvent(
                currentLevel + 1,
                currentSecond + 1,
                currentSessionSet().sessionId,
                (currentSession + 1).toString(),
                false,
                exerciseWithHardware,
                deviceRepo.hasBindDevice()
            )
        }
    }

    override fun onBackPressed() {
        processBackNav()
    }

    private fun processBackNav() {
        // Before the session starts, back simply closes the screen. After that it pauses and asks
        // for confirmation.
        if (binding.wvPressureValue.viewState == ExerciseWaveView.State.UnStart) {
            finish()
        } else {
            showPlayCancelDialog()
        }
    }

    private fun showPlayCancelDialog() {
        // Interrupt watching stays paused while the dialog is open. Only the continue choice turns
        // it back on, because the other choice closes the activity.
        BindDeviceConnectWatcher.pauseInterruptWatcher()
        showPauseView()
        showEndTipsDialog()
    }

    private fun showEndTipsDialog() {
        CommonDialog().setTitleText(getString(R.string.playing_end_title))
            .setSubText(getEndSubContent())
            .setNoBtnText(getString(R.string.common_end))
            .setYesBtnText(getString(R.string.common_continue))
            .showForResult(supportFragmentManager) { _, resultCode, _ ->
                if (resultCode == YES_RESPONSE_CODE) {
                    continueExercise()
                    BindDeviceConnectWatcher.resumeInterruptWatcher()
                } else {
                    insertPortionExerciseRecord()
                    finish()
                }
            }
    }

    private fun getEndSubContent(): Spannable {
        // The text shows the seconds left. For example, 120 total and 45 elapsed give "75".
        return ToolBmStyle.getSpannableString(this, getString(R.string.playing_end_content, (currentTotalTime - currentSecond).toString()))
    }

    private fun jumpPauseActivity() {
        // The pause screen is resolved by router path and started through pauseLaunch, so its
        // result code decides whether the session resumes.
        getARouterActivityClass("/exercise/ExercisePauseActivity") {
            val intent = Intent(this, it.destination)
            intent.putExtra("exercisePauseParamKey", ExercisePauseParams().apply {
                source = ExercisePauseActivity.FROM_EXERCISE_PAGE
                title = exerciseHelper.formatLevelTitle(currentLevel + 1, currentSession + 1)
                leftTime = currentTotalTime - currentSecond
                isWithHardware = exerciseWithHardware
            })
            pauseLaunch.launch(intent)
        }
    }

    /**
     * 点击下一组，判断有没有权限
     */
    private fun processSwitchNext() {
        // The limit dialog appears only when skipping past the last session of level 0 as a user
        // who is neither prime nor has a bound device. Every other case advances.
        if (currentSession >= exerciseHelper.getSessions(chooseCourse, currentLevel).size - 1) {
            if (currentLevel == 0) {
                if (notContinue()) {
                    showPauseView()
                    showExerciseLimitDialog()
                } else {
                    next()
                }
            } else {
                next()
            }
        } else {
            next()
        }
    }

    private fun notContinue(): Boolean {
        // This is true only when the user has neither prime status nor a bound device.
        return !exerciseViewModel.userRepo.isPrime() && !deviceRepo.hasBindDevice()
    }

    private fun showExerciseLimitDialog() {
        ExerciseLimitDialog().showForResult(supportFragmentManager) { _, resultCode, _ ->
            if (resultCode == YES_RESPONSE_CODE) {
                exerciseViewModel.goToPrimePage(PrimeSource.SwitchExercise, this)
            } else if (binding.wvPressureValue.viewState != ExerciseWaveView.State.UnStart) {
                continueExercise()
            }
        }
    }

    private fun processPauseBtn() {
        // This also cancels a ready countdown in progress and stops the vibrator in either mode
        // before opening the pause screen.
        countdownJob?.cancel()
        readyCountdownJob?.cancel()
        progressAnimator?.removeAllUpdateListeners()
        bleViewModel.stopVibrator()
        jumpPauseActivity()
    }

    private fun continueExercise() {
        // The remaining time is captured before the ready countdown. For example, 120 total with
        // 45 elapsed resumes with 75 seconds, and the same processCountdown callback keeps
        // counting currentSecond up.
        val leftTime = currentTotalTime - currentSecond
        readyCountDown {
            continueExercise(leftTime, processCountdown())
        }
    }

    /**
     * 回到上一节，已是第一节时回到上一档的最后一节
     */
    private fun preExercise() {
        // Going back from the first session of a level moves to the last set of the previous
        // level. At the very first session the indices stay the same, and resetState just restarts
        // that session.
        if (currentSession > 0) {
            currentSession--
        } else {
            if (currentLevel > 0) {
                currentLevel--
                currentSession = exerciseHelper.getLevel(chooseCourse, currentLevel).sets.size - 1
            }
        }
        resetState()
    }

    private fun startExercise() {
        // The wave view is put in the Initial state before the ready countdown, which is the state
        // bleDisconnected checks.
        binding.wvPressureValue.changeView2Initial()
        readyCountDown {
            if (!exerciseWithHardware) {
                binding.wvPressureValue.autoPlaying(true)
            } else {
                bleViewModel.startVibrator()
            }
            playSqueezeTone(true)
            // Both phase counters start at 0, and isRelaxModel was cleared by resetState, so the
            // first tick counts as hold second 1.
            relaxSecond = 0
            holdSecond = 0
            updateProgressBar(currentTotalTime)
            // This counts down from the full session length. Each tick passes the remaining count
            // to the processCountdown callback.
            countdownJob = lifecycle.coroutineScope.countdown(
                currentTotalTime, processCountdown()
            )
            if (exerciseWithHardware) {
                bleViewModel.startUploadData()
            }
        }
    }

    /**
     * The flag is true while the session can still end unfinished. jumpWellDone clears it.
     */
    private var needSendPlayVideoEvent = true

    private fun insertPortionExerciseRecord() {
        val currentSessionSet = currentSessionSet()
        // The partial record stores the elapsed seconds and the squeezes completed so far, with
        // the trailing flag set to true.
        exerciseViewModel.insertExerciseRecord(
            currentSessionSet.sessionId, currentSecond, squeezeCount, true
        )
    }

    private fun processCountdown(): (Int) -> Unit {
        return {
            // currentSecond counts up while the countdown value it counts down. They meet when it
            // reaches 0 and currentSecond equals currentTotalTime.
            currentSecond++
            updateTime(
                squeezeHelper.formatTimeHour(currentSecond),
                squeezeHelper.formatTimeHour(currentTotalTime)
            )
            changeModel()
            Log.d("Exercise", "倒计时：$it")
            // The title is not refreshed on the final tick, because the session is ending.
            if (it != 0) {
                changeExerciseTitle()
            }
            if (it == 0) {
                bleViewModel.sendCommand(14.toByte())
                // The completion event reports currentSecond - 1, and it is sent before
                // currentSecond is zeroed.
                exerciseHelper.sendPlayVideoEvent(
                    currentLevel + 1,
                    currentSecond - 1,
                    currentSessionSet().sessionId,
                    (currentSession + 1).toString(),
                    true,
                    exerciseWithHardware,
                    deviceRepo.hasBindDevice()
                )
                currentSecond = 0
                // WellDone and the full record are built before processPlayEnd changes the
                // indices, so both describe the session that just finished. The record stores the
                // full duration and steps × repeatCount squeezes.
                jumpWellDone()
                val currentSessionSet = currentSessionSet()
                exerciseViewModel.insertExerciseRecord(
                    currentSessionSet.sessionId,
                    currentTotalTime,
                    currentSessionSet.steps.size * currentSessionSet.repeatCount
                )
                processPlayEnd()
            }
        }
    }

    private fun jumpWellDone() {
        // Clearing the flag stops onDestroy from sending a second, unfinished event after
        // completion.
        needSendPlayVideoEvent = false
        go("/exercise/WellDoneActivity") {
            val currentSessionSet = currentSessionSet()
            val level = exerciseHelper.getLevel(chooseCourse, currentLevel)
            it.putParcelable(
                "wellDoneParams", WellDoneParams(
                    (currentSessionSet.steps.size * currentSessionSet.repeatCount).toString(),
                    currentTotalTime.toString(),
                    level.countPerDay
                )
            )
        }
    }

    /**
     * 放松时间和收缩时间，切换
     */
    private fun changeModel() {
        // Take hold 3 and relax 2. Hold ticks bring holdSecond to 1, 2, 3, and on the 4th tick it
        // switches: holdSecond becomes 0, squeezeCount goes up and relaxSecond becomes 1. After
        // relax second 2, the next tick switches back with holdSecond 1. Each step therefore lasts
        // exactly hold + relax ticks.
        if (isRelaxModel) {
            if (++relaxSecond > currentStep.relax) {
                isRelaxModel = false
                relaxSecond = 0
                if (exerciseWithHardware) {
                    bleViewModel.startVibrator()
                } else {
                    binding.wvPressureValue.autoPlaying(true)
                }
                playSqueezeTone(true)
                holdSecond++
                updateCurrentStep(currentSessionSet())
            }
        } else {
            if (++holdSecond > currentStep.hold) {
                isRelaxModel = true
                holdSecond = 0
                updateSqueezeCount(
                    ++squeezeCount, currentSessionSet().steps.size * currentSessionSet().repeatCount
                )
                relaxSecond++
                playSqueezeTone(false)
                if (!exerciseWithHardware) {
                    binding.wvPressureValue.autoPlaying(false)
                }
            }
        }
        // In hardware mode the vibrator is set on every tick to match the phase, not only when the
        // phase changes.
        if (exerciseWithHardware) {
            if (isRelaxModel) {
                bleViewModel.stopVibrator()
            } else {
                bleViewModel.startVibrator()
            }
        }
    }

    /**
     * 播放结束时判断是否需要继续，不能继续就重置当前节
     */
    private fun processPlayEnd() {
        // After the last set of level 0, a user who is neither prime nor has a bound device gets
        // the same session reset instead of moving on.
        if (currentLevel == 0) {
            if (currentSession == exerciseHelper.getLevel(chooseCourse, currentLevel).sets.size - 1) {
                if (notContinue()) {
                    resetState()
                } else {
                    next()
                }
            } else {
                next()
            }
        } else {
            next()
        }
        // Uploading stops here in hardware mode. resetState, reached through next or directly,
        // also stops it.
        if (exerciseWithHardware) {
            bleViewModel.stopUploadData()
        }
    }

    /**
     * 切换到下一节或下一档
     */
    private fun next() {
        // At the last session of the last level neither index changes, and resetState sets that
        // session up to be played again.
        if (currentSession < exerciseHelper.getSessions(chooseCourse, currentLevel).size - 1) {
            currentSession++
        } else {
            if (currentLevel < chooseCourse.levels.size - 1) {
                currentLevel++
                currentSession = 0
            }
        }
        resetState()
    }

    private fun resetState() {
        // Both countdown jobs are cancelled first, so no stale tick changes the counters after
        // they are zeroed below.
        countdownJob?.cancel()
        readyCountdownJob?.cancel()
        binding.wvPressureValue.resetViewState()
        ToolView.setVisibility(false, binding.tvExerciseModel, binding.ivExercisePauseBtn)
        showTopView()
        squeezeCount = 0
        currentSecond = 0
        currentProgress = 1
        isRelaxModel = false
        progressAnimator?.removeAllUpdateListeners()
        binding.pbPlayingProgress.progress = 0
        showBottomView(currentSessionSet())
        // The indices are saved 1-based, and initArgument subtracts 1 when restoring them.
        userBindingRepo.saveState("currentLevel", currentLevel + 1)
        userBindingRepo.saveState("currentSession", currentSession + 1)
        // The vibrator and uploading stop here regardless of mode.
        bleViewModel.stopVibrator()
        bleViewModel.stopUploadData()
    }

    private fun showPauseView() {
        // Timers stop but the counters are kept, so continueExercise can resume from
        // currentSecond.
        countdownJob?.cancel()
        readyCountdownJob?.cancel()
        progressAnimator?.removeAllUpdateListeners()
        if (exerciseWithHardware) {
            bleViewModel.stopVibrator()
            bleViewModel.stopUploadData()
        }
    }

    private fun currentSessionSet(): Set {
        return exerciseHelper.getCurrentSession(chooseCourse, currentLevel, currentSession)
    }

    private fun showBottomView(currentSessionSet: Set) {
        // Total time is the sum of (relax + hold) × repeatCount over all steps. Steps of 3+2 and
        // 5+5 with repeatCount 2 give (5 + 10) × 2 = 30 seconds and 4 squeezes. The set needs at
        // least one step, because steps[0] is read.
        val totalCount = currentSessionSet.repeatCount
        var totalSeconds = 0
        currentSessionSet.steps.forEach {
            totalSeconds += (it.relax + it.hold) * totalCount
        }
        currentTotalTime = totalSeconds
        currentStepIndex = 0
        currentStep = currentSessionSet.steps[0]
        updateTime("00:00", squeezeHelper.formatTimeHour(currentTotalTime))
        updateSqueezeCount(squeezeCount, totalCount * currentSessionSet.steps.size)
    }

    private fun updateCurrentStep(currentSessionSet: Set) {
        // The steps cycle in order and wrap to 0, so with repeatCount r each step runs r times,
        // interleaved with the others.
        currentStepIndex++
        if (currentStepIndex >= currentSessionSet.steps.size) {
            currentStepIndex = 0
        }
        currentStep = currentSessionSet.steps[currentStepIndex]
    }

    private fun showTopView() {
        // All three views are shown, and then Last and Next are hidden again where they do not
        // apply.
        ToolView.setVisibility(
            true, binding.tvExerciseLast, binding.tvExerciseNext, binding.tvLevelTitle
        )
        ToolView.setVisibility(
            currentSession != 0 || currentLevel != 0, binding.tvExerciseLast
        )
        ToolView.setVisibility(
            !isLast(), binding.tvExerciseNext
        )
        binding.tvLevelTitle.text = exerciseHelper.formatLevelTitle(
            currentLevel + 1, currentSession + 1
        )
    }

    /**
     * 是否最后一个session
     */
    private fun isLast(): Boolean {
        val size = exerciseHelper.getSessions(chooseCourse, currentLevel).size
        // A session counts as last only when it is the final session of the final level.
        if (currentSession >= size - 1) {
            return currentLevel >= chooseCourse.levels.size - 1
        }
        return false
    }

    private fun changeExerciseTitle() {
        // The tick that shows the label also makes it visible, since resetState hides it.
        ToolView.setVisibility(true, binding.tvExerciseModel)
        val currentLanguage = resources.configuration.locales[0].language
        val time: String
        val titleText: String
        if (isRelaxModel) {
            // The time left in the phase is limit - elapsed + 1. For example, relax 2 on
            // relaxSecond 1 shows 2, so the first tick of a phase shows its full length.
            time = squeezeHelper.formatTimeMinute(currentStep.relax - relaxSecond + 1)
            // For German and Japanese the time goes on its own line before the label. Other
            // languages put the label first.
            if (currentLanguage == Locale.GERMAN.language || currentLanguage == Locale.JAPAN.language) {
                titleText = "${time}s\n${getString(R.string.level_button_rest)}"
            } else {
                titleText = "${getString(R.string.level_button_rest)} ${time}s"
            }
            // Vibration is cancelled during relax and started through processVibrate during hold.
            vibrator.cancel()
        } else {
            time = squeezeHelper.formatTimeMinute(currentStep.hold - holdSecond + 1)
            if (currentLanguage == Locale.GERMAN.language || currentLanguage == Locale.JAPAN.language) {
                titleText = "${time}s\n${getString(R.string.playing_guide_squeeze)}"
            } else {
                titleText = "${getString(R.string.playing_guide_squeeze)} ${time}s"
            }
            processVibrate()
        }
        binding.tvExerciseModel.text = squeezeHelper.changeCourseTitleStyle(titleText, time)
    }
}
