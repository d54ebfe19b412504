/*
 * Fills the userBindingRepo and bindDeviceRepo fields of a SqueezeFinishDialog from two providers.
 * injectMembers fetches one value from each provider and passes it to a static helper that assigns
 * the field directly, so those fields must be non-private and visible from this package.
 */
package com.miratec.landador.module_exercise.dialog;

import com.miratec.base.user.UserBindingRepository;
import com.miratec.landador.bluetooth.BindDeviceRepo;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SqueezeFinishDialog_MembersInjector implements MembersInjector<SqueezeFinishDialog> {
  private final Provider<UserBindingRepository> userBindingRepoProvider;

  private final Provider<BindDeviceRepo> bindDeviceRepoProvider;

  public SqueezeFinishDialog_MembersInjector(
      Provider<UserBindingRepository> userBindingRepoProvider,
      Provider<BindDeviceRepo> bindDeviceRepoProvider) {
    this.userBindingRepoProvider = userBindingRepoProvider;
    this.bindDeviceRepoProvider = bindDeviceRepoProvider;
  }

  public static MembersInjector<SqueezeFinishDialog> create(
      Provider<UserBindingRepository> userBindingRepoProvider,
      Provider<BindDeviceRepo> bindDeviceRepoProvider) {
    return new SqueezeFinishDialog_MembersInjector(userBindingRepoProvider, bindDeviceRepoProvider);
  }

  @Override
  public void injectMembers(SqueezeFinishDialog instance) {
    // The binding repository is assigned first. If resolving either dependency throws, the
    // remaining field stays unset.
    injectUserBindingRepo(instance, userBindingRepoProvider.get());
    injectBindDeviceRepo(instance, bindDeviceRepoProvider.get());
  }

  /**
   * Being static, this lets a component set a single field without building the injector.
   */
  public static void injectUserBindingRepo(SqueezeFinishDialog instance,
      UserBindingRepository userBindingRepo) {
    instance.userBindingRepo = userBindingRepo;
  }

  public static void injectBindDeviceRepo(SqueezeFinishDialog instance,
      BindDeviceRepo bindDeviceRepo) {
    instance.bindDeviceRepo = bindDeviceRepo;
  }
}
