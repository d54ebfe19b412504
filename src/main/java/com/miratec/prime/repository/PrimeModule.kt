/*
 * Hilt module supplying app-wide singletons: IBilling as a GoogleBillingImpl built from the
 * application context and user repositories, and PrimeRepository built on that IBilling.
 */
package com.miratec.prime.repository

import android.content.Context
import com.miratec.base.user.UserBindingRepository
import com.miratec.base.user.UserRepository
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class PrimeModule {
    @Singleton
    @Provides
    fun provideGoogleBilling(
        @ApplicationContext context: Context,
        userBindingRepository: UserBindingRepository,
        userRepository: UserRepository,
    ): IBilling {
        return GoogleBillingImpl(context, userBindingRepository, userRepository)
    }

    @Singleton
    @Provides
    fun providePrimeRepository(
        @ApplicationContext context: Context,
        billing: IBilling,
        userRepository: UserRepository
    ): PrimeRepository {
        // Both providers are @Singleton, so this billing is the same instance provideGoogleBilling
        // made, and every PrimeRepository user shares it.
        return PrimeRepository(context, billing, userRepository)
    }
}
