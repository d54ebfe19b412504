/*
 * Shows a 1 to 12 daily session goal picker that starts at the view model's stored goal. Save
 * stores the picked goal, traces it and closes the screen.
 */
package com.landador.me.dailyGoal

import com.alibaba.android.arouter.facade.annotation.Route
import com.miratec.base.const_.ARouterPath
import android.os.Bundle
import androidx.activity.viewModels
import com.miratec.landador.me.databinding.ActivityDailyGoalBinding
import com.miratec.landador.sensor.SensorsUtil
import com.miratec.landador.ui.activity.BaseActivity
import com.miratec.landador.util.view.click

@Route(path = ARouterPath.DailyGoalActivity)
class DailyGoalActivity : BaseActivity<ActivityDailyGoalBinding>() {

    private val viewModel: DailyGoalViewModel by viewModels()

    override fun initView(savedInstanceState: Bundle?) {
        // Picker index i stands for a goal of i + 1 sessions
        binding.sessionsPicker.apply {
            wrapSelectorWheel = false
            minValue = 0
            maxValue = 11
            displayedValues = Array(12) { "" }.apply {
                for (i in 0..11) {
                    this[i] = (i + 1).toString()
                }
            }
            // Maps the stored goal back to an index, e.g. goal 5 selects index 4, so it assumes a
            // goal within 1..12.
            value = viewModel.goal - 1
        }
    }

    override fun initListener(savedInstanceState: Bundle?) {
        binding.ivBack.click { onBackPressed() }
        binding.tvSave.click {
            // Index 4 saves 5; saving before tracing lets the event read the new goal back from
            // storage.
            viewModel.updateGoal(binding.sessionsPicker.value + 1)
            SensorsUtil.traceEvent("SetDailyGoal", "session" to viewModel.goal)
            onBackPressed()
        }
    }
}
