/*
 * Exposes the singleton BindDeviceRepo to code that is not injected by Hilt, via
 * BluetoothDeviceRepositoryModule.getBluetoothRepository.
 */
package com.miratec.landador.module_exercise.di

import com.miratec.landador.bluetooth.BindDeviceRepo
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface RepositoryEntryPoint {
    fun bluetoothDeviceRepository(): BindDeviceRepo
}
