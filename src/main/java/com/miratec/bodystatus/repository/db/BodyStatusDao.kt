package com.miratec.bodystatus.repository.db

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.miratec.bodystatus.model.BodyStatusModel

@Dao
interface BodyStatusDao {

    @Query("SELECT * FROM body_status WHERE type = :type AND user_id = :userId ORDER BY timestamp ASC")
    fun getAllBodyStatusModel(type: Int, userId: Int): List<BodyStatusModel>

    /**
     * Rows are stored at the day start, so the range includes its start and excludes its end.
     */
    @Query("SELECT * FROM body_status WHERE user_id = :userId AND timestamp >= :dayStartTimestamp AND timestamp < :dayEndTimestamp LIMIT 1")
    fun selectByTimeRange(
            dayStartTimestamp: Int,
            dayEndTimestamp: Int,
            userId: Int
    ): BodyStatusModel?

    @Query("SELECT * FROM body_status WHERE user_id = :userId AND type = :type AND timestamp >= :dayStartTimestamp AND timestamp < :dayEndTimestamp LIMIT 1")
    fun selectByTimeRangeType(
            dayStartTimestamp: Int,
            dayEndTimestamp: Int,
            type: Int,
            userId: Int
    ): BodyStatusModel?

    @Query("SELECT * FROM body_status WHERE user_id = :userId AND type = :type AND timestamp >= :dayStartTimestamp AND timestamp < :dayEndTimestamp ORDER BY timestamp ASC")
    fun selectListByTimeRangeType(
            dayStartTimestamp: Int,
            dayEndTimestamp: Int,
            type: Int,
            userId: Int
    ): List<BodyStatusModel>

    /**
     * A conflicting row is skipped instead of replaced, and Room then returns -1 instead of a row
     * id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert( bodyStatusModel: BodyStatusModel): Long

    /**
     * Returns at most one row, the oldest one not yet uploaded.
     */
    @Query("SELECT * FROM body_status WHERE is_uploaded = 0 AND user_id = :userId " +
            "ORDER BY create_time " +
            "ASC LIMIT 1"
    )
    fun getNeedUpload(
            userId: Int
    ): BodyStatusModel?

    @Update
    fun update(bodyStatusModel: BodyStatusModel)

    /**
     * Oldest first, capped at limitCount, so callers can upload in batches.
     */
    @Query("SELECT * FROM body_status WHERE is_uploaded = 0 AND user_id = :userId ORDER BY create_time ASC LIMIT :limitCount")
    fun getUnuploadBodyStatusRecord(userId: Int, limitCount: Int): List<BodyStatusModel>

    /**
     * The start is included and the end excluded, as rows sit at their day start.
     */
    @Query("SELECT COUNT(*) FROM body_status WHERE user_id = :userId AND timestamp >= :dayStartTimestamp AND timestamp < :dayEndTimestamp AND type = :type")
    fun selectRecordCountByTypeInTimeRange(
            dayStartTimestamp: Int,
            dayEndTimestamp: Int,
            type: Int,
            userId: Int
    ): Int

    /**
     * Uses the same bounds and filters as the count query, so it removes exactly the rows counted
     * there.
     */
    @Query( "DELETE FROM body_status WHERE user_id = :userId AND timestamp >= :dayStartTimestamp AND timestamp < :dayEndTimestamp AND type = :type")
    fun deleteByTimeRangeType(
            dayStartTimestamp: Int, dayEndTimestamp: Int, type: Int, userId: Int
    )

    @Query("DELETE FROM body_status")
    fun deleteAll()
}
