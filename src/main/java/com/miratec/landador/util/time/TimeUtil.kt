/*
 * Groups time helpers: duration constants in seconds, conversion between Int seconds and Long
 * milliseconds, day-start computation, time zone lookup through cn.belvatix.be.model.TimeZone, and
 * month-name formatting. toIntTimestamp divides by 1000 and toLongTimestamp multiplies by 1000, so
 * converting to Int drops the sub-second part. getTimeByTimeZone uses both conversions to read a
 * wall-clock time again in another zone.
 */
package com.miratec.landador.util.time

import android.text.TextUtils

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

object TimeUtil {

    const val ONE_HOUR_SECOND = 3600

    const val ONE_DAY_SECOND = 86400

    const val ONE_WEEK_SECOND = 60 * 60 * 24 * 7

    const val ONE_MONTH_SECOND = 60 * 60 * 24 * 30

    /**
     * Counts 360 days, so 31,104,000 seconds rather than a calendar year.
     */
    const val ONE_YEAR_SECOND = 60 * 60 * 24 * 360

    const val ONE_DAY_MILL = 24 * 60 * 60 * 1000

    const val DATA_CLEARED_START_TIME_SECOND = 915120000

    /**
     * 获得timeInMillis的时间中日期起始(00:00)的时间
     *
     * @return timeInMillis的日期起始的毫秒时间(00:00)
     */
    fun getDateBeginTimeInMillis(timeInMillis: Long, timeZone: TimeZone? = null): Long {
        // Zero is returned as it is instead of being mapped to the start of its day.
        if (0L == timeInMillis) return 0L

        val timeCal = Calendar.getInstance()
        timeZone?.let {
            timeCal.timeZone = it
        }
        timeCal.timeInMillis = timeInMillis
        // The new Calendar uses timeCal's zone, so the year, month and day read from timeCal mean
        // midnight in that same zone.
        val cal = Calendar.getInstance(timeCal.timeZone)
        cal.set(
            timeCal[Calendar.YEAR], timeCal[Calendar.MONTH],
            timeCal[Calendar.DAY_OF_MONTH], 0, 0, 0
        )
        // cal.set does not reset the millisecond field, so dividing and multiplying by 1000
        // removes it; for example, a value ending in 123 ms ends in 000.
        return cal.timeInMillis / 1000 * 1000
    }

    fun getDefaultTimeZoneId(): String {
        return TimeZone.getDefault().id
    }

    fun getDefaultTimeZoneValue(): Int {
        return cn.belvatix.be.model.TimeZone.fromString(getDefaultTimeZoneId()).value
    }

    fun getTimeZoneIdFromInt(value: Int): String {
        // 时区值未知时，使用系统默认时区
        var timeZone: cn.belvatix.be.model.TimeZone = cn.belvatix.be.model.TimeZone.fromValue(value)
        // An unknown value falls back to the zone that matches the device's default zone id.
        if (timeZone.value == cn.belvatix.be.model.TimeZone.UNKNOWN.value) {
            timeZone = cn.belvatix.be.model.TimeZone.fromString(getDefaultTimeZoneId())
        }
        return timeZone.timeZone
    }

    fun getTimeByTimeZone(curTimeZone: String, targetTimeZone: String, timestamp: Int): Int {
        var newTimestamp = timestamp
        // The date and clock fields stay the same but are read in targetTimeZone; for example,
        // 12:00 in a UTC+8 zone becomes 12:00 UTC, a timestamp 28,800 s larger. An empty
        // curTimeZone, equal zones or an exception all return the input unchanged.
        if (!TextUtils.isEmpty(curTimeZone) && curTimeZone != targetTimeZone) {
            try {
                val cal = Calendar.getInstance()

                //原始时区
                cal.timeZone = TimeZone.getTimeZone(curTimeZone)
                cal.timeInMillis = timestamp.toLongTimestamp()
                val year = cal.get(Calendar.YEAR)
                val month = cal.get(Calendar.MONTH)
                val day = cal.get(Calendar.DAY_OF_MONTH)
                val hour = cal.get(Calendar.HOUR_OF_DAY)
                val minute = cal.get(Calendar.MINUTE)
                val second = cal.get(Calendar.SECOND)

                //获取之后再切换到目标时区
                cal.timeZone = TimeZone.getTimeZone(targetTimeZone)

                //设置目标时区
                cal.set(Calendar.YEAR, year)
                cal.set(Calendar.MONTH, month)
                cal.set(Calendar.DAY_OF_MONTH, day)
                cal.set(Calendar.HOUR_OF_DAY, hour)
                cal.set(Calendar.MINUTE, minute)
                cal.set(Calendar.SECOND, second)
                newTimestamp = cal.timeInMillis.toIntTimestamp()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return newTimestamp
    }

    //获取月份，January, February...
    fun getMonthNameWhole(timeInMillis: Long): String {
        // SimpleDateFormat here uses the default locale and time zone.
        val format = SimpleDateFormat("MMMM")
        return format.format(Date(timeInMillis))
    }

    //获取月份简写，Jan, Feb...
    fun getMonthNameShort(timeInMillis: Long): String {
        val format = SimpleDateFormat("MMM")
        return format.format(Date(timeInMillis))
    }

    //February 04
    fun getMonthDayName(timeInMillis: Long): String {
        val format = SimpleDateFormat("MMM dd")
        return format.format(Date(timeInMillis))
    }

    fun toIntTimestamp(timeStamp: Long): Int {
        // Integer division drops the milliseconds; for example, 1,500 ms gives 1.
        return (timeStamp / 1000).toInt()
    }

    fun toLongTimestamp(timeStamp: Int): Long {
        return timeStamp.toLong() * 1000
    }
}
