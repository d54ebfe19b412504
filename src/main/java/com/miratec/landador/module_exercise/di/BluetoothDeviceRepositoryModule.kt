/*
 * Binds BindDeviceRepo to BindDeviceRepoImpl as one app-wide singleton through Hilt.
 */
package com.miratec.landador.module_exercise.di

import com.miratec.base.BaseApplication
import com.miratec.base.user.UserBindingRepository
import com.miratec.landador.bluetooth.BindDeviceRepo
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object BluetoothDeviceRepositoryModule {
    @Singleton
    @Provides
    fun provideBluetoothRepository(userBindingRepository: UserBindingRepository): BindDeviceRepo {
        return BindDeviceRepoImpl(userBindingRepository)
    }

    /**
     * Gives code that Hilt does not inject the same singleton by asking RepositoryEntryPoint on
     * the application component; BaseApplication.instance must already be set.
     */
    fun getBluetoothRepository(): BindDeviceRepo = EntryPointAccessors.fromApplication(
        BaseApplication.instance.applicationContext, RepositoryEntryPoint::class.java
    ).bluetoothDeviceRepository()
}
