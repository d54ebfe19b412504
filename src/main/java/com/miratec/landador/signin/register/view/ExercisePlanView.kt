/*
 * Shows the exercise plan step: the continue button marks the plan as read in the shared
 * UserStepModel and fires the callback, and onPageSelect fills the plan text from the selected
 * exercise.
 */
package com.miratec.landador.signin.register.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.miratec.landador.entity.UserStepModel
import com.miratec.landador.signin.R
import com.miratec.landador.signin.databinding.LayoutExercisePlanBinding
import com.miratec.landador.util.view.click
import com.miratec.user.ExerciseType
import com.miratec.user.LandadorExerciseInfo

class ExercisePlanView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ChooseView<LayoutExercisePlanBinding>(context, attrs) {

    private var userStep: UserStepModel? = null

    /**
     * Only this constructor sets userStep; when the view is built through the primary constructor,
     * a continue click marks nothing and onPageSelect passes null to convertFromInt.
     */
    constructor(context: Context, userStepModel: UserStepModel, attrs: AttributeSet? = null) : this(
        context,
        attrs
    ) {
        this.userStep = userStepModel
    }

    override fun initViewBinding(): LayoutExercisePlanBinding =
        LayoutExercisePlanBinding.inflate(LayoutInflater.from(context), this, true)

    override fun initListener() {
        // Runs from the base class init, before userStep is assigned, so userStep is read at click
        // time rather than here.
        binding.tvProblemContinue.click {
            userStep?.hadReadPlan = true
            callback?.invoke()
        }
    }

    override fun onPageSelect() {
        val courseNameByExerciseType = LandadorExerciseInfo.getCourseNameByExerciseType(
            ExerciseType.convertFromInt(userStep?.selectExercise)
        )
        binding.tvPlan1.text = context.getString(R.string.register_step7_text1).format(courseNameByExerciseType)
    }
}
