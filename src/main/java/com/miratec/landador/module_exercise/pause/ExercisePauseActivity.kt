/*
 * Shows a pause screen over a blurred capture of the previous activity and reports the user's
 * choice back to the caller through activity result codes. The caller's `ExercisePauseParams`
 * decide the flow: `source` picks the exercise or assessment branch, and `isWithHardware` decides
 * whether a missing Bluetooth connection must be handled first. The play button either resumes the
 * session or asks for a reconnect. The end button pauses the interrupt watcher, shows a confirm
 * dialog, and resumes the watcher once the dialog answers.
 */
package com.miratec.landador.module_exercise.pause

import com.alibaba.android.arouter.facade.annotation.Route
import com.miratec.base.const_.ARouterPath
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.text.Spannable
import android.view.KeyEvent
import android.view.ViewGroup
import androidx.activity.viewModels
import com.drake.channel.receiveTag
import com.drake.channel.sendEvent
import com.miratec.base.const_.InterruptSource
import com.miratec.landador.bluetooth.BindDeviceRepo
import com.miratec.landador.ext.go
import com.miratec.landador.lib_ble.viewmodel.BleViewModel
import com.miratec.landador.module_exercise.R
import com.miratec.landador.module_exercise.bluetooth_device.BindDeviceConnectWatcher
import com.miratec.landador.module_exercise.databinding.ExerciseActivityExercisePauseBinding
import com.miratec.landador.module_exercise.common.NO_RESPONSE_CODE
import com.miratec.landador.module_exercise.dialog.CommonDialog
import com.miratec.landador.module_exercise.dialog.ConnectInterruptDialog
import com.miratec.landador.sensor.SensorsDataManager
import com.miratec.landador.util.AppManager
import com.miratec.landador.util.getJsonParam
import com.miratec.landador.util.ToolBmStyle
import com.miratec.landador.util.view.click
import dagger.hilt.android.AndroidEntryPoint
import jp.wasabeef.blurry.Blurry
import javax.inject.Inject
import com.miratec.landador.ui.activity.BaseActivity

/**
 * The companion's `FROM_EXERCISE_PAGE` and `FROM_ASSESSMENT_PAGE` values select the branch, and
 * its result codes are what the caller receives.
 */
@Route(path = ARouterPath.ExercisePauseActivity)
@AndroidEntryPoint
class ExercisePauseActivity :
    Hilt_ExercisePauseActivity<ExerciseActivityExercisePauseBinding>() {

    /**
     * Parsed once on first access from the JSON extra under `EXERCISE_PAUSE_PARAM_KEY`. It is null
     * when there are no extras, and every use reads it with `?.`.
     */
    private val params: ExercisePauseParams? by lazy {
        intent?.extras?.getJsonParam<ExercisePauseParams>(EXERCISE_PAUSE_PARAM_KEY, ExercisePauseParams::class.java)
    }


    @Inject
    lateinit var deviceRepo: BindDeviceRepo

    private val bleViewModel by viewModels<BleViewModel>()

    override fun initView(savedInstanceState: Bundle?) {
        showBackground()
        binding.wvSqueezeAnimator.changeView2Initial()
        binding.wvSqueezeAnimator.setBaseLine(0.5f)
        binding.tvSqueezeAssesmenTitle.text = params?.title

        // A null `isWithHardware` counts as hardware here. The interrupt route then gets
        // `DuringAssessment`, because only an explicit `true` selects `DuringExercise`.
        if (!bleViewModel.isConnectedDevice() && params?.isWithHardware != false) {
            // go accept the connect device dialog
            go("/exercise/bluetooth/ConnectInterrupt"){
                it.putString(
                   "bundle_key_source",
                    if(params?.isWithHardware == true) InterruptSource.DuringExercise.name
                    else InterruptSource.DuringAssessment.name)

            }


        }

        // 埋点
        if (params?.source == FROM_EXERCISE_PAGE) {
            SensorsDataManager.getInstance().trackViewScreen(binding.root as ViewGroup, "KG_课程暂停页", "KG_课程暂停页")
        } else {
            SensorsDataManager.getInstance().trackViewScreen(binding.root as ViewGroup, "KG_评估暂停页", "KG_评估暂停页")
        }
    }

    /**
     * Blurs the content view of the activity returned by `AppManager.preActivity()` (radius 15,
     * sampling 10) and uses it as this page's background. If that activity is null, the background
     * is left unchanged.
     */
    private fun showBackground() {
        AppManager.preActivity()?.let {
            val bitmap = Blurry.with(this)
                .radius(15)
                .sampling(10)
                .capture(it.window.decorView.findViewById(android.R.id.content))
                .get()

            val drawable = BitmapDrawable(resources, bitmap)
            binding.clSqueezeAssesmentRoot.background = drawable
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        // For a non-exercise source, resuming needs an active connection. Without one, the page
        // stays open and the interrupt route is opened instead.
        binding.ivPausePagePlay.click {
            if (params?.source == FROM_EXERCISE_PAGE) {
                processFromExercise()
            } else {
                if (bleViewModel.isConnectedDevice()) {
                    setResult(PLAY_RESULT_CODE)
                    finish()
                } else {
                    go("/exercise/bluetooth/ConnectInterrupt"){
                        it.putString(
                            "bundle_key_source",
                            InterruptSource.DuringAssessment.name)
                        }
                }
            }
        }

        // The watcher is paused before either dialog appears, and each dialog's callback resumes
        // it.
        binding.ivPausePagePause.click {
            BindDeviceConnectWatcher.pauseInterruptWatcher()
            if (params?.source == FROM_EXERCISE_PAGE) {
                showEndTipsDialog()
            } else {
                showAssessmentEndTipsDialog()
            }
        }
        // Only `FROM_ASSESSMENT_PAGE` reacts to this tag. Every other source ignores it.
        receiveTag("connectInterruptLater") {
            when (params?.source) {
                FROM_ASSESSMENT_PAGE -> showAssessmentEndTipsDialog()
            }
        }

    }

    private fun processFromExercise() {
        // Resuming a hardware exercise needs a connection; without one, only result NO_RESPONSE_CODE from the
        // dialog switches to software mode.
        if (params?.isWithHardware == true && !bleViewModel.isConnectedDevice()) {
            val dialog = ConnectInterruptDialog()
            dialog.showForResult(supportFragmentManager) { requestCode, resultCode, result ->
                if (resultCode == NO_RESPONSE_CODE) {
                    setResult(SWITCH_SOFT_RESULT_CODE)
                    finish()
                }
            }
        } else {
            setResult(PLAY_RESULT_CODE)
            finish()
        }
    }

    /**
     * Both `NO_RESPONSE_CODE` paths finish this page. Whether the user guide is complete decides
     * between returning `STOP_RESULT_CODE` and navigating to the home tab with no result.
     */
    private fun showAssessmentEndTipsDialog() {
        val dialog = CommonDialog()
            .setTitleText(getString(R.string.assess_end_title))
            .setSubText(getString(R.string.assess_end_content))
            .setNoBtnText(getString(R.string.common_end))
            .setYesBtnText(getString(R.string.common_continue))
        dialog.showForResult(supportFragmentManager) { requestCode, resultCode, result ->
            BindDeviceConnectWatcher.resumeInterruptWatcher()
            // Only result code NO_RESPONSE_CODE ends the assessment; any other result leaves this page open.
            if (resultCode == NO_RESPONSE_CODE) {
                if (deviceRepo.hasCompleteUserGuide()) {
                    setResult(STOP_RESULT_CODE)
                } else {
                    go("/main/MainActivity")
                    sendEvent("tab_exercise","goToHomeTab")
                }
                finish()
            }
        }
    }

    /**
     * On `NO_RESPONSE_CODE`, the exercise is left for the main activity's exercise tab and no
     * result code is set. The watcher is resumed afterwards for every result.
     */
    private fun showEndTipsDialog() {
        val dialog = CommonDialog()
            .setTitleText(getString(R.string.playing_end_title))
            .setSubText(getEndSubContent())
            .setNoBtnText(getString(R.string.common_end))
            .setYesBtnText(getString(R.string.common_continue))
        dialog.showForResult(supportFragmentManager) { requestCode, resultCode, result ->
            if (resultCode == NO_RESPONSE_CODE) {
                go("/main/MainActivity")
                sendEvent("tab_exercise","goToHomeTab")
                finish()
            }
            BindDeviceConnectWatcher.resumeInterruptWatcher()
        }
    }

    /**
     * Inserts `leftTime` as text into the `playing_end_content` format string and styles it
     * through `ToolBmStyle`.
     */
    private fun getEndSubContent(): Spannable =
        ToolBmStyle.getSpannableString(this, getString(R.string.playing_end_content, params?.leftTime.toString()))

    companion object {
        const val EXERCISE_PAUSE_PARAM_KEY = "exercisePauseParamKey"
        // Returned through `setResult`. 1000 resumes, 1001 stops the assessment, and 1002
        // continues the exercise without hardware.
        const val PLAY_RESULT_CODE = 1000
        const val STOP_RESULT_CODE = 1001
        const val SWITCH_SOFT_RESULT_CODE = 1002

        const val FROM_EXERCISE_PAGE = 1
        const val FROM_ASSESSMENT_PAGE = 2
    }
    /**
     * Returns false for every key without calling the superclass, so the activity's default key
     * handling does not run.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return false
    }

}
