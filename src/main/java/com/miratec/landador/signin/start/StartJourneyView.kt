/*
 * Custom frame layout for the start screen. It inflates its own content and leaves the wiring to
 * initView, which the host calls with a view model. The start button asks the view model to
 * register, and the sign-in label opens the sign-in activity. Both controls then play the same
 * entry animation.
 */
package com.miratec.landador.signin.start

import android.animation.AnimatorInflater
import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.miratec.landador.signin.R
import com.miratec.landador.signin.databinding.SigninLayoutStartJourneryNormalBinding
import com.miratec.landador.signin.login.SigninComposeActivity
import com.miratec.landador.util.text.RichTextUtil
import com.miratec.landador.util.view.click

class StartJourneyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: SigninLayoutStartJourneryNormalBinding

    private val TAG = "StartJourneyView"

    init {
        // Inflating with attachToRoot true adds the layout's views directly as children of this
        // frame.
        binding = SigninLayoutStartJourneryNormalBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    fun initView(viewModel: StartJourneyViewModel) {
        // The label text goes through RichTextUtil instead of being set as plain text.
        RichTextUtil.setSpanText(binding.tvBtnSignin, context.getString(R.string.welcome_label_haveaccount))
        binding.btnStart.click {
            viewModel.register()
        }
        binding.tvBtnSignin.click {
            // A view's context is not guaranteed to be an Activity, and starting an activity from
            // a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            context.startActivity(Intent(context, SigninComposeActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }

        // Two animators are loaded from the same resource because one animator instance drives a
        // single target. This lets both views run the animation at the same time.
        val setAnim1 = AnimatorInflater.loadAnimator(context, R.animator.anim_frombottom_alpha)
        val setAnim2 = AnimatorInflater.loadAnimator(context, R.animator.anim_frombottom_alpha)
        setAnim1.setTarget(binding.btnStart)
        setAnim2.setTarget(binding.tvBtnSignin)
        setAnim1.start()
        setAnim2.start()
    }
}
