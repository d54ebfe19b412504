/*
 * Supplies the BindDeviceRepo binding by calling provideBluetoothRepository on the
 * BluetoothDeviceRepositoryModule singleton with a UserBindingRepository. get() resolves that
 * dependency from the provider, while the static method serves callers that already hold one.
 */
package com.miratec.landador.module_exercise.di;

import com.miratec.base.user.UserBindingRepository;
import com.miratec.landador.bluetooth.BindDeviceRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BluetoothDeviceRepositoryModule_ProvideBluetoothRepositoryFactory implements Factory<BindDeviceRepo> {
  private final Provider<UserBindingRepository> userBindingRepositoryProvider;

  public BluetoothDeviceRepositoryModule_ProvideBluetoothRepositoryFactory(
      Provider<UserBindingRepository> userBindingRepositoryProvider) {
    this.userBindingRepositoryProvider = userBindingRepositoryProvider;
  }

  @Override
  public BindDeviceRepo get() {
    return provideBluetoothRepository(userBindingRepositoryProvider.get());
  }

  public static BluetoothDeviceRepositoryModule_ProvideBluetoothRepositoryFactory create(
      Provider<UserBindingRepository> userBindingRepositoryProvider) {
    return new BluetoothDeviceRepositoryModule_ProvideBluetoothRepositoryFactory(userBindingRepositoryProvider);
  }

  public static BindDeviceRepo provideBluetoothRepository(
      UserBindingRepository userBindingRepository) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing repository
    // fails here at injection time rather than later where it is used.
    return Preconditions.checkNotNullFromProvides(BluetoothDeviceRepositoryModule.INSTANCE.provideBluetoothRepository(userBindingRepository));
  }
}
