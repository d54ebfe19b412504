/*
 * Offers a yes/no choice about practising discreetly. The two options act as a radio pair: tapping
 * one selects it, deselects the other and enables continue. Continue persists the choice through
 * LandadorExerciseInfo, reports it as an analytics event, copies it into the UserStepModel and
 * then invokes the page callback. The model comes only from the two-argument constructor, so with
 * the plain constructor the copy into it is skipped.
 */
package com.miratec.landador.signin.register.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.miratec.landador.entity.UserStepModel
import com.miratec.landador.sensor.SensorsDataManager
import com.miratec.landador.signin.databinding.LayoutProblemDiscreetlyBinding
import com.miratec.landador.util.view.click
import com.miratec.user.LandadorExerciseInfo

/**
 * user select whether to practice discreetly
 */
class ProblemDiscreetlyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ChooseView<LayoutProblemDiscreetlyBinding>(context, attrs) {

    /**
     * Holds the last tapped option and starts as false, so continue sends false if tapped before
     * either option.
     */
    private var isDiscreetly: Boolean = false
    private var userStep: UserStepModel? = null

    override fun initViewBinding(): LayoutProblemDiscreetlyBinding {
        return LayoutProblemDiscreetlyBinding.inflate(LayoutInflater.from(context), this, true)
    }

    constructor(
        context: Context,
        userStepModel: UserStepModel,
        attrs: AttributeSet? = null
    ) : this(context, attrs) {
        this.userStep = userStepModel
    }

    override fun initListener() {
        binding.tvWantDiscreetlyYes.click {
            isDiscreetly = true
            it.isSelected = true
            binding.tvWantDiscreetlyNo.isSelected = false
            binding.tvProblemContinue.isEnabled = true
        }
        binding.tvWantDiscreetlyNo.click {
            isDiscreetly = false
            it.isSelected = true
            binding.tvWantDiscreetlyYes.isSelected = false
            binding.tvProblemContinue.isEnabled = true
        }
        binding.tvProblemContinue.click {
            LandadorExerciseInfo.saveLandadorExerciseAction(isDiscreetly)
            sensorPrivacyModeSelection(isDiscreetly)
            userStep?.exerciseDiscreetly = isDiscreetly
            callback?.invoke()
        }
    }

    /**
     * Sends the choice as the "type" property of the PrivacyModeSelection event, with the value
     * "Yes" or "No".
     */
    private fun sensorPrivacyModeSelection(isDiscreetly: Boolean) {
        val type = if (isDiscreetly) {
            "Yes"
        } else {
            "No"
        }
        SensorsDataManager.getInstance().track(
            "PrivacyModeSelection",
            mapOf("type" to type)
        )
    }
}
