/*
 * Keeps one exercise record per user per day in a Room table through ExerciseRecordDao, and runs
 * every DAO call on the IO dispatcher. insertExerciseRecord first looks up that day's row. It then
 * either inserts the record stamped at the day start, or adds the record's counts and session id
 * into the existing row. Both the lookup and the stored create time go through
 * TimeUtil.getDateBeginTimeInMillis, so any time within a day finds that day's row.
 */
package com.miratec.bodystatus.repository

import com.miratec.bodystatus.model.ExerciseRecord
import com.miratec.bodystatus.repository.db.ExerciseRecordDao
import com.miratec.landador.util.TimeUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ExerciseRecordRepository constructor(private val dao: ExerciseRecordDao) {
    companion object {
        /**
         * Separator between the session ids joined in a record's sessionIds string.
         */
        private const val SPLIT = ","
    }

    /**
     * Changes the record passed in when it inserts. Example: an existing row with sessionIds "a"
     * and squeezeCount 5, plus a record with session "b" and squeezeCount 3, becomes "a,b" and 8.
     * An empty sessionIds becomes just "b", with no leading comma. With unFinishFlag set, the
     * counts still add up but no session id is recorded.
     */
    suspend fun insertExerciseRecord(exerciseRecord: ExerciseRecord, unFinishFlag: Boolean) {
        val record =
            getExerciseRecordByCreateTime(exerciseRecord.userId, exerciseRecord.createTime)
        if (record == null) {
            exerciseRecord.createTime =
                TimeUtil.getDateBeginTimeInMillis(exerciseRecord.createTime)
            if (unFinishFlag) {
                exerciseRecord.sessionIds = ""
            }
            withContext(Dispatchers.IO) { dao.insertExerciseRecord(exerciseRecord) }
        } else {
            val sessionId = exerciseRecord.sessionIds
            if (!unFinishFlag) {
                record.sessionIds =
                    StringBuffer()
                        .append(record.sessionIds)
                        .append(if (record.sessionIds.isNotEmpty()) SPLIT else "")
                        .append(sessionId)
                        .toString()
            }
            record.squeezeCount += exerciseRecord.squeezeCount
            record.exerciseSeconds += exerciseRecord.exerciseSeconds
            withContext(Dispatchers.IO) { dao.updateExerciseRecord(record) }
        }
    }

    private fun checkSessionId(record: ExerciseRecord, sessionId: String): Boolean {
        return if (record.sessionIds.contains(SPLIT)) {
            record.sessionIds.split(SPLIT).forEach {
                if (it == sessionId) {
                    return true
                }
            }
            false
        } else {
            record.sessionIds == sessionId
        }
    }


    /**
     * Turns createTime into its day start because the DAO matches create_time_long by equality.
     */
    suspend fun getExerciseRecordByCreateTime(userId: Int, createTime: Long): ExerciseRecord? {
        val time = TimeUtil.getDateBeginTimeInMillis(createTime)
        return withContext(Dispatchers.IO) { dao.getRecordByCreateTime(userId, time) }
    }

    suspend fun deleteAll() {
        withContext(Dispatchers.IO) { dao.deleteAll() }
    }

    suspend fun getUserExerciseRecord(userId: Int): List<ExerciseRecord> {
        return withContext(Dispatchers.IO) { dao.getExerciseRecord(userId) }
    }
}
