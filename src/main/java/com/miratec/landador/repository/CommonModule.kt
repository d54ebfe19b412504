/*
 * Hilt module in the singleton component that supplies AWSRepository built from the application
 * context.
 */
package com.miratec.landador.repository

import android.content.Context

import com.miratec.landador.repository.aws.AWSRepository

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class CommonModule {
    /**
     * Unscoped, so Hilt builds a new AWSRepository for each injection request.
     */
    @Provides
    fun provideLoginRepository(@ApplicationContext context: Context): AWSRepository {
        return AWSRepository(context)
    }
}
