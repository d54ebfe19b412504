/*
 * Converts epoch milliseconds to seconds, day starts, calendar day differences and same-week
 * checks using java.util.Calendar. daysBetween first strips the time of day through
 * getDateBeginTimeInMillis, so two instants on one calendar day give 0.
 */
package com.miratec.landador.util

import java.util.Calendar
import java.util.Date
import java.util.TimeZone

object TimeUtil {

    fun getTimestamp(
        timeInMillis: Long
    ): Int {
        val timestamp = timeInMillis / 1000
        return timestamp.toInt()
    }

    /**
     * 计算两个时间相差的天数
     */
    fun daysBetween(date1: Long, date2: Long): Int {
        val begin1 = getDateBeginTimeInMillis(date1)
        val begin2 = getDateBeginTimeInMillis(date2)
        val calendar1 = Calendar.getInstance()
        val calendar2 = Calendar.getInstance()
        // Ordering the two day starts makes the result never negative, whichever argument is
        // earlier.
        calendar1.timeInMillis = if (begin1 < begin2) begin1 else begin2
        calendar2.timeInMillis = if (begin1 < begin2) begin2 else begin1
        val year1: Int = calendar1[Calendar.YEAR]
        val year2: Int = calendar2[Calendar.YEAR]

        var day2 = calendar2[Calendar.DAY_OF_YEAR]
        if (year1 == year2) {
            val day1: Int = calendar1[Calendar.DAY_OF_YEAR]
            day2 -= day1
        } else {
            // Across years the count is the rest of the first year plus the day of year in the
            // last, e.g. Dec 30 2023 to Jan 2 2024 gives 365 - 364 + 2 = 3.
            val maxDays: Int = calendar1.getActualMaximum(Calendar.DAY_OF_YEAR)
            day2 += maxDays - calendar1[Calendar.DAY_OF_YEAR]
            // Adds the length of each full year strictly between the two, leap years included.
            for (i in 1 until year2 - year1) {
                calendar1.add(Calendar.YEAR, 1)
                day2 += calendar1.getActualMaximum(Calendar.DAY_OF_YEAR)
            }
        }
        return day2
    }

    @JvmOverloads
    fun getDateBeginTimeInMillis(
        timeInMillis: Long,
        timeZone: TimeZone? = null
    ): Long {
        if (timeInMillis == 0L) return 0
        val calendar1 = Calendar.getInstance()
        if (timeZone != null) {
            calendar1.timeZone = timeZone
        }
        calendar1.timeInMillis = timeInMillis
        val calendar2 = Calendar.getInstance()
        // The date fields read in the given zone are rebuilt at midnight in the default zone; the
        // milliseconds field keeps the current time's value, so it is truncated below.
        calendar2.set(
            calendar1.get(Calendar.YEAR), calendar1.get(Calendar.MONTH),
            calendar1.get(Calendar.DATE), 0, 0, 0
        )
        return calendar2.timeInMillis / 1000 * 1000
    }

    fun getDefaultTimeZoneId(): String {
        return TimeZone.getDefault().id
    }

    fun isSameWeekWithToday(preDate: Date?): Boolean {
        if (preDate == null) return false
        val calendar1 = Calendar.getInstance()
        val calendar2 = Calendar.getInstance()
        calendar1.time = Date()
        calendar2.time = preDate
        // Moving both dates to their week's first day, per the default locale, turns the same-week
        // test into a same year and day-of-year test.
        calendar1[Calendar.DAY_OF_WEEK] = calendar1.firstDayOfWeek
        calendar2[Calendar.DAY_OF_WEEK] = calendar2.firstDayOfWeek
        return calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR] &&
            calendar1[Calendar.DAY_OF_YEAR] == calendar2[Calendar.DAY_OF_YEAR]
    }
}
