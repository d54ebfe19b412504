package com.miratec.landador.signin

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.miratec.landador.AppHost
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** Drives the app's screens for the sign-in job tests: follows started activities, clicks and types in Compose. */
class SignInHost {
    /** What the stand-in server printed (AppHost echoes its console as "[server] ..."). */
    val console = java.util.Collections.synchronizedList(mutableListOf<String>())

    init {
        val out = System.out
        System.setOut(object : java.io.PrintStream(out, true) {
            override fun println(x: String?) { if (x != null) console += x; out.println(x) }
            override fun println(x: Any?) = println(x?.toString())
        })
    }

    val port = AppHost.startServer()
    val screens = mutableListOf<ActivityController<Activity>>()
    val current: Activity get() = screens.last().get()

    /** Every activity the app started, in order; only those [open] accepts are launched. */
    val started = mutableListOf<String>()
    var open: (String) -> Boolean = { true }

    /** A fresh install: no MMKV stores left (from an earlier test of this JVM, or this one). */
    fun clearStores() {
        java.io.File(RuntimeEnvironment.getApplication().filesDir, "mmkv").deleteRecursively()
        com.tencent.mmkv.MMKV::class.java.getDeclaredField("rootDir").apply { isAccessible = true }.set(null, null)
        com.tencent.mmkv.MMKV.initialize(RuntimeEnvironment.getApplication())
    }

    init {
        clearStores()
        // Also points ARouter's kept context at this test's application.
        AppHost.pointAppAt(port)
    }

    fun start(type: Class<out Activity>, intent: android.content.Intent? = null): Activity {
        @Suppress("UNCHECKED_CAST")
        val controller = (if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent))
            .setup() as ActivityController<Activity>
        screens += controller
        showWindow(controller.get())
        idle(300)
        return controller.get()
    }

    /** Runs the main looper [millis] of app time (network calls answer in real time) and opens each activity started. */
    fun idle(millis: Long = 2000) {
        val app = RuntimeEnvironment.getApplication()
        var left = millis
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
            left -= 100
            val next = shadowOf(app).nextStartedActivity ?: continue
            started += next.component!!.shortClassName.substringAfterLast('.')
            if (!open(started.last())) continue
            val controller = AppHost.activityOf(next).setup()
            screens.lastOrNull()?.let { if (it.get().isFinishing) it.pause().stop().destroy() else it.pause().stop() }
            screens += controller
            showWindow(controller.get())
        }
    }

    /** Tells the window it is shown, as the window manager does on a device (views see a visible window). */
    private fun showWindow(activity: Activity) {
        val root = activity.window.decorView.parent ?: return
        root.javaClass.getMethod("dispatchAppVisibility", Boolean::class.javaPrimitiveType).invoke(root, true)
    }

    fun texts(): List<String> = AppHost.texts(current)

    fun nodes(activity: Activity = current): List<SemanticsNode> = AppHost.nodes(activity)

    private fun SemanticsNode.text(): String =
        (config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text } ?: "") +
            (config.getOrNull(SemanticsProperties.EditableText)?.text ?: "")

    /** Clicks the (last) Compose node showing [text], through its nearest clickable ancestor. */
    fun click(text: String) {
        AppHost.click(nodes().lastOrNull { it.text() == text } ?: error("no \"$text\" in ${texts()}"))
        idle(500)
    }

    /** Types [value] into the [index]th text field of the screen. */
    fun type(index: Int, value: String) {
        val fields = nodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }
        fields[index].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle(300)
    }

    fun enabled(text: String): Boolean {
        var node: SemanticsNode? = nodes().last { it.text() == text }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        return node!!.config.getOrNull(SemanticsProperties.Disabled) == null
    }

    /** Clicks the visible view showing [text] (a TextView or its clickable parent). */
    fun tap(text: String) {
        fun find(view: View): View? {
            if (view.visibility != View.VISIBLE) return null
            if (view is android.widget.TextView && view.text.toString() == text && onScreen(view)) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        var view: View? = find(current.window.decorView) ?: error("no \"$text\" in ${texts()}")
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        idle(1500)
    }

    /** Types [value] into the on-screen EditText. */
    fun enter(value: String) {
        fun find(view: View): android.widget.EditText? {
            if (view is android.widget.EditText && onScreen(view)) return view
            if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i))?.let { return it }
            return null
        }
        find(current.window.decorView)!!.setText(value)
        idle(300)
    }

    /** Not on a pager page beside the current one. */
    private fun onScreen(view: View): Boolean {
        val at = IntArray(2).also { view.getLocationOnScreen(it) }
        return at[0] >= 0 && at[0] < current.window.decorView.width
    }

    /** An account made on the server the way the app makes one (the password as PasswordUtils encrypts it). */
    fun createAccount(email: String, password: String) =
        createAccountWith(password, "\"email\":\"$email\"")

    fun createAccountWith(password: String, fields: String) {
        val connection = java.net.URL("https://127.0.0.1:$port/v1/user").openConnection() as javax.net.ssl.HttpsURLConnection
        // Trusts the stand-in's certificate (the JVM's default context may predate AppHost's trust store setting).
        val keys = java.security.KeyStore.getInstance("PKCS12")
        java.io.File("target/stub-server.p12").inputStream().use { keys.load(it, "landador".toCharArray()) }
        val trust = javax.net.ssl.TrustManagerFactory.getInstance(javax.net.ssl.TrustManagerFactory.getDefaultAlgorithm()).apply { init(keys) }
        connection.sslSocketFactory = javax.net.ssl.SSLContext.getInstance("TLS").apply { init(null, trust.trustManagers, null) }.socketFactory
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        val encrypted = cn.belvatix.be.auth.PasswordUtils.encryptPassword(password)
        connection.outputStream.use { it.write("{$fields,\"password\":\"$encrypted\"}".toByteArray()) }
        check(connection.responseCode == 200) { "create account: ${connection.responseCode}" }
    }

    /** The last code the server sent to [to] (its outbox: the mail or SMS that would carry it), read from its console. */
    fun sentCode(to: String): String =
        console.last { it.startsWith("[server] outbox: $to:") }.substringAfterLast(' ')

    fun toast(): String? = org.robolectric.shadows.ShadowToast.getTextOfLatestToast()

    /** The screen on top has finished with a result: hands it to the screen below (which started it) and returns there. */
    fun returnResult() {
        val done = screens.removeAt(screens.size - 1)
        val below = screens.last()
        val result = shadowOf(done.get())
        shadowOf(below.get()).receiveResult(done.get().intent, result.resultCode, result.resultIntent)
        done.pause().stop().destroy()
        below.resume()
        idle(500)
    }

    fun names() = screens.map { it.get().javaClass.simpleName }
}
