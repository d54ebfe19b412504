/*
 * Shows a star-rating prompt and routes the user by the rating picked: five stars leads to a store
 * review, anything lower opens a feedback dialog. checkShow only shows the dialog if no five-star
 * rating is stored, at least a day has passed since registration and at least a day has passed
 * since the last showing. rateUsShow shows it with no checks. Both show methods save the
 * repository and fragment manager that submit and feedback rely on, then record the shown flag and
 * time. The chosen rating lives in a local captured by the click listeners.
 */
package com.landador.other.praisedialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import cn.belvatix.be.model.web.Feedback
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.landador.other.FeedbackDialog
import com.miratec.base.user.UserBindingRepository
import com.miratec.base.user.UserRepository
import com.miratec.landador.other.databinding.DialogPraiseBinding
import com.miratec.landador.sensor.SensorsDataManager
import com.miratec.landador.ui.dialog.BaseMVVMDialogFragment
import com.miratec.landador.util.AppManager
import com.miratec.landador.util.CommonUtil
import com.miratec.landador.util.TimeUtil
import com.miratec.landador.util.view.click
import com.orhanobut.logger.Logger

class PraiseDialog : BaseMVVMDialogFragment<DialogPraiseBinding>() {
    companion object{
         const val PRAISE_DIALOG_SHOW = "praiseShow"
         const val PRAISE_FIVE_STAR = "praiseFiveStar"
         const val PRAISE_LAST_SHOW_TIME = "praiseLastShowTime"
        /**
         * Keys for values kept in UserBindingRepository, plus the argument key that carries the
         * source label.
         */
        const val PRAISE_SOURCE_KRY = "praiseSourceKey"
    }
    private lateinit var userBindingRepository: UserBindingRepository
    private lateinit var manager: FragmentManager
    private lateinit var source: String
    override fun initArgument(arguments: Bundle?) {
         // A missing argument gives an empty source. That skips this exposure event, but the empty
         // value is still sent with the submit event.
         source = arguments?.getString(PRAISE_SOURCE_KRY) ?: ""
        if (source.isNotEmpty()) {
            SensorsDataManager.getInstance().track("RateInAppstorePopUpExpo", mapOf("source" to source))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Tapping outside does not dismiss, so the dialog closes only through the close button or
        // one of the submit paths.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun initListener(savedInstanceState: Bundle?) {
        val starList = mutableListOf(
            binding.start1,
            binding.start2,
            binding.start3,
            binding.start4,
            binding.start5
        )
        // Stays 0 until a star is tapped. Each star listener overwrites it with its own position.
        var start = 0
        binding.close.click {
            dismiss()
        }
        binding.start1.click {
            lightStart(starList, 1)
            enableSubmit()
            start = 1

        }
        binding.start2.click {
            lightStart(starList, 2)
            enableSubmit()
            start = 2
        }
        binding.start3.click {
            lightStart(starList, 3)
            enableSubmit()
            start = 3
        }
        binding.start4.click {
            lightStart(starList, 4)
            enableSubmit()
            start = 4
        }
        binding.start5.click {
            lightStart(starList, 5)
            enableSubmit()
            start = 5
        }
        // For example, tapping star 3 and then submitting sends status STAR_3 and goes to
        // feedback. Only 5 goes to the review path.
        binding.btSubmit.click {
            SensorsDataManager.getInstance()
                .track("RateInAppstore", mapOf("source" to source, "status" to "STAR_$start"))
            if (start == 5) {
                // The repository is set only by checkShow or rateUsShow. If the dialog was shown
                // another way, the five-star flag is not saved and checkShow may show it again.
                if (::userBindingRepository.isInitialized) {
                    userBindingRepository.saveState(PRAISE_FIVE_STAR, true)
                }
                gotoRate()
            } else {
                showFeedback()
            }
        }
    }

    private fun lightStart(list: List<View>, index: Int) {
        for ((i, start) in list.withIndex()) {
            // Selects every star before the index. For index 3, positions 0, 1 and 2 become
            // selected and positions 3 and 4 are cleared.
            start.isSelected = i < index
        }
    }

    private fun enableSubmit() {
        binding.btSubmit.isEnabled = true
    }

    fun checkShow(manager: FragmentManager, userBindingRepository: UserBindingRepository,userRepository:UserRepository) {
        this.userBindingRepository = userBindingRepository
        if (userBindingRepository.getBooleanState(PRAISE_FIVE_STAR, false)) {
            //已经五号好评
            return
        }
        // registerTime is multiplied by 1000, which treats it as seconds and converts it to the
        // milliseconds that currentTimeMillis uses.
        val daysBetweenFirstInstallAndNow = TimeUtil.daysBetween(System.currentTimeMillis(),userRepository.registerTime * 1000L)
        if (daysBetweenFirstInstallAndNow < 1) {
            //不足一天
            return
        }
        val lastShowTime = userBindingRepository.getLongState(PRAISE_LAST_SHOW_TIME, 0)
        // A stored 0 means the dialog has never been shown, so the first showing is not blocked by
        // the one-day gap.
        if (lastShowTime!=0L&&TimeUtil.daysBetween(System.currentTimeMillis(), lastShowTime) < 1) {
            //上次显示后不足1天
            return
        }
        this.manager = manager
        super.show(manager, "praise")
        // The shown flag and time are saved right after the show request, and they feed the
        // last-show check on the next checkShow call.
        userBindingRepository.saveState(PRAISE_DIALOG_SHOW, true)
        userBindingRepository.saveState(PRAISE_LAST_SHOW_TIME, System.currentTimeMillis())
    }

    fun rateUsShow(manager: FragmentManager, userBindingRepository: UserBindingRepository) {
        this.manager = manager
        this.userBindingRepository = userBindingRepository
        super.show(manager, "praise")
        userBindingRepository.saveState(PRAISE_DIALOG_SHOW, true)
        userBindingRepository.saveState(PRAISE_LAST_SHOW_TIME, System.currentTimeMillis())
    }

    private fun gotoRate() {
        // Google Play builds use the in-app review API. Other channels open a market link instead.
        if (CommonUtil.isGooglePlayChannel(this.context)) {
            val manager: ReviewManager = ReviewManagerFactory.create(requireContext())
            val request = manager.requestReviewFlow()
            request.addOnCompleteListener { request ->
                if (request.isSuccessful) {
                    // We got the ReviewInfo object
                    val reviewInfo = request.result
                    // If there is no current activity, the review flow is not launched and nothing
                    // dismisses the dialog.
                    val currentActivity = AppManager.currentActivity()
                    currentActivity?.let {
                        val launchReviewFlow = manager.launchReviewFlow(it, reviewInfo)
                        launchReviewFlow.addOnCompleteListener { _ ->
                            dismiss()
                        }
                    }

                } else {
                    // There was some problem, log or handle the error code.
                    Logger.e("" + request)
                    // A failed review request is logged, and the dialog closes without opening the
                    // store.
                    dismiss()
                }
            }

        } else {
            gotoScore(requireContext())
        }
    }

    private fun showFeedback() {
        FeedbackDialog().apply {
            arguments = Bundle().apply {
                putInt("feedbackSourceKey", Feedback.Source.RATING_GUIDE.value)
            }
        }.show(if (::manager.isInitialized) manager else parentFragmentManager)
        dismiss()
    }

    private fun gotoScore(context: Context) {
        // Builds a market link for this app's package. NEW_TASK lets the intent start from the
        // supplied context.
        val uri = Uri.parse("market://details?id=${context.packageName}")
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(goToMarket)
        dismiss()
    }
}
