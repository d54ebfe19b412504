/*
 * Checks the two duration formatters of SqueezeAssessmentHelper, which take seconds and leave out
 * a leading field that is zero.
 */
package com.miratec.landador.module_exercise

import org.junit.Assert.assertEquals
import org.junit.Test

class SqueezeAssessmentHelperTest {

    private val helper = SqueezeAssessmentHelper()

    @Test
    fun formatTimeHourShowsHoursOnlyWhenThereAreAny() {
        // 3670 s is 1 h, 1 min, 10 s, while 70 s has no hours, so it prints only minutes and
        // seconds.
        assertEquals("01:01:10", helper.formatTimeHour(3670))
        assertEquals("01:10", helper.formatTimeHour(70))
    }

    @Test
    fun formatTimeMinuteDropsEmptyMinutes() {
        assertEquals("02:05", helper.formatTimeMinute(125))
        assertEquals("45", helper.formatTimeMinute(45))
    }
}
