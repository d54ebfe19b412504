/*
 * Room DAO for the exercise_record table; its queries filter by owner_id and by create or update
 * times stored as longs.
 */
package com.miratec.bodystatus.repository.db

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.miratec.bodystatus.model.ExerciseRecord

/**
 * Plain (not suspend) calls: room-compiler 2.6.1 cannot read the Continuation type of the Kotlin
 * 2.x standard library. ExerciseRecordRepository runs them on the IO dispatcher.
 */
@Dao
interface ExerciseRecordDao {

    /**
     * A conflicting insert is dropped without an error, so ExerciseRecordRepository looks up the
     * day's row first and updates it instead.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertExerciseRecord(exerciseRecord: ExerciseRecord)

    @Update
    fun updateExerciseRecord(exerciseRecord: ExerciseRecord)

    @Delete
    fun deleteLearningRecord(exerciseRecord: ExerciseRecord)

    @Query("SELECT * FROM exercise_record WHERE owner_id=:userId")
    fun getExerciseRecord(userId: Int): List<ExerciseRecord>

    /**
     * Matches only rows strictly later than updateTime; a row stamped exactly at updateTime is
     * left out.
     */
    @Query(
            "SELECT * FROM exercise_record WHERE owner_id=:userId AND " +
                    "update_time_long>:updateTime"
    )
    fun getExerciseRecordByDate(userId: Int, updateTime: Long): List<ExerciseRecord>

    /**
     * Exact match, so createTime must be the same day-start value that was stored on insert.
     */
    @Query("SELECT * FROM exercise_record WHERE owner_id=:userId AND create_time_long=:createTime")
    fun getRecordByCreateTime(userId: Int, createTime: Long): ExerciseRecord?

    @Query("DELETE FROM exercise_record")
    fun deleteAll()
}
