/*
 * Shows the screen that follows a finished exercise session and tells the user how far they are
 * toward today's session target. On setup it may open the prime page, fills the duration text from
 * the JSON extra "wellDoneParams", offers the praise dialog, plays a short sound and asks the view
 * model for today's session count. That count comes back through sessionCountLiveData, and the
 * observer compares it with the daily target from the local exercise info. The sound player is
 * created in playSound, stopped in onStop and released in onDestroy.
 */
package com.miratec.landador.module_exercise.welldone

import com.alibaba.android.arouter.facade.annotation.Route
import com.miratec.base.const_.ARouterPath
import android.media.MediaPlayer
import android.os.Bundle
import androidx.activity.viewModels
import com.drake.channel.sendEvent
import com.gyf.immersionbar.ImmersionBar
import com.landador.other.praisedialog.PraiseDialog
import com.miratec.base.const_.PrimeSource
import com.miratec.base.user.UserBindingRepository
import com.miratec.base.user.UserRepository
import com.miratec.landador.bluetooth.BindDeviceRepo
import com.miratec.landador.ext.go
import com.miratec.landador.module_exercise.R
import com.miratec.landador.module_exercise.databinding.ExerciseActivityWellDoneBinding
import com.miratec.landador.util.TimeUtil
import com.miratec.landador.util.ToolBmStyle
import com.miratec.landador.util.getJsonParam
import com.miratec.landador.util.view.click
import com.miratec.user.LandadorExerciseInfo
import dagger.hilt.android.AndroidEntryPoint
import java.util.Date
import javax.inject.Inject
import com.miratec.landador.ui.activity.BaseActivity

@Route(path = ARouterPath.WellDoneActivity)
@AndroidEntryPoint
class WellDoneActivity : Hilt_WellDoneActivity<ExerciseActivityWellDoneBinding>(
) {

    companion object {
        /**
         * Holds the time in epoch milliseconds of the last prime-page jump, saved in
         * userBindingRepo.
         */
        private const val LAST_JUMP_PRIME_TIME_KEY = "lastJumpPrimeTime"
    }

    @Inject
    lateinit var deviceRepo: BindDeviceRepo

    private val viewModel: WellDoneViewModel by viewModels()

    private var mediaPlayer: MediaPlayer? = null

    @Inject
    lateinit var userBindingRepo: UserBindingRepository

    @Inject
    lateinit var userRepository: UserRepository

    override fun initView(savedInstanceState: Bundle?) {
        // Runs before anything else in initView, so the prime page can open on top of this screen.
        processJumpPrime()
        val params =
            intent?.extras?.getJsonParam<WellDoneParams>("wellDoneParams", WellDoneParams::class.java)
        // If the extra is missing or cannot be parsed, the duration text keeps its layout value.
        if (params != null) {
            binding.tvExerciseDuration.text = ToolBmStyle.getSpannableString(
                this,
                getString(
                    R.string.finish_count,
                    "${params.squeezeCount} ",
                    params.exerciseSecond
                )
            )
        }

        val dialog = PraiseDialog()
        val bundle = Bundle()
        bundle.putString("praiseSourceKey", "Welldone")
        dialog.arguments = bundle
        dialog.checkShow(supportFragmentManager, userBindingRepo, userRepository)
        // Returns at once, and the count arrives later through sessionCountLiveData.
        viewModel.getTodaySessionCount()
        playSound()
    }

    override fun showTitleBar(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .titleBar(R.id.toolbar_well_done)
            .statusBarDarkFont(true)
            .init()
    }

    override fun initListener(savedInstanceState: Bundle?) {
        binding.ivWellDoneClose.click {
            finish()
        }
        binding.tvWriteDiary.click {
            go("/main/MainActivity")
            // The event is sent after go starts the main activity, with tag "tab_record" and value
            // "goToHomeTab".
            sendEvent("tab_record", "goToHomeTab")
        }
    }

    override fun registerObserver(savedInstanceState: Bundle?) {
        viewModel.sessionCountLiveData.observe(this) { count ->
            val localExerciseInfo = LandadorExerciseInfo.getLocalExerciseInfoOrCreate()
            val need = localExerciseInfo.dailySessionCount
            // A target of zero or less counts as finished, and this also keeps need out of the
            // division below.
            if (need <= 0) {
                binding.tvWellDoneDesc.text = getString(R.string.finish_all)
                return@observe
            }
            if (count >= need) {
                binding.tvWellDoneDesc.text = getString(R.string.finish_all)
            } else {
                // Integer percent rounded down: with count 1 and need 3 this gives 33, and 2
                // sessions are left.
                val progress = count * 100 / need
                binding.tvWellDoneDesc.text = ToolBmStyle.getSpannableString(
                    this,
                    getString(
                        R.string.finish_notall,
                        progress.toString(),
                        (need - count).toString()
                    )
                )
            }
        }
    }

    // Opens the prime page at most once a week for users without a bound device or prime.
    private fun processJumpPrime() {
        if (!deviceRepo.hasBindDevice() && !userRepository.isPrime()) {
            val last = userBindingRepo.getLongState(LAST_JUMP_PRIME_TIME_KEY, 0L)
            // If the last jump falls in the current week, nothing happens until a later week.
            val show = TimeUtil.isSameWeekWithToday(Date(last))
            if (show) return

            viewModel.goToPrimePage(PrimeSource.ExerciseWellDone, this)
            // The time is saved only after the page is requested, which starts the weekly window
            // again.
            userBindingRepo.saveState(LAST_JUMP_PRIME_TIME_KEY, System.currentTimeMillis())
        }
    }

    override fun onStop() {
        super.onStop()
        // Stopping on leaving the screen means the sound does not resume when the user returns.
        mediaPlayer?.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayer?.release()
    }

    private fun playSound() {
        // If create returns null, the ?. calls skip start, stop and release.
        mediaPlayer = MediaPlayer.create(this, R.raw.sound_effect)
        mediaPlayer?.start()
    }
}
