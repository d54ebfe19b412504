/*
 * Shows the result of a subscription purchase check. The launch intent supplies the product,
 * source, activity and payment ids, and requestNetData asks PrimeStatusViewModel to check the
 * status again. When payLog emits, the observers switch the screen to its confirmed state. The
 * close button stays hidden until payLog, the error handler or queryException fires, and back
 * presses are ignored until then. Every exit through finish reports RESULT_FIRST_USER.
 */
package com.miratec.prime.ui

import com.alibaba.android.arouter.facade.annotation.Route
import com.miratec.base.const_.ARouterPath
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.progressRequestErrorHandler
import com.drake.channel.sendEvent
import com.drake.channel.sendTag
import com.miratec.base.const_.PrimeSource
import com.miratec.landador.prime.R
import com.miratec.landador.prime.databinding.ActivityPrimeStatusBinding
import com.miratec.landador.util.ScreenUtils
import com.miratec.landador.util.getIntArg
import com.miratec.landador.util.getStringArg
import com.miratec.landador.util.toast
import com.miratec.landador.util.view.click
import com.miratec.landador.util.view.setImageRes
import dagger.hilt.android.AndroidEntryPoint
import com.miratec.landador.ui.activity.BaseActivity

@Route(path = ARouterPath.PrimeStatusActivity)
@AndroidEntryPoint
class PrimeStatusActivity :
    Hilt_PrimeStatusActivity<ActivityPrimeStatusBinding>() {

    private var productId = ""
    private var source = 0
    private var activityId = 0
    private var token = ""

    private val viewModel: PrimeStatusViewModel by viewModels()
    override fun initArgument(intent: Intent?) {
        productId = getStringArg("productId") ?: ""
        source = getIntArg("source", 0) ?: 0
        activityId = getIntArg("activityId", 0) ?: 0
        // The payment token comes in under the "payedId" key, and a missing value becomes an empty
        // string.
        token = getStringArg("payedId") ?: ""
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.ivClose.visibility = View.GONE
        val topMargin = ScreenUtils.getStatusBarHeight(this)
        val layoutParams =
            binding.ivClose.layoutParams as ConstraintLayout.LayoutParams
        // The left margin is 20 dp converted with the system density, so a density of 3.0 gives 60
        // px; the top margin equals the status bar height so the button sits below it.
        layoutParams.setMargins((20 * Resources.getSystem().displayMetrics.density).toInt(), topMargin, 0, 0)
    }

    override fun initListener(savedInstanceState: Bundle?) {
        binding.ivClose.click {
            finish()
        }
    }

    override fun requestNetData() {
        // The raw int source is mapped to PrimeSource here, and fromAd is always false from this
        // screen.
        viewModel.refreshPrimeHistory(productId, token, PrimeSource.fromValue(source), activityId, false)
    }
    override fun registerObserver(savedInstanceState: Bundle?) {
        // Any emitted value counts as success, and the string content is ignored.
        viewModel.payLog.observe(this) {
            binding.ivClose.visibility = View.VISIBLE
            sendTag("primeSuccess")
            sendEvent(Unit, "showHomeActivityBanner")
            binding.ivFace.setImageRes(R.drawable.prime_success_icon)
            binding.tvSure.text = getString(R.string.prime_subscrib_confirmed)
        }

        viewModel.progressRequestErrorHandler.observe(this) {
            binding.ivClose.visibility = View.VISIBLE
        }

        viewModel.queryException.observe(this) {
            toast(R.string.server_browse_failed)
            binding.ivClose.visibility = View.VISIBLE
        }


    }


    override fun finish() {
        setResult(RESULT_FIRST_USER)
        super.finish()
    }

    override fun onBackPressed() {

        // Back is swallowed while the close button is hidden, so it is ignored until an outcome
        // arrives.
        if(binding.ivClose.visibility == View.VISIBLE) {
            super.onBackPressed()
        }
    }

}
