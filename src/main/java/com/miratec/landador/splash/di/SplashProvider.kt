/*
 * Declares a Dagger module that builds one SplashRepository from the application context and
 * scopes it as a singleton for injection.
 */
package com.miratec.landador.splash.di

import android.content.Context
import com.miratec.landador.api.SplashRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
class SplashProvider {

    @Singleton
    @Provides
    fun provideSplashRepository(
        @ApplicationContext context: Context
    ): SplashRepository = SplashRepository(context)
}
