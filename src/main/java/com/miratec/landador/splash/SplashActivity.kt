/*
 * Shows a launch screen that, one second after setup, opens the start-journey route and finishes.
 * It also holds logic for an optional full-screen ad with a capped display count, a countdown and
 * a tap-through link. Every ad path ends in finishByAd, which stores the chosen link and posts
 * jump half a second later; jump opens the route and, when the link is non-empty, hands it to
 * LinkManager. A Handler carries the 3-second load fallback and the delayed jump, and a
 * CountDownTimer drives the skip label; onDestroy clears both.
 */
package com.miratec.landador.splash

import android.content.res.Resources
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.progressRequestErrorHandler
import cn.belvatix.be.model.Ad
import com.alibaba.android.arouter.launcher.ARouter
import com.miratec.base.user.UserRepository
import com.miratec.landador.mmkv.DefaultMMKVManager
import com.miratec.landador.sensor.SensorsDataManager
import com.miratec.landador.signin.R
import com.miratec.landador.signin.databinding.ActivitySplashBinding
import com.miratec.landador.util.LinkManager
import com.miratec.landador.util.ScreenUtils
import com.miratec.landador.util.TimeUtil
import com.miratec.landador.util.ToolImmersionBar
import com.miratec.landador.util.exceptionhandler.NetworkExceptionHandler
import com.miratec.landador.util.view.click
import com.miratec.landador.util.view.setImageUrlNoPlace
import com.orhanobut.logger.Logger
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import com.miratec.landador.ui.activity.BaseActivity

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity<ActivitySplashBinding>() {

    /**
     * Prefix for the per-ad counter in MMKV; the ad link is appended, so ads sharing a link share
     * one count.
     */
    private val keyShowTime: String = "key_ad_show_times_"
    /**
     * Countdown length in seconds, copied from the ad for startCount; -1 until then.
     */
    private var duration = -1
    /**
     * Link read by jump; finishByAd sets it just before posting jump, and an empty value means
     * only navigation happens.
     */
    private var link = ""
    /**
     * Bound to the looper of the thread constructing the activity, so posted runnables run on the
     * UI thread.
     */
    private val handler: Handler = Handler(Looper.myLooper()!!)

    @Inject
    lateinit var userRepository: UserRepository

    private val viewModel : SplashAdViewModel by viewModels()

    override fun showTitleBar(savedInstanceState: Bundle?) {
        ToolImmersionBar.transparentStatusBarWithDarkFont(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Errors reported by the view model go to NetworkExceptionHandler, tied to this activity's
        // lifecycle.
        viewModel.progressRequestErrorHandler.observe(
            this,
            NetworkExceptionHandler(this)
        )
        showPageWithLimit()
    }

    // 延迟1秒后取消并跳转
    private fun showPageWithLimit() {
        lifecycleScope.launch {
            flow {
                delay(1000L)
                emit(true)
            }.onEach {
                // `this` is the launched coroutine's scope, so cancelling it stops the collector
                // started by launchIn after its single emission; jump still runs because it does
                // not suspend.
                this.cancel()
                jump()
            }.launchIn(this)
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        binding.tvSkip.click {
            // Taps are ignored when the ad disallows closing; the empty link makes jump only
            // navigate.
            if (skip) {
                skipTo("")
            }
        }
    }

    override fun requestNetData() {
        val user = userRepository.getUserModel()

        // No request when no user is stored or the id is zero or negative.
        user?.let {
            if (it.id > 0) {
                viewModel.getAppConfigurations(this, it.id)
            }
        }
    }

    private var countDownTimer: CountDownTimer? = null
    private var skip: Boolean = true

    private fun setAdDisplay(ad: Ad) {
        val displayTimes = ad.displayTimes
        if (displayTimes <= 0) {
            finishByAd("")
            return
        }
        // Counter keyed by link, e.g. link "a" reads key_ad_show_times_a; with displayTimes 3 and
        // a stored count of 3, the ad is skipped.
        val showTimes = DefaultMMKVManager.INSTANCE.getInt(keyShowTime + ad.link, 0)
        if (showTimes >= displayTimes) {
            finishByAd("")
            return
        }

        // Same flag gates the skip tap and picks which countdown label format is used.
        skip = ad.closeFlag
        // Fallback: if the image callback has not fired within 3 seconds, leave without a link.
        handler.postDelayed({
            finishByAd("")
        }, 3000L)

        binding.ivAdv.setImageUrlNoPlace(ad.imageUrl) { result ->
            handler.removeCallbacksAndMessages(null)
            // The callback first cleared every pending runnable on the handler, so the fallback
            // does not also fire once the load reports.
            if (result) {
                SensorsDataManager.getInstance().track(
                    "OpenScreenAdExpo",
                    mapOf("type" to if (ad.activity) {
                        "Price"
                    } else {
                        "Normal"
                    },
                    "advertisementId" to ad.id))
                // Count rises only after a successful load, so failed loads do not use up the
                // display cap.
                DefaultMMKVManager.INSTANCE.put(keyShowTime + ad.link, showTimes + 1)
                binding.rlAdv.visibility = View.VISIBLE

                val tvLp = binding.tvSkip.layoutParams as RelativeLayout.LayoutParams
                // Skip button sits 20 dp below the status bar; at density 3.0 that is status bar
                // height plus 60 px.
                tvLp.topMargin =
                    ScreenUtils.getStatusBarHeight(this) + (20 * Resources.getSystem().displayMetrics.density).toInt()

                startCount()
            } else {
                // 加载失败
                finishByAd("")
            }
        }
        // startCount reads this value to size the timer.
        duration = ad.duration

        binding.ivAdv.click {
            SensorsDataManager.getInstance().track(
                "ClickOpenScreenAd",
                mapOf("type" to if (ad.activity) "Price" else "Normal",
                "advertisementId" to ad.id))
            // Tapping the ad cancels the countdown and leaves with the ad's link.
            skipTo(ad.link)
        }
    }

    private fun startCount() {
        // Duration 5 gives a 5000 ms timer ticking every second; each tick adds 500 ms before
        // formatting, so 3980 ms is passed as 4480.
        countDownTimer = object : CountDownTimer(duration * 1000L, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                if (skip) {
                    binding.tvSkip.text = String.format(
                        getString(R.string.skip_seconds),
                        TimeUtil.getTimestamp(millisUntilFinished + 500)
                    )
                } else {
                    binding.tvSkip.text = String.format(
                        getString(R.string.seconds),
                        TimeUtil.getTimestamp(millisUntilFinished + 500)
                    )
                }
            }

            override fun onFinish() {
                if (skip) {
                    binding.tvSkip.text = String.format(
                        getString(R.string.skip_seconds),
                        0
                    )
                } else {
                    binding.tvSkip.text = String.format(
                        getString(R.string.seconds),
                        0
                    )
                }
                finishByAd("")
            }
        }

        // Label is set before start so the full duration, e.g. 5, shows at once.
        if (skip) {
            binding.tvSkip.text = String.format(
                getString(R.string.skip_seconds),
                duration
            )
        } else {
            binding.tvSkip.text = String.format(
                getString(R.string.seconds),
                duration
            )
        }

        countDownTimer?.start()
    }

    internal fun skipTo(link: String) {
        // Cancelling keeps onFinish from calling finishByAd a second time.
        countDownTimer?.cancel()
        countDownTimer = null
        finishByAd(link)
    }

    private fun finishByAd(link: String) {
        this.link = link
        // Posting through the handler lets onDestroy drop the pending jump.
        handler.postDelayed({
            jump()
        }, 500L)
    }

    internal fun jump() {
        // Route opens first, the link is then handled, and the splash finishes.
        ARouter.getInstance().build("/signin/StartJourneyActivity").navigation()
        if (!TextUtils.isEmpty(link)) {
            Logger.i("${TAG}user skip to:$link")
            LinkManager.handleLink(link)
        }
        finish()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Drops queued fallback and jump runnables, and stops the timer so no tick writes to the
        // binding after destroy.
        handler.removeCallbacksAndMessages(null)
        countDownTimer?.cancel()
        countDownTimer = null
    }

}
