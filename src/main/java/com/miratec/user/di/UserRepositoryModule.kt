/*
 * Provides the app-wide UserRepository and UserBindingRepository to Hilt, building the binding
 * repository on that same UserRepository singleton.
 */
package com.miratec.user.di

import android.content.Context
import com.miratec.base.BaseApplication
import com.miratec.base.user.UserBindingRepository
import com.miratec.base.user.UserRepository
import com.miratec.user.UserBindingRepositoryImpl
import com.miratec.user.UserRepositoryImpl
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object UserRepositoryModule {

    @Provides
    @Singleton
    fun provideUserRepository(@ApplicationContext context: Context): UserRepository {
        return UserRepositoryImpl(context)
    }

    @Provides
    @Singleton
    fun provideUserBindingRepository(
        @ApplicationContext context: Context,
        userRepository: UserRepository
    ): UserBindingRepository {
        return UserBindingRepositoryImpl(context, userRepository)
    }

    /**
     * Looked up through RepositoryEntryPoint on each access. It returns the singleton made by
     * provideUserBindingRepository rather than a new instance, for code that cannot be injected.
     */
    val userBindingRepository: UserBindingRepository
        get() {
        val context = BaseApplication.instance.applicationContext
        return EntryPointAccessors.fromApplication(
            context,
            RepositoryEntryPoint::class.java
        ).userBindingRepository()
    }
}
