/*
 * Lets code outside Hilt injection fetch the singleton-scoped UserRepository and
 * UserBindingRepository from the application component.
 */
package com.miratec.user.di

import com.miratec.base.user.UserBindingRepository
import com.miratec.base.user.UserRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * EntryPoint for obtaining user repository instances
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface RepositoryEntryPoint {
    fun userRepository(): UserRepository
    fun userBindingRepository(): UserBindingRepository
}
