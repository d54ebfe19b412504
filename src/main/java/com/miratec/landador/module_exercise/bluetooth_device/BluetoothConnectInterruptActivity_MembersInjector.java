/*
 * Fills the deviceRepo field of a BluetoothConnectInterruptActivity through Dagger's
 * MembersInjector. The instance keeps one Provider, and each injectMembers call asks it for a
 * value with get() and passes that value to injectDeviceRepo.
 */
package com.miratec.landador.module_exercise.bluetooth_device;

import com.miratec.landador.bluetooth.BindDeviceRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BluetoothConnectInterruptActivity_MembersInjector
        implements MembersInjector<BluetoothConnectInterruptActivity>
{
    private final Provider<BindDeviceRepo> deviceRepoProvider;


    public BluetoothConnectInterruptActivity_MembersInjector(Provider<BindDeviceRepo> deviceRepoProvider) {
        this.deviceRepoProvider = deviceRepoProvider;

    }

    public static MembersInjector<BluetoothConnectInterruptActivity> create(Provider<BindDeviceRepo> deviceRepoProvider) {
        return new BluetoothConnectInterruptActivity_MembersInjector( deviceRepoProvider );
    }

    @Override
    public void injectMembers(BluetoothConnectInterruptActivity instance) {
        injectDeviceRepo( instance, this.deviceRepoProvider.get() );
    }

    /**
     * Writes the field directly, so the activity's deviceRepo must not be private. It can also be
     * called on its own with any repository, which bypasses the provider.
     */
    public static void injectDeviceRepo(BluetoothConnectInterruptActivity instance,
                                        BindDeviceRepo deviceRepo) {
        instance.deviceRepo = deviceRepo;
    }
}
