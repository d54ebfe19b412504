/*
 * Room database holding only the exercise_record table and exposing its DAO, versioned through
 * VersionConfig.
 */
package com.miratec.bodystatus.model

import androidx.room.Database
import androidx.room.RoomDatabase

import com.miratec.bodystatus.repository.db.ExerciseRecordDao

@Database(
    entities = [ExerciseRecord::class],
    version = VersionConfig.EXERCISE_RECORD_VERSION
)
abstract class ExerciseRecordDatabase : RoomDatabase() {
    abstract fun exerciseRecordDao(): ExerciseRecordDao
}
