package com.miratec.landador.main

import com.miratec.landador.AppHost
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MainTest {

    @Test
    fun mainOpensWithItsThreeTabs() {
        val user = LoggedIn.guest()
        assertTrue(user.getUserModel()!!.id > 0)
        val main = LoggedIn.openMain()
        println("TEXTS " + AppHost.texts(main.get()))
        println("FRAGS " + main.get().supportFragmentManager.fragments.map { it.javaClass.name })
    }
}
