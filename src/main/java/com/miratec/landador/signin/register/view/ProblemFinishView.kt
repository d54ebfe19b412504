/*
 * Final registration page: it marks the step model as having created a plan and advances once its
 * animation finishes. Each onPageSelect makes the root visible, sets hadCreatePlan, and replaces
 * any listener on ltRefreshingCourseAnimator with one that invokes the page callback when the
 * animation ends.
 */
package com.miratec.landador.signin.register.view

import android.animation.Animator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.miratec.landador.entity.UserStepModel
import com.miratec.landador.signin.databinding.LayoutProblemFinishBinding

class ProblemFinishView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ChooseView<LayoutProblemFinishBinding>(context, attrs) {
    private var userStep: UserStepModel? = null

    /**
     * With the two-argument constructor userStep is null, so hadCreatePlan is skipped and only the
     * animation callback remains.
     */
    constructor(context: Context, userStepModel: UserStepModel, attrs: AttributeSet? = null) : this(
        context,
        attrs
    ) {
        userStep = userStepModel
    }


    override fun initViewBinding(): LayoutProblemFinishBinding {
        return LayoutProblemFinishBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    override fun onPageSelect() {
        binding.root.visibility = View.VISIBLE
        userStep?.hadCreatePlan = true

        // Clearing first stops repeated page selections from stacking listeners, which would fire
        // callback several times for one animation end.
        binding.ltRefreshingCourseAnimator.removeAllAnimatorListeners()
        binding.ltRefreshingCourseAnimator.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {

            }

            override fun onAnimationEnd(animation: Animator) {
                // This is the only path that advances this page; a cancelled animation does not
                // invoke callback.
                callback?.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}

        })
    }
}
