/*
 * Shows today's session count against the user's daily goal as a title and a progress bar.
 * initView stores the view model and subscribes to its sessionTrainInfo. Window attach and detach
 * then add and remove the same observer. Because observeForever has no lifecycle owner, the
 * removal on detach is the only thing that stops updates. The goal is read from locally stored
 * exercise info on each update rather than taken from the observed data.
 */
package com.miratec.landador.module_exercise.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import com.miratec.landador.module_exercise.ExerciseFragmentViewModel
import com.miratec.landador.module_exercise.R
import com.miratec.landador.module_exercise.databinding.ExerciseLayoutDailyGoalBinding
import com.miratec.landador.util.getFormatStringSafe
import com.miratec.user.LandadorExerciseInfo

class DailyGoalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): LinearLayout(context, attrs) {

    private val binding = ExerciseLayoutDailyGoalBinding.inflate(LayoutInflater.from(context), this, true)
    private var viewModel: ExerciseFragmentViewModel? = null
    /**
     * Tracks whether the observer is registered, so repeated calls with the same state neither
     * register it twice nor remove it twice.
     */
    private var isObserved = false
    private val dataObserver = Observer<ExerciseFragmentViewModel.TrainInfo?> { info ->
        if (info == null) {
            return@Observer
        }

        val userDailyGoal = LandadorExerciseInfo.getLocalExerciseInfoOrCreate().dailySessionCount
        // A goal of zero or less shows the no-record text and sets progress to 0, leaving the
        // bar's max unchanged.
        if (userDailyGoal <= 0) {
            binding.tvTitleDailyProgress.text = context.getString(R.string.exercise_record_no)
            binding.taskProgress.progress = 0
        } else {
            binding.tvTitleDailyProgress.text = context.getFormatStringSafe(R.string.exercise_record, info.todaySessionCount, userDailyGoal)
            binding.taskProgress.max = userDailyGoal
            // Progress is capped at the goal. For example, goal 5 with 7 sessions shows a full bar
            // while the title still reads 7.
            binding.taskProgress.progress = if (info.todaySessionCount >= userDailyGoal) userDailyGoal else info.todaySessionCount
        }
    }

    fun initView(viewModel: ExerciseFragmentViewModel) {
        this.viewModel = viewModel
        initListener()
        // Attach before initView does nothing because viewModel is still null, so registration
        // happens here.
        changeObserverState(true)
    }

    private fun initListener() {

    }

    private fun changeObserverState(open: Boolean) {
        if (viewModel != null && isObserved != open) {
            isObserved = if (open) {
                viewModel!!.sessionTrainInfo.observeForever(dataObserver)
                true
            } else {
                viewModel!!.sessionTrainInfo.removeObserver(dataObserver)
                false
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        changeObserverState(true)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        changeObserverState(false)
    }
}
