/*
 * Fetches the singleton UserRepository from Hilt's application component for callers that cannot
 * be injected, using BaseApplication's application context.
 */
package com.miratec.user.di

import com.miratec.base.BaseApplication
import com.miratec.base.user.UserRepository
import dagger.hilt.android.EntryPointAccessors

/**
 * Helper object for obtaining UserRepository instance
 */
object UserProviderHelper {
    fun getUserRepo(): UserRepository {
        val context = BaseApplication.instance.applicationContext
        return EntryPointAccessors.fromApplication(
            context,
            RepositoryEntryPoint::class.java
        ).userRepository()
    }
}
