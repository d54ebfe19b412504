package com.miratec.user

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlin.coroutines.CoroutineContext

/**
 * Work that lasts as long as a user is signed in: signing out cancels it.
 */
object LoginScope : CoroutineScope {
    private val job = SupervisorJob()

    override val coroutineContext: CoroutineContext = job + Dispatchers.Main.immediate

    var isLogin = false
        private set

    fun changeLoginState(login: Boolean) {
        if (isLogin && !login) job.cancelChildren()
        isLogin = login
    }
}
