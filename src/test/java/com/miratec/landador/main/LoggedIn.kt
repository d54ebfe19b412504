package com.miratec.landador.main

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.miratec.base.push.PushInterface
import com.miratec.landador.AppHost
import com.miratec.landador.jpush.PushModule
import com.miratec.landador.signin.start.StartJourneyViewModel
import com.miratec.user.UserRepositoryImpl
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import kotlinx.coroutines.runBlocking
import cn.belvatix.be.auth.PasswordUtils
import com.belvatix.android.common_network.RetrofitManager

/** A guest user made the way "Get started" makes one, against the stub server; then Main. */
object LoggedIn {

    fun guest(onServerLine: (String) -> Unit = {}): UserRepositoryImpl {
        AppHost.pointAppAt(AppHost.startServer(onLine = onServerLine))
        return registerGuest()
    }

    /** As [guest], the server starting from [store] (its JSON tables: messages, ads ...). */
    fun guestWith(store: String): UserRepositoryImpl {
        AppHost.pointAppAt(AppHost.startServer(storeFile(store)))
        return registerGuest()
    }

    private fun storeFile(store: String) =
        java.io.File.createTempFile("landador-store", ".json").apply { writeText(store); deleteOnExit() }

    /** A user registered with email and password as the sign-in screen does (the first id is 1000). */
    fun emailUser(email: String, password: String): UserRepositoryImpl {
        AppHost.pointAppAt(AppHost.startServer())
        val repo = UserRepositoryImpl(RuntimeEnvironment.getApplication())
        runBlocking {
            val encrypted = PasswordUtils.encryptPassword(password)
            signedIn(repo, repo.registerEmail(email, encrypted).userId, encrypted)
        }
        return UserRepositoryImpl(RuntimeEnvironment.getApplication())
    }

    /** A user the server's [store] already holds, logged in with email and password as the sign-in screen does. */
    fun emailUserIn(store: String, email: String, password: String): UserRepositoryImpl {
        storeFile = storeFile(store)
        AppHost.pointAppAt(AppHost.startServer(storeFile))
        val repo = UserRepositoryImpl(RuntimeEnvironment.getApplication())
        runBlocking {
            val encrypted = PasswordUtils.encryptPassword(password)
            signedIn(repo, repo.loginWithEmail(email, encrypted).id, encrypted)
        }
        return UserRepositoryImpl(RuntimeEnvironment.getApplication())
    }

    /** What the sign-in screen does with the id it got: signs the requests, fetches the user. */
    private suspend fun signedIn(repo: UserRepositoryImpl, userId: Int, encrypted: String) {
        RetrofitManager.setUserId(userId.toString())
        RetrofitManager.setEncrypt(encrypted)
        repo.getUserDetailInfoFromService(userId)
    }

    /** The store file the server of [emailUserIn] keeps its tables in (it writes it after each call). */
    var storeFile: java.io.File? = null

    private fun registerGuest(): UserRepositoryImpl {
        val app = RuntimeEnvironment.getApplication()
        val repo = UserRepositoryImpl(app)
        val push: PushInterface = PushModule.providePush()
        val vm = StartJourneyViewModel(app, repo, push)
        vm.register()
        waitFor { vm.userLiveData.value != null }
        return UserRepositoryImpl(app)
    }

    fun waitFor(seconds: Int = 10, done: () -> Boolean) {
        repeat(seconds * 20) {
            if (done()) return
            Thread.sleep(50)
            idle(50)
        }
        check(done()) { "not done in ${seconds}s" }
    }

    fun idle(millis: Long = 100) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    private val open = mutableListOf<ActivityController<*>>()

    fun openMain(intent: Intent? = null): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, intent).setup().also { open += it; idle(300) }

    /** Ends the test's screens, as the app ending would (the app's singletons outlive a test). */
    fun closeAll() {
        open.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        open.clear()
    }

    /** Launches the activity the app last started, if any. */
    fun next(): ActivityController<Activity>? {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity ?: return null
        return AppHost.activityOf(intent).setup().also { open += it; idle(300) }
    }
}
