/*
 * Room row of exercise totals per owner, whose session IDs are stored as one comma-joined string.
 */
package com.miratec.bodystatus.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "exercise_record")
data class ExerciseRecord (
    @ColumnInfo(name = "owner_id")
    var userId: Int,

    @ColumnInfo(name = "session_id")
    var sessionIds: String,

    @ColumnInfo(name = "exercise_seconds")
    var exerciseSeconds: Int,

    @ColumnInfo(name = "squeeze_count")
    var squeezeCount: Int,

    @ColumnInfo(name = "create_time_long")
    var createTime: Long,

    @ColumnInfo(name = "update_time_long")
    var updateTime: Long,

    @PrimaryKey(autoGenerate = true) val id: Int? = null
)

/**
 * Splitting an empty string would give one empty element, so the empty check returns 0; "4,9,12"
 * splits into three parts and counts 3.
 */
fun ExerciseRecord.getSessionCount() =
    if (sessionIds.isEmpty()) 0 else sessionIds.split(SESSION_ID_SEPERATE)?.size ?: 0

/**
 * 使用逗号作为分割符
 */
val SESSION_ID_SEPERATE = ","
