/*
 * Counts today's exercise sessions for the current user and publishes the number to the activity
 * through LiveData. It also opens the prime page behind a per-key progress guard.
 */
package com.miratec.landador.module_exercise.welldone

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.progressRequest
import androidx.lifecycle.viewModelScope
import com.miratec.base.const_.PrimeSource
import com.miratec.base.user.UserRepository
import com.miratec.bodystatus.repository.ExerciseRecordRepository
import com.miratec.landador.util.IPrimeCenter
import kotlinx.coroutines.launch
import javax.inject.Inject

class WellDoneViewModel @Inject constructor(
  private val exerciseRepo: ExerciseRecordRepository,
  private val userRepo: UserRepository,
) : ViewModel() {

  /**
   * Works only as an identity key, so the guard and the request refer to the same pending call.
   */
  private val goToPrime = Any()

  val sessionCountLiveData: MutableLiveData<Int> by lazy {
    MutableLiveData<Int>()
  }

  fun getTodaySessionCount() {
    // Runs on viewModelScope's main dispatcher, so setting value directly is allowed.
    viewModelScope.launch {
      val record = exerciseRepo.getExerciseRecordByCreateTime(
        userRepo.userId,
        System.currentTimeMillis(),
      )
      // When no record exists for the current time, the count is 0.
      if (record == null) {
        sessionCountLiveData.value = 0
      } else {
        // sessionIds is comma-separated, so sessions = commas + 1
        var total = 0
        record.sessionIds.forEach {
          if (it == ',') {
            total++
          }
        }
        sessionCountLiveData.value = total + 1
      }
    }
  }

  fun goToPrimePage(primeSource: PrimeSource, activity: Activity?) {
    // A repeat call returns while the earlier request under this key is still running.
    if (progressRequest.isRequesting(goToPrime)) return
    progressRequest.requestWithProgress(goToPrime) {
      IPrimeCenter.goToPrimePage(primeSource, activity)
    }
  }
}
