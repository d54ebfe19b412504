/*
 * Checks that Main shows the training ranking dialog when the config fetched at app start turns
 * RANKING_SWITCH on. It seeds users and training times, runs the app host for a second so the
 * config arrives, waits for AppConfigManager to report the switch, then opens Main and reads the
 * dialog's message.
 */
package com.miratec.landador.main

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.miratec.common.AppConfigManager
import com.miratec.landador.AppHost
import com.miratec.statistics.TrainingRankingDialog
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Its own class: the configuration that turns the ranking on stays for the rest of its JVM. */
@RunWith(RobolectricTestRunner::class)
class TrainingRankingTest {

    @After
    fun close() = LoggedIn.closeAll()

    @Test
    fun withTheRankingSwitchFetchedAtStartMainShowsTheServersRankingOfThePastWeek() {
        val now = System.currentTimeMillis() / 1000
        // A training is a user id and an epoch-seconds time, secondsAgo before now.
        fun training(user: Int, secondsAgo: Long) = """{"userId":$user,"time":${now - secondsAgo}}"""
        // In the past week user 5 (Ann, memberStatus 1) has two trainings and user 1000 one; user
        // 1000's trainings 8 and 9 days old fall outside the week.
        LoggedIn.guestWith("""{"config":{"RANKING_SWITCH":"1"},
            "users":{"5":{"id":5,"nickname":"Ann","subscription":{"memberStatus":1}}},
            "trainings":[${training(5, 60)},${training(5, 3600)},${training(1000, 60)},
                ${training(1000, 8 * 24 * 3600)},${training(1000, 9 * 24 * 3600)}]}""")
        AppHost.run(seconds = 1) {}
        LoggedIn.waitFor { AppConfigManager.getRankingSwitch() }
        val main = LoggedIn.openMain().get()
        LoggedIn.waitFor { main.supportFragmentManager.fragments.any { it is TrainingRankingDialog } }
        val dialog = main.supportFragmentManager.fragments.filterIsInstance<TrainingRankingDialog>().single()
        val message = (dialog.dialog as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text
        // Ranked by count in the week: Ann first with 2, the signed-in user second with 1, and Ann
        // as the one memberStatus-1 user gives "1 Prime members".
        assertEquals("1. Ann: 2 trainings\n2. A member: 1 trainings\nYou are number 2 with 1 trainings.\n1 Prime members", message)
    }
}
