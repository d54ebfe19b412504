package com.miratec.landador

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.miratec.common.CommonNetworkInitializer
import com.miratec.landador.mmkv.DefaultMMKVManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.File
import java.net.ServerSocket
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor

/**
 * Does Android's part for the app under Robolectric: starts the stub server, points the app's
 * host setting at it, launches the launcher activity and then each activity the app starts
 * (checked against the manifest, as Android does).
 */
object AppHost {

    /**
     * Starts stubs/server on a free port of 127.0.0.1, with [store] as its store file when given,
     * and makes this JVM trust its certificate; [onLine] sees each line the server prints after.
     */
    fun startServer(store: File? = null, onLine: (String) -> Unit = {}): Int {
        val port = ServerSocket(0).use { it.localPort }
        val keystore = File("target/stub-server.p12")
        val server = ProcessBuilder(listOfNotNull(File(System.getProperty("java.home"), "bin/java").path,
            "stubs/server/LandadorServer.java", port.toString(), store?.path))
            .redirectErrorStream(true).start()
        Runtime.getRuntime().addShutdownHook(Thread { server.destroy() })
        val output = server.inputStream.bufferedReader()
        while (true) {
            val line = output.readLine() ?: error("stub server stopped")
            println("[server] $line")
            if (line.startsWith("listening")) break
        }
        Thread { output.forEachLine { onLine(it); println("[server] $it") } }.apply { isDaemon = true }.start()
        System.setProperty("javax.net.ssl.trustStore", keystore.absolutePath)
        System.setProperty("javax.net.ssl.trustStorePassword", "landador")
        return port
    }

    /** The app's own host setting, applied the way the app applies it. */
    fun pointAppAt(port: Int) {
        installProviders()
        DefaultMMKVManager.INSTANCE.put("host", "127.0.0.1:$port")
        // AWSStorage's S3 setting: the server's S3 stand-in.
        DefaultMMKVManager.INSTANCE.put("s3_host", "127.0.0.1:$port/s3")
        CommonNetworkInitializer.resetNetworkHost()
    }

    /**
     * Launches the launcher activity, then for up to [seconds] of app time runs the main looper
     * and launches each activity the app starts, calling [onResumed] for each new screen.
     */
    fun run(seconds: Long, onResumed: (Activity) -> Unit): Activity {
        val app = RuntimeEnvironment.getApplication()
        installProviders()
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var current = launch(launcher, onResumed)
        repeat((seconds * 10).toInt()) {
            idle(100)
            val next = shadowOf(app).nextStartedActivity
            if (next != null) {
                val previous = current
                current = launch(next, onResumed)
                if (previous.get().isFinishing) previous.pause().stop().destroy() else previous.pause().stop()
            }
        }
        return current.get()
    }

    private var providersOf: Any? = null
    private var printsCrashes = false

    /**
     * Creates the manifest's content providers, each with its manifest entry (androidx.startup's runs
     * the app's initializers; FileProvider wants its grantUriPermissions).
     */
    fun installProviders() {
        val app = RuntimeEnvironment.getApplication()
        if (providersOf === app) return
        providersOf = app
        // ARouter keeps the application it was first given in a static (one per process on a
        // phone; here each test has its own application in the same JVM): this one.
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, app)
        app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PROVIDERS).providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
        releaseComposeDispatcher()
        if (printsCrashes) return
        printsCrashes = true
        // Bugly's crash handler ends the process without telling the exception: print it first.
        val crashHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> e.printStackTrace(); crashHandler?.uncaughtException(thread, e) }
    }

    /**
     * Compose's main-thread dispatcher lives as long as the JVM, the main looper's queue only as long
     * as a test: a dispatch it posted that the last test's end cleared would keep it (and with it
     * every recomposition) waiting for good. Posts that dispatch again.
     */
    private fun releaseComposeDispatcher() {
        val dispatcher = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        val callback = field("dispatchCallback").get(dispatcher)
        if (field("scheduledTrampolineDispatch").getBoolean(dispatcher)) (field("handler").get(dispatcher) as Handler).post(callback as Runnable)
        if (field("scheduledFrameDispatch").getBoolean(dispatcher)) dispatcher.choreographer.postFrameCallback(callback as Choreographer.FrameCallback)
    }

    private fun idle(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * The activity [intent] starts, as Android finds it: only one the manifest declares (Robolectric
     * would build any class it names).
     */
    fun activityOf(intent: Intent): ActivityController<Activity> {
        if (RuntimeEnvironment.getApplication().packageManager.resolveActivity(intent, 0) == null) throw ActivityNotFoundException(
            "Unable to find explicit activity class ${intent.component?.toShortString()}; have you declared this activity in your AndroidManifest.xml?")
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent)
    }

    private fun launch(intent: Intent, onResumed: (Activity) -> Unit): ActivityController<Activity> {
        val controller = activityOf(intent).setup()
        idle(100)
        onResumed(controller.get())
        return controller
    }

    /** The texts the screen shows: TextViews and Compose text. */
    fun texts(activity: Activity): List<String> {
        val out = mutableListOf<String>()
        fun visit(view: View) {
            if (view.visibility != View.VISIBLE) return
            if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
            if (view is ViewRootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode, out)
            if (view is ViewGroup) for (i in 0 until view.childCount) visit(view.getChildAt(i))
        }
        visit(activity.window.decorView)
        return out
    }

    /** The Compose semantics nodes of the screen, each tree in order. */
    fun nodes(activity: Activity): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun collect(node: SemanticsNode) { out += node; node.children.forEach(::collect) }
        fun visit(view: View) {
            if (view is ViewRootForTest) collect(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) visit(view.getChildAt(i))
        }
        visit(activity.window.decorView)
        return out
    }

    /** Clicks [node] through its nearest clickable ancestor. */
    fun click(node: SemanticsNode) {
        var clickable = node
        while (clickable.config.getOrNull(SemanticsActions.OnClick) == null) clickable = clickable.parent!!
        clickable.config[SemanticsActions.OnClick].action!!.invoke()
    }

    private fun collect(node: SemanticsNode, out: MutableList<String>) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.text.isNotBlank()) out += it.text }
        node.children.forEach { collect(it, out) }
    }

    fun screenshot(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.parentFile?.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
