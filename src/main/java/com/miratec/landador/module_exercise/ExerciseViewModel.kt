/*
 * Saves exercise sessions for the current user and opens the prime page; insertExerciseRecord
 * stores an ExerciseRecord from a coroutine, while goToPrimePage runs navigation as a progress
 * request keyed by goToPrime.
 */
package com.miratec.landador.module_exercise

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.progressRequest
import androidx.lifecycle.viewModelScope
import com.miratec.base.const_.PrimeSource
import com.miratec.base.user.UserRepository
import com.miratec.bodystatus.model.ExerciseRecord
import com.miratec.bodystatus.repository.ExerciseRecordRepository
import com.miratec.landador.util.IPrimeCenter
import javax.inject.Inject
import kotlinx.coroutines.launch

class ExerciseViewModel @Inject constructor(
    private val exerciseRepo: ExerciseRecordRepository,
    val userRepo: UserRepository
) : ViewModel() {

    /**
     * Identity key shared by both progressRequest calls; a fresh Any() makes it unique to this
     * instance.
     */
    private val goToPrime = Any()

    fun insertExerciseRecord(
        sessionId: Int,
        exerciseSecond: Int,
        squeezeCount: Int,
        unFinishFlag: Boolean = false
    ) {
        val currentTime = System.currentTimeMillis()
        // The single currentTime fills both timestamp fields, so they are equal.
        val record = ExerciseRecord(
            userRepo.userId,
            sessionId.toString(),
            exerciseSecond,
            squeezeCount,
            currentTime,
            currentTime
        )
        // The insert is not awaited; this method returns before it runs.
        viewModelScope.launch {
            exerciseRepo.insertExerciseRecord(record, unFinishFlag)
        }
    }

    fun goToPrimePage(primeSource: PrimeSource, activity: Activity?) {
        // Returns early while a request under this key is still running.
        if (progressRequest.isRequesting(goToPrime)) {
            return
        }
        progressRequest.requestWithProgress(goToPrime) {
            IPrimeCenter.goToPrimePage(primeSource, activity)
        }
    }
}
