/*
 * Hilt module that provides OtherRepository, built with the application context, to the singleton
 * component.
 */
package com.landador.other.di

import android.content.Context
import com.landador.other.api.OtherRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@InstallIn(SingletonComponent::class)
@Module
class OtherModule {
    /**
     * Hilt creates one instance here and shares it for the life of SingletonComponent.
     */
    @Singleton
    @Provides
    fun provideOtherRepository(@ApplicationContext context: Context): OtherRepository {
        return OtherRepository(context)
    }
}
