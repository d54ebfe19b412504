/*
 * Builds StartJourneyViewModel instances from three providers: the Application, a UserRepository
 * and a PushInterface. create wraps the providers in a factory. Each get call takes one value from
 * every provider and passes them to newInstance, which calls the constructor with the arguments in
 * that same order.
 */
package com.miratec.landador.signin.start;

import android.app.Application;

import com.miratec.base.push.PushInterface;
import com.miratec.base.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartJourneyViewModel_Factory implements Factory<StartJourneyViewModel> {
  private final Provider<Application> applicationProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<PushInterface> pushProvider;

  public StartJourneyViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<PushInterface> pushProvider) {
    this.applicationProvider = applicationProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.pushProvider = pushProvider;
  }

  @Override
  public StartJourneyViewModel get() {
    // A new view model is built on each call and none is cached here, so any reuse has to come
    // from the caller.
    return newInstance(applicationProvider.get(), userRepositoryProvider.get(), pushProvider.get());
  }

  public static StartJourneyViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<PushInterface> pushProvider) {
    return new StartJourneyViewModel_Factory(applicationProvider, userRepositoryProvider, pushProvider);
  }

  public static StartJourneyViewModel newInstance(Application application,
      UserRepository userRepository, PushInterface push) {
    return new StartJourneyViewModel(application, userRepository, push);
  }
}
