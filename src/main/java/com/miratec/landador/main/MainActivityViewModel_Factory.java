/*
 * Builds MainActivityViewModel for Dagger from eight providers that are stored at construction and
 * never replaced. Each get() call pulls one value from every provider, in constructor-parameter
 * order, and passes them to newInstance(), which calls the view model constructor directly. The
 * factory keeps no other state, so one factory can hand out many view models; whether they share
 * dependencies depends on each provider's scope. create() and the public constructor do the same
 * thing.
 */
package com.miratec.landador.main;

import android.app.Application;

import com.miratec.base.push.PushInterface;
import com.miratec.base.user.UserBindingRepository;
import com.miratec.base.user.UserRepository;
import com.miratec.bodystatus.repository.BodyStatusRepository;
import com.miratec.landador.api.AppRepository;
import com.miratec.landador.bluetooth.BindDeviceRepo;
import com.miratec.prime.repository.PrimeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<AppRepository> repoProvider;

  private final Provider<PrimeRepository> primeRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserBindingRepository> userBindingRepositoryProvider;

  private final Provider<BodyStatusRepository> statusRepoProvider;

  private final Provider<PushInterface> pushProvider;

  private final Provider<BindDeviceRepo> deviceRepoProvider;

  public MainActivityViewModel_Factory(Provider<Application> applicationProvider,
      Provider<AppRepository> repoProvider, Provider<PrimeRepository> primeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserBindingRepository> userBindingRepositoryProvider,
      Provider<BodyStatusRepository> statusRepoProvider, Provider<PushInterface> pushProvider,
      Provider<BindDeviceRepo> deviceRepoProvider) {
    this.applicationProvider = applicationProvider;
    this.repoProvider = repoProvider;
    this.primeRepositoryProvider = primeRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userBindingRepositoryProvider = userBindingRepositoryProvider;
    this.statusRepoProvider = statusRepoProvider;
    this.pushProvider = pushProvider;
    this.deviceRepoProvider = deviceRepoProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // Each call asks every provider again. The argument order must match newInstance's parameter
    // list. Adding a dependency means changing the field, the constructor, create() and
    // newInstance() together.
    return newInstance(applicationProvider.get(), repoProvider.get(), primeRepositoryProvider.get(), userRepositoryProvider.get(), userBindingRepositoryProvider.get(), statusRepoProvider.get(), pushProvider.get(), deviceRepoProvider.get());
  }

  public static MainActivityViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<AppRepository> repoProvider, Provider<PrimeRepository> primeRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserBindingRepository> userBindingRepositoryProvider,
      Provider<BodyStatusRepository> statusRepoProvider, Provider<PushInterface> pushProvider,
      Provider<BindDeviceRepo> deviceRepoProvider) {
    return new MainActivityViewModel_Factory(applicationProvider, repoProvider, primeRepositoryProvider, userRepositoryProvider, userBindingRepositoryProvider, statusRepoProvider, pushProvider, deviceRepoProvider);
  }

  /**
   * Lets a caller that already holds the dependencies skip the providers. get() also routes
   * through here, so the constructor call exists in only one place.
   */
  public static MainActivityViewModel newInstance(Application application,
      AppRepository repo, PrimeRepository primeRepository, UserRepository userRepository,
      UserBindingRepository userBindingRepository, BodyStatusRepository statusRepo,
      PushInterface push, BindDeviceRepo deviceRepo) {
    return new MainActivityViewModel(application, repo, primeRepository, userRepository, userBindingRepository, statusRepo, push, deviceRepo);
  }
}
