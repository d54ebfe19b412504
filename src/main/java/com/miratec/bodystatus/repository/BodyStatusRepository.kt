/*
 * Stores body status records per user and per day in a local table through the DAO, with each
 * row's detail object held as Gson JSON and its timestamp set to the start of its day in seconds.
 * Reads, writes and deletes find a row by status type and by a window from that day start to one
 * day later. Local edits clear isUploaded, and uploadBodyStatus later sends those rows to the
 * server in batches under a mutex and marks them uploaded. syncAllData runs one download, guarded
 * by a stored flag, that replaces uploaded local rows with server rows and shifts their times from
 * the register time zone to the phone's zone.
 */
package com.miratec.bodystatus.repository

import android.content.Context
import android.util.Log
import cn.belvatix.be.model.bodystatus.BodyStatus
import cn.belvatix.be.model.bodystatus.BodyStatusDetail
import com.google.gson.Gson
import com.miratec.base.user.UserBindingRepository
import com.miratec.base.user.UserRepository
import com.miratec.bodystatus.model.BodyStatusModel
import com.miratec.bodystatus.repository.api.BodyStatusApi
import com.miratec.bodystatus.repository.db.BodyStatusDao
import com.miratec.landador.mmkv.DefaultMMKVManager
import com.miratec.landador.util.time.TimeUtil
import com.miratec.landador.util.time.toIntTimestamp
import com.belvatix.android.common_network.RetrofitManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.TimeZone
import kotlin.coroutines.resume

/**
 * Body status仓库
 */
class BodyStatusRepository(
    private val dao: BodyStatusDao,
    private val userBindingRepository: UserBindingRepository,
    private val userRepository: UserRepository,
    private val context: Context
) {
    private val TAG = "BodyStatusRepository"

    /**
     * Once KEY_SYNC_ALL is saved as true, syncAllData returns at once, so the download runs one
     * time; KEY_SYNC_TIMESTAMP is read from MMKV as the end of the download window, with the
     * current time as the fallback.
     */
    private val KEY_SYNC_ALL = "key_bodystatus_sync_all"
    private val KEY_SYNC_TIMESTAMP = "key_bodystatus_sync_timestamp"
    private val gson = Gson()
    /**
     * Being a getter, each use asks RetrofitManager for the API again and casts the result.
     */
    private val api: BodyStatusApi
        get() = RetrofitManager.getRetrofit(context, BodyStatusApi::class.java) as BodyStatusApi
    /**
     * Serializes uploadBodyStatus, so two callers cannot read and send the same pending rows at
     * the same time.
     */
    private val mutex = Mutex()

    /**
     * 插入或更新body status
     */
    suspend fun <T : BodyStatusDetail> addBodyStatus(
        userId: Int,
        familyMemberId: Int,
        statusType: BodyStatus.StatusType,
        detail: T,
        detailClass: Class<T>,
        timestamp: Long
    ) {
        //表中的时间戳应该是以天为单位的
        val timestampDay = TimeUtil.getDateBeginTimeInMillis(timestamp).toIntTimestamp()
        // An existing row of this type on this day is reused, so an edit updates that row rather
        // than adding a second one.
        var insertOrUpdateModel = dao.selectByTimeRangeType(
            timestampDay,
            timestampDay + TimeUtil.ONE_DAY_SECOND,
            statusType.value,
            userId
        )
        if (insertOrUpdateModel == null) {//之前没有该类型的记录，新建一个
            // createTime keeps the caller's full time in seconds, while timestamp keeps only the
            // day start.
            val nowTimestamp = timestamp.toIntTimestamp()
            insertOrUpdateModel = BodyStatusModel(
                familyMemberId = familyMemberId,
                userId = userId,
                timestamp = timestampDay,
                type = statusType.value,
                createTime = nowTimestamp,
                timeZone = TimeUtil.getDefaultTimeZoneValue()
            )
        }
        val detailJson = gson.toJson(detail, detailClass)
        insertOrUpdateModel.apply {
            this.timestamp = timestampDay//仅仅方便与比较查询
            // Clearing isUploaded puts the row in the queue for the next uploadBodyStatus run,
            // even when it was already sent.
            this.isUploaded = false
            this.detail = detailJson
        }

        // Elvis binds tighter than the comparison, so a null or non-positive id means a new object
        // and is inserted; an id of 12 is updated.
        if (insertOrUpdateModel.id?:0 > 0) {
            dao.update(insertOrUpdateModel)
        } else {
            dao.insert(insertOrUpdateModel)
        }
    }

    suspend fun deleteBodyStatusByTimestamp(
        userId: Int,
        statusType: BodyStatus.StatusType,
        timestamp: Long
    ) {
        //表中的时间戳应该是以天为单位的
        val timestampDay = TimeUtil.getDateBeginTimeInMillis(timestamp).toIntTimestamp()
        // Removes every row of this type that falls in the day of the given timestamp.
        dao.deleteByTimeRangeType(
            timestampDay,
            timestampDay + TimeUtil.ONE_DAY_SECOND,
            statusType.value,
            userId
        )
    }

    fun <T> getBodyStatusByDay(
        statusType: BodyStatus.StatusType,
        clazz: Class<T>,
        timestamp: Long,
        userId: Int
    ): T? {
        val timestampDay = TimeUtil.getDateBeginTimeInMillis(timestamp).toIntTimestamp()
        val bodyStatusModel = dao.selectByTimeRangeType(
            timestampDay,
            timestampDay + TimeUtil.ONE_DAY_SECOND,
            statusType.value,
            userId
        )
        return bodyStatusModel?.let {
            // A row with an empty detail string gives null, the same result as having no row.
            val detail = if (it.detail.isNotEmpty()) {
                gson.fromJson(it.detail, clazz)
            } else {
                null
            }
            detail
        }
    }

    fun getBodyStatusByTimeRange(
        statusType: BodyStatus.StatusType,
        startTimestamp: Long,
        endTimestamp: Long,
        userId: Int
    ): List<BodyStatusModel> {
        // Both ends are cut to the start of their day, so the end value is the beginning of the
        // end day, not its close.
        val startTimeStampDay = TimeUtil.getDateBeginTimeInMillis(startTimestamp).toIntTimestamp()
        val endTimeStampDay = TimeUtil.getDateBeginTimeInMillis(endTimestamp).toIntTimestamp()
        return dao.selectListByTimeRangeType(
            startTimeStampDay,
            endTimeStampDay,
            statusType.value,
            userId
        ) ?: emptyList()
    }

    suspend fun getAllBodyStatusModel(statusType: BodyStatus.StatusType, userId: Int) =
        dao.getAllBodyStatusModel(statusType.value, userId)

    suspend fun uploadBodyStatus(
        scope: CoroutineScope,
        userRegisterTimeZone: String,
        userId: Int,
        familyMemberId: Int,
    ) {
        Log.e(TAG, "uploadBodyStatus() called with: userRegisterTimeZone = $userRegisterTimeZone, userId = $userId")
        mutex.withLock {
            // Rows are converted using the register time zone, so nothing is sent without one.
            if (userRegisterTimeZone.isEmpty()) {
                return
            }
            // Returns when nothing is pending; the value found is used only as a presence check.
            val hasUnUpload = dao.getNeedUpload(userId) ?: return
            do {
                // Takes at most 50 pending rows per round; with 120 pending, the rounds send 50,
                // 50 and 20 rows, because each sent batch is marked uploaded before the next
                // query.
                val realdata = dao.getUnuploadBodyStatusRecord(userId, 50)
                val items = realdata.map {
                    it.createServerBodyStatus(userRegisterTimeZone)
                }
                if (realdata.isNullOrEmpty()) {
                    break
                }
                // If this call throws, the batch stays pending and the exception leaves withLock,
                // which releases the mutex.
                api.uploadBatchBodyStatus(
                    userId = userId,
                    familyMemberId = familyMemberId,
                    bodyStatusList = items
                )
                realdata.forEach {
                    it.isUploaded = true
                    dao.update(it)
                }
            } while (dao.getNeedUpload(userId) != null)
        }
    }

    suspend fun syncAllData(
        statusType: BodyStatus.StatusType,
        timestamp: Long,
        userId: Int,
        familyMemberId: Int,
    ) {
        if (userBindingRepository.getBooleanState(KEY_SYNC_ALL, false)) {
            return
        }

        // The current time is shifted into the register time zone; a null zone is passed on as an
        // empty string.
        val timestampSec = calibrateToRegister(timestamp.toIntTimestamp(), userRepository.registerTimezone ?: "")
        val endTime = DefaultMMKVManager.INSTANCE.getInt(KEY_SYNC_TIMESTAMP, timestampSec)
        // The window reaches back a fixed 915120000 seconds; note that endTime is passed to the
        // API before startTime.
        val startTime = endTime - 915120000

        val serverDatas = api.downloadBodyStatusReportByType(
            userId,
            familyMemberId,
            statusType.value,
            endTime,
            startTime
        ) ?: return

        // Uploaded local rows of this type are cleared only once the server answered with a list.
        // A null answer returns early and keeps local data.
        dao.getAllBodyStatusModel(statusType.value, userId)
            .filter { it.isUploaded }
            .forEach {
                dao.deleteByTimeRangeType(it.timestamp, it.timestamp + TimeUtil.ONE_DAY_SECOND, statusType.value, userId)
            }
        // An empty server list still sets the flag, so an account with no server data is not asked
        // again.
        if (serverDatas.isEmpty()) {
            userBindingRepository.saveState(KEY_SYNC_ALL, true)
        } else {
            serverDatas.forEach {
                // Server timestamps are in the register time zone and are shifted to the phone's
                // zone before storing, which the row then names, so an upload shifts them back.
                it.timestamp =
                    calibrateToLocal(it.timestamp, userRepository.registerTimezone ?: "")
                it.timeZone = TimeUtil.getDefaultTimeZoneValue()
                val model = BodyStatusModel.fromServer(it)
                // A server row is only inserted where no local row of that type exists for the
                // day, so local rows that were not uploaded and survived the delete above take
                // priority.
                if (dao.selectByTimeRangeType(model.timestamp, model.timestamp + TimeUtil.ONE_DAY_SECOND, statusType.value, userId) == null) {
                    dao.insert(model)
                }
            }
            userBindingRepository.saveState(KEY_SYNC_ALL, true)
        }
    }

    /**
     * 校准为用户注册时时区的时间戳
     *
     * @param timestamp 当前手机的时间戳
     */
    private fun calibrateToRegister(timestamp: Int, timezone: String): Int {
        // Converts from the phone's zone to the register zone, the reverse of calibrateToLocal.
        val localTimeZone = TimeZone.getDefault().id
        return TimeUtil.getTimeByTimeZone(localTimeZone, timezone, timestamp)
    }

    /**
     * @param timestamp 用户注册时的时间戳
     * @return 用户当前的时间戳(本地时区的timestamp)
     */
    private fun calibrateToLocal(timestamp: Int, timezone: String): Int {
        // Converts from the register zone to the phone's zone, used on server rows before they are
        // stored.
        val localTimeZone = TimeZone.getDefault().id
        return TimeUtil.getTimeByTimeZone(timezone, localTimeZone, timestamp)
    }

    /**
     * 查询指定类型的记录数
     * @param startTimestampSecond 秒级别时间戳
     * @return 记录数
     */
    suspend fun getRecordCountByTypeInTimeRange(
        startTimestampSecond: Int,
        endTimestampSecond: Int,
        type: Int,
        userId: Int
    ): Int {
        // The block runs at once on the calling thread and resumes with the DAO count, so the
        // query is not moved off that thread.
        return suspendCancellableCoroutine { continuation ->
            continuation.resume(
                dao.selectRecordCountByTypeInTimeRange(startTimestampSecond, endTimestampSecond, type, userId)
            )
        }
    }


}
