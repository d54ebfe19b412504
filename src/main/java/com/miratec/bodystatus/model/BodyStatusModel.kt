/*
 * Room row of the body_status table and its mapping to and from the server's BodyStatus type.
 * Records pulled from the server come in through fromServer already marked as uploaded. Local rows
 * become BodyStatus objects either as stored or shifted into a given timezone. The timestamp and
 * timeZone columns travel as a pair: both calibration methods convert the timestamp out of the
 * zone that timeZone encodes and then overwrite timeZone with the target zone, so neither should
 * be edited alone.
 */
package com.miratec.bodystatus.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

import cn.belvatix.be.model.AppFlag
import cn.belvatix.be.model.TimeZone
import cn.belvatix.be.model.bodystatus.BodyStatus

import com.miratec.landador.util.time.TimeUtil
import com.orhanobut.logger.Logger

/**
 * The id stays null until Room inserts the row, and autoGenerate then lets SQLite assign it;
 * appFlag defaults to the LANDADOR value.
 */
@Entity(tableName = "body_status")
data class BodyStatusModel(
    @ColumnInfo(name = "family_member_id")
    var familyMemberId: Int,

    @ColumnInfo(name = "user_id")
    var userId: Int,

    @ColumnInfo(name = "timestamp")
    var timestamp: Int,

    @ColumnInfo(name = "type")
    var type: Int,

    @ColumnInfo(name = "create_time")
    var createTime: Int,

    @ColumnInfo(name = "timezone")
    var timeZone: Int,

    @ColumnInfo(name = "detail")
    var detail: String = "",

    @ColumnInfo(name = "description")
    var description: String = "",

    @ColumnInfo(name = "value")
    var value: Int = 0,

    @ColumnInfo(name = "app_flag")
    var appFlag: Int = AppFlag.LANDADOR.value,

    @ColumnInfo(name = "tips_zh")
    var tipsZh: String? = null,

    @ColumnInfo(name = "tips_en")
    var tipsEn: String? = null,

    @ColumnInfo(name = "tips_tr")
    var tipsTr: String? = null,

    @ColumnInfo(name = "flag")
    var flag: Int = 0,

    @ColumnInfo(name = "is_uploaded")
    var isUploaded: Boolean = false,

    @PrimaryKey(autoGenerate = true) val id: Int? = null,
) {
    companion object {
        /**
         * Null server text fields become empty strings, value and the three tips columns keep
         * their defaults, and isUploaded starts out true.
         */
        fun fromServer(status: BodyStatus): BodyStatusModel {
            return BodyStatusModel(
                familyMemberId = status.familyMemberId,
                userId = status.userId,
                timestamp = status.timestamp,
                type = status.type.value,
                createTime = status.createTime,
                timeZone = status.timeZone,
                detail = status.detail ?: "",
                description = status.description ?: "",
                appFlag = status.appFlag,
                flag = status.flag,
                isUploaded = true
            )
        }
    }

    /**
     * Lists every constructor property, id included, so the copy stands for the same database row;
     * a newly added column must be listed here too or the copy silently gets its default.
     */
    fun generateModelCopy(): BodyStatusModel {
        return BodyStatusModel(
            familyMemberId = familyMemberId,
            userId = userId,
            timestamp = timestamp,
            type = type,
            createTime = createTime,
            timeZone = timeZone,
            detail = detail,
            description = description,
            value = value,
            appFlag = appFlag,
            tipsZh = tipsZh,
            tipsEn = tipsEn,
            tipsTr = tipsTr,
            flag = flag,
            isUploaded = isUploaded,
            id = id
        )
    }

    /**
     * Builds the server object from this row's columns, then moves its timestamp and timeZone into
     * the given zone ID through calibrateToRegister; this row itself is left unchanged, and tips
     * and isUploaded are not sent.
     */
    fun createServerBodyStatus(timezone: String): BodyStatus {
        return BodyStatus().also {
            it.userId = userId
            it.detail = detail
            it.description = description
            it.createTime = createTime
            it.value = value
            it.timestamp = timestamp
            it.type = BodyStatus.StatusType.fromValue(type)
            it.timeZone = timeZone
            it.familyMemberId = familyMemberId
            it.appFlag = appFlag
            it.flag = flag
        }.also {
            calibrateToRegister(it, timezone)
        }
    }

    /**
     * Same mapping as createServerBodyStatus but without calibration, so the server object keeps
     * this row's stored timestamp and zone.
     */
    fun covertToServerBodyStatus(): BodyStatus {
        return BodyStatus().also {
            it.userId = userId
            it.detail = detail
            it.description = description
            it.createTime = createTime
            it.value = value
            it.timestamp = timestamp
            it.type = BodyStatus.StatusType.fromValue(type)
            it.timeZone = timeZone
            it.familyMemberId = familyMemberId
            it.appFlag = appFlag
            it.flag = flag
            it.timeZone = timeZone
            it.timestamp = timestamp
        }
    }

    /**
     * Rewrites this row in place from its stored zone into the device's default zone, updating
     * both timestamp and timeZone; nothing is saved to the database here.
     */
    fun calibrateToLocale() {
        val fromTimezone = TimeUtil.getTimeZoneIdFromInt(timeZone)
        val toTimeZone = TimeUtil.getDefaultTimeZoneId()
        timestamp = TimeUtil.getTimeByTimeZone(fromTimezone, toTimeZone, timestamp)
        timeZone = TimeZone.fromString(toTimeZone).value
    }

    /**
     * A null object is ignored; otherwise the conversion starts from the object's own timeZone,
     * not this row's, and the result replaces its timestamp and timeZone even when nothing
     * differs.
     */
    fun calibrateToRegister(model: BodyStatus?, timezone: String) {
        if (model == null) return
        val fromTimezone = TimeUtil.getTimeZoneIdFromInt(model.timeZone)
        val toTimeZone = timezone
        val newTimestamp = TimeUtil.getTimeByTimeZone(
            fromTimezone, toTimeZone,
            model.timestamp
        )
        // Logs only when the conversion actually changes the timestamp or the zone value.
        if (newTimestamp != model.timestamp ||
            TimeZone.fromString(timezone).value != model.timeZone
        ) {
            Logger.i("calibrateToRegister : $model")
        }
        model.timestamp = newTimestamp
        model.timeZone = TimeZone.fromString(timezone).value
    }
}
