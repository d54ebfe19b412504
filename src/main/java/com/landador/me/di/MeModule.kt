/*
 * Registers a Hilt module in the singleton component that builds one MeRepository from the
 * application context and supplies that same instance to every injection point.
 */
package com.landador.me.di

import android.content.Context
import com.landador.me.api.MeRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
class MeModule {

    @Provides
    @Singleton
    fun provideMeRepository(@ApplicationContext context: Context): MeRepository {
        return MeRepository(context)
    }

}
