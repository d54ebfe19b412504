/*
 * Loads the current user's exercise records off the main thread and summarizes them by calendar
 * day into a TrainInfo posted to sessionTrainInfo. getTrainingTime starts the work through
 * progressRequest and returns early while a request tied to the same LiveData is still running.
 * calculateTrainingTime groups session counts by day offset, then counts the days with one, two,
 * or three or more sessions.
 */
package com.miratec.landador.module_exercise

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.progressRequest
import com.miratec.base.user.UserRepository
import com.miratec.bodystatus.model.ExerciseRecord
import com.miratec.bodystatus.model.getSessionCount
import com.miratec.bodystatus.repository.ExerciseRecordRepository
import com.miratec.landador.util.time.TimeUtil
import com.miratec.landador.util.time.toIntTimestamp
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExerciseFragmentViewModel @Inject constructor(private val userRepo: UserRepository,
                                                    private val exerciseRepo: ExerciseRecordRepository) : ViewModel() {

  val sessionTrainInfo = MutableLiveData<TrainInfo>()

  fun getTrainingTime() {
    progressRequest.run {
      if (isRequesting(sessionTrainInfo)) {
        return
      }
      requestWithNoProgress(sessionTrainInfo) {
        withContext(Dispatchers.IO) {
          val record = exerciseRepo.getUserExerciseRecord(userRepo.userId)
          calculateTrainingTime(record)
        }
      }
    }
  }

  /**
   * A null list yields a TrainInfo of all zeros.
   */
  private fun calculateTrainingTime(record: List<ExerciseRecord>?) {
    val trainingSumDayInfo = HashMap<Int, Int>()
    // 明天的零点，与record中updateTime对齐
    val tomorrowZero = TimeUtil.getDateBeginTimeInMillis(System.currentTimeMillis()) + TimeUtil.ONE_DAY_MILL
    record?.forEach {
      // 距离明天零点的秒数
      val diff = (tomorrowZero - it.updateTime).toIntTimestamp()
      /**
       * Offset 0 is today and 1 is yesterday. For example, a record from noon today lies half a
       * day before tomorrowZero, which divides down to 0.
       */
      val day = diff / TimeUtil.ONE_DAY_SECOND
      // updateTime都应为早于明天，这里只为安全性容错
      if (diff >= 0) {
        val originNum = trainingSumDayInfo.getOrElse(day) {
          0
        }
        trainingSumDayInfo[day] = originNum + it.getSessionCount()
      }

    }
    // Counts every day that had a kept record, including days whose summed session count is 0,
    // which fall into none of the three buckets below.
    val totalDay = trainingSumDayInfo.size
    val today = 0
    val todaySessionCount = trainingSumDayInfo.getOrElse(today) {
      0
    }
    var oneDay = 0
    var twoDay = 0
    var moreThanThree = 0
    trainingSumDayInfo.forEach { (_, u) ->
      when (u) {
        1 -> {
          oneDay++
        }
        2 -> {
          twoDay++
        }
        else -> {
          if (u >= 3) {
            moreThanThree++
          }
        }
      }
    }
    // postValue is needed because this runs on the IO dispatcher.
    sessionTrainInfo.postValue(TrainInfo(oneDay, twoDay, moreThanThree, todaySessionCount, totalDay))
  }

  /**
   * threeSessionDay holds the number of days with three or more sessions.
   */
  data class TrainInfo(val oneSessionDay: Int,
                       val twoSessionDay: Int,
                       val threeSessionDay: Int,
                       val todaySessionCount: Int,
                       val totalDayWithSession: Int)
}
