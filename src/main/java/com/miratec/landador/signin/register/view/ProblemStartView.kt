/*
 * First question page, asking whether the user has given birth. Either button writes the answer
 * into haveChildBirth on the step model, traces it, and advances through callback.
 * ProblemExerciseView reads that field in its onPageSelect to choose its option list.
 */
package com.miratec.landador.signin.register.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.miratec.landador.entity.UserStepModel
import com.miratec.landador.sensor.SensorsUtil
import com.miratec.landador.signin.databinding.LayoutProblem1Binding
import com.miratec.landador.util.view.click

class ProblemStartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ChooseView<LayoutProblem1Binding>(context, attrs) {

    private var userStep: UserStepModel? = null

    /**
     * With the two-argument constructor userStep stays null, and the answer is then only traced.
     */
    constructor(context: Context, userStepModel: UserStepModel, attrs: AttributeSet? = null) : this(
        context,
        attrs
    ) {
        userStep = userStepModel
    }

    /**
     * Both handlers follow the same order: store the answer, trace it, then invoke callback, so
     * the value is set before the callback runs.
     */
    override fun initListener() {
        binding.tvHaveBirthNo.click {
            userStep?.haveChildBirth = false
            sensorNaturalChildbirth(false)
            callback?.invoke()
        }
        binding.tvHaveBirthYes.click {
            userStep?.haveChildBirth = true
            sensorNaturalChildbirth(true)
            callback?.invoke()
        }
    }

    /**
     * Sends a NaturalChildbirth event whose experience property is the yes/no answer.
     */
    fun sensorNaturalChildbirth(b: Boolean) {
        SensorsUtil.traceEvent("NaturalChildbirth", "experience" to b)
    }

    override fun initViewBinding(): LayoutProblem1Binding {
        return LayoutProblem1Binding.inflate(LayoutInflater.from(context), this)
    }
}
