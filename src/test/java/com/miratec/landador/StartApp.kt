package com.miratec.landador

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): the stub server, then the app as Android starts it, printing each
 * screen that comes up with its texts and saving a screenshot of each under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        AppHost.pointAppAt(AppHost.startServer())
        var screen = 0
        AppHost.run(seconds = System.getProperty("start.seconds", "10").toLong()) { activity ->
            println("== ${activity.javaClass.name}")
            AppHost.texts(activity).forEach { println("   $it") }
            screen++
        }.let { last ->
            AppHost.screenshot(last, File("target/screens/$screen-${last.javaClass.simpleName}.png"))
        }
    }
}
