package com.miratec.bodystatus.repository.db

import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.miratec.bodystatus.model.BodyStatusModel

interface BodyStatusDao {


    suspend fun getAllBodyStatusModel(type: Int, userId: Int): List<BodyStatusModel>

    fun selectByTimeRange(
            dayStartTimestamp: Int,
            dayEndTimestamp: Int,
            userId: Int
    ): BodyStatusModel?

    fun selectByTimeRangeType(
            dayStartTimestamp: Int,
            dayEndTimestamp: Int,
            type: Int,
            userId: Int
    ): BodyStatusModel?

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
     * Returns at most one row, the one with the smallest update_time.
     */
    @Query("SELECT * FROM BodyStatusModel WHERE need_upload = 0 AND user_id = :userId " +
            "ORDER BY update_time " +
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
    @Query("SELECT * From BodyStatusModel where current_status = 1 and serverId = 0 and userId = :userId Order by update_time ASC LIMIT :limitCount")
    suspend fun getUnuploadBodyStatusRecord(userId: Int, limitCount: Int): List<BodyStatusModel>

    /**
     * Both bounds are exclusive, so a `desc` equal to either end is not counted.
     */
    @Query("SELECT Count(`desc`) FROM BodyStatusModel WHERE current_status = 1 AND user_id = :userId AND `desc` > :dayStartTimestamp AND `desc` < :dayEndTimestamp AND type = :type")
    fun selectRecordCountByTypeInTimeRange(
            dayStartTimestamp: Int,
            dayEndTimestamp: Int,
            type: Int,
            userId: Int
    ): Int

    /**
     * Uses the same exclusive bounds and filters as the count query, so it removes exactly the
     * rows counted there.
     */
    @Query( "DELETE FROM BodyStatusModel WHERE user_id = :userId AND current_status = 1 AND `desc` > :dayStartTimestamp AND `desc` < :dayEndTimestamp AND type = :type")
    fun deleteByTimeRangeType(
            dayStartTimestamp: Int, dayEndTimestamp: Int, type: Int, userId: Int
    )

    @Query("DELETE FROM BodyStatusModel")
    suspend fun deleteAll()
}
