package com.landador.me.dailyGoal

import androidx.lifecycle.ViewModel
import com.miratec.user.LandadorExerciseInfo

class DailyGoalViewModel : ViewModel() {

    fun updateGoal(count: Int) {
        LandadorExerciseInfo.saveExerciseGoal(count)
    }

    /**
     * Read from LandadorExerciseInfo on every access; this class never caches it.
     */
    val goal: Int get() = LandadorExerciseInfo.getExerciseGoal()
}
