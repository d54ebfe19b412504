/*
 * Collects the user's age from a text field and turns it into a stored birthday for the
 * registration flow. A text watcher enables the continue button only while the text parses to an
 * age from 1 to 150. On continue, the age is subtracted from the current year to get a birthday in
 * epoch seconds. That birthday is written to the User and the age to the UserStepModel, then the
 * page callback runs, the keyboard closes and the birthday goes to analytics. Both models are set
 * only by the three-argument constructor, so they must be supplied that way before continue is
 * tapped.
 */
package com.miratec.landador.signin.register.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.InputMethodManager
import cn.belvatix.be.model.User
import com.miratec.landador.entity.UserStepModel
import com.miratec.landador.sensor.SensorsDataManager
import com.miratec.landador.signin.databinding.LayoutProblemAgeBinding
import com.miratec.landador.util.hideInputMethod
import com.miratec.landador.util.view.click
import java.util.Calendar

class ProblemAgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ChooseView<LayoutProblemAgeBinding>(context, attrs) {

    /**
     * Receives the derived birthday in epoch seconds; lateinit, so any read before the secondary
     * constructor assigns it throws.
     */
    private lateinit var user: User

    private lateinit var userStepModel: UserStepModel

    override fun initViewBinding(): LayoutProblemAgeBinding {
        return LayoutProblemAgeBinding.inflate(LayoutInflater.from(context), this)
    }

    constructor(
        context: Context,
        user: User,
        userStepModel: UserStepModel,
        attrs: AttributeSet? = null
    ) : this(context, attrs) {
        this.user = user
        this.userStepModel = userStepModel
    }

    override fun onPageSelect() {
        // focus the age input and show the keyboard after a short delay
        Handler(Looper.getMainLooper()).postDelayed({
            binding.etProblemAge.requestFocus()
            val inputManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.showSoftInput(binding.etProblemAge, 0)
        }, 500)
    }

    override fun initListener() {
        binding.tvProblemContinue.click {
            // The parse relies on the watcher below having enabled the button only for text that
            // parsed to 1..150.
            val age = binding.etProblemAge.text.toString().trim().toInt()
            val calendar = Calendar.getInstance()
            // Only the year moves, so age 30 gives the current moment thirty years earlier,
            // keeping today's month, day and time.
            calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) - age)
            // Converts milliseconds to seconds and clamps at Int.MIN_VALUE so very early times do
            // not wrap around when narrowed to Int.
            user.setBirthday((calendar.timeInMillis / 1000).coerceAtLeast(Int.MIN_VALUE.toLong()).toInt())
            userStepModel.setAge(age)
            callback?.invoke()
            hideInputMethod(binding.etProblemAge)
            SensorsDataManager.getInstance().traceUserProperty(
                "landadorExerciseBirthday",
                user.birthday
            )
        }
        binding.etProblemAge.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                try {
                    // A null Editable counts as 0, which is out of range. Empty, non-numeric or
                    // overflowing text throws and falls to the catch.
                    val age = s?.toString()?.toInt() ?: 0
                    // For example, "0" and "151" disable the button, while "42" enables it.
                    binding.tvProblemContinue.isEnabled = age in 1..150
                } catch (e: Exception) {
                    binding.tvProblemContinue.isEnabled = false
                }
            }

        })
        // Tapping anywhere on the page background dismisses the keyboard.
        binding.root.click {
            hideInputMethod(binding.etProblemAge)
        }
    }
}
