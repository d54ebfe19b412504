/*
 * Lets the user pick a year and month with two NumberPickers whose indices map to the years from
 * 1920 up to the current year and to months 01 to 12. Both pickers start at the current year and
 * month. Each change updates the cached selection and re-checks that it is not in the future.
 * Continue encodes the choice as year times 100 plus month into the UserStepModel and then invokes
 * the page callback.
 */
package com.miratec.landador.signin.register.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import cn.belvatix.be.model.User
import com.miratec.landador.entity.UserStepModel
import com.miratec.landador.signin.databinding.LayoutProblemBirthTimeBinding
import com.miratec.landador.util.view.click
import java.util.Calendar

class ProblemBirthTimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ChooseView<LayoutProblemBirthTimeBinding>(context, attrs) {

    private var selectMonth: Int = 0
    private var selectYear: Int = 0
    private var user: User? = null
    private var userStep: UserStepModel? = null

    init {
        // Turning off wrapping stops a scroll past the newest year from jumping back to 1920, and
        // the same for months.
        binding.yearPicker.wrapSelectorWheel = false
        binding.monthPicker.wrapSelectorWheel = false
        setYearRange()
        setMonthRange()
    }

    override fun initViewBinding(): LayoutProblemBirthTimeBinding {
        return LayoutProblemBirthTimeBinding.inflate(LayoutInflater.from(context), this, true)
    }

    override fun initListener() {
        binding.btnContinue.click {
            // Picker indices are offsets, so year index 70 and month index 4 store 1990 * 100 + 5
            // = 199005.
            userStep?.lastBirthTime = (binding.yearPicker.value + 1920) * 100 + binding.monthPicker.value + 1
            callback?.invoke()
        }
    }

    private fun refreshContinueButton() {
        // Month indices are 0-based like Calendar.MONTH, so the button is disabled only when the
        // current year is paired with a later month.
        binding.btnContinue.isEnabled = selectYear != Calendar.getInstance()
            .get(Calendar.YEAR) || selectMonth <= Calendar.getInstance()
            .get(Calendar.MONTH)
    }

    private fun setYearRange() {
        // The count includes both ends, 1920 and the current year.
        val yearRange = Calendar.getInstance().get(Calendar.YEAR) - 1920 + 1
        val array = Array(yearRange) { (1920 + it).toString() }
        binding.yearPicker.minValue = 0
        binding.yearPicker.maxValue = yearRange - 1
        binding.yearPicker.displayedValues = array
        // Defaults to the last index, which is the current year.
        binding.yearPicker.value = yearRange - 1
        selectYear = binding.yearPicker.value + 1920
        binding.yearPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            selectYear = 1920 + newVal
            refreshContinueButton()
        }
    }

    private fun setMonthRange() {
        val monthRange = 12
        // Labels are zero-padded, from "01" to "12", while the values stay 0 to 11.
        val array = Array(monthRange) { String.format("%02d", it + 1) }
        binding.monthPicker.minValue = 0
        binding.monthPicker.maxValue = monthRange - 1
        binding.monthPicker.displayedValues = array
        // Calendar.MONTH is 0-based, which matches the picker index directly.
        binding.monthPicker.value = Calendar.getInstance().get(Calendar.MONTH)
        selectMonth = binding.monthPicker.value
        binding.monthPicker.setOnValueChangedListener { picker, oldVal, newVal ->
            selectMonth = newVal
            refreshContinueButton()
        }
    }

    constructor(
        context: Context,
        user: User,
        userStepModel: UserStepModel,
        attrs: AttributeSet? = null
    ) : this(context, attrs) {
        this.user = user
        this.userStep = userStepModel
    }
}
