/*
 * Builds SignInViewModel instances from seven providers: the application, the user and
 * user-binding repositories, the body-status, prime and exercise-record repositories, and a push
 * interface. The constructor or create stores the providers. Each get call asks every provider
 * once and passes the results, in constructor order, to newInstance, which calls the view model
 * constructor. No provider is resolved until get runs.
 */
package com.miratec.landador.signin.login;

import android.app.Application;

import com.miratec.base.push.PushInterface;
import com.miratec.base.user.UserBindingRepository;
import com.miratec.base.user.UserRepository;
import com.miratec.bodystatus.repository.BodyStatusRepository;
import com.miratec.bodystatus.repository.ExerciseRecordRepository;
import com.miratec.prime.repository.PrimeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignInViewModel_Factory implements Factory<SignInViewModel> {
  /**
   * Resolved on each get call, yielding the Application passed first to the view model.
   */
  private final Provider<Application> applicationProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserBindingRepository> userBindingRepositoryProvider;

  private final Provider<BodyStatusRepository> bodyStatusRepositoryProvider;

  private final Provider<PrimeRepository> primeRepositoryProvider;

  /**
   * Supplies the sixth constructor argument, the ExerciseRecordRepository.
   */
  private final Provider<ExerciseRecordRepository> learningRecordRepoProvider;

  private final Provider<PushInterface> pushProvider;

  public SignInViewModel_Factory(Provider<Application> applicationProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserBindingRepository> userBindingRepositoryProvider,
      Provider<BodyStatusRepository> bodyStatusRepositoryProvider,
      Provider<PrimeRepository> primeRepositoryProvider,
      Provider<ExerciseRecordRepository> learningRecordRepoProvider,
      Provider<PushInterface> pushProvider) {
    this.applicationProvider = applicationProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userBindingRepositoryProvider = userBindingRepositoryProvider;
    this.bodyStatusRepositoryProvider = bodyStatusRepositoryProvider;
    this.primeRepositoryProvider = primeRepositoryProvider;
    this.learningRecordRepoProvider = learningRecordRepoProvider;
    this.pushProvider = pushProvider;
  }

  @Override
  public SignInViewModel get() {
    // Providers are called in field order, so any effects of resolving one happen before the next.
    // Each call yields a new view model, and whether the repositories are shared depends on the
    // providers' scopes.
    return newInstance(applicationProvider.get(), userRepositoryProvider.get(), userBindingRepositoryProvider.get(), bodyStatusRepositoryProvider.get(), primeRepositoryProvider.get(), learningRecordRepoProvider.get(), pushProvider.get());
  }

  /**
   * Same as the constructor. None of the providers are checked for null here, so a null one fails
   * only when get runs.
   */
  public static SignInViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserBindingRepository> userBindingRepositoryProvider,
      Provider<BodyStatusRepository> bodyStatusRepositoryProvider,
      Provider<PrimeRepository> primeRepositoryProvider,
      Provider<ExerciseRecordRepository> learningRecordRepoProvider,
      Provider<PushInterface> pushProvider) {
    return new SignInViewModel_Factory(applicationProvider, userRepositoryProvider, userBindingRepositoryProvider, bodyStatusRepositoryProvider, primeRepositoryProvider, learningRecordRepoProvider, pushProvider);
  }

  /**
   * Lets callers pass ready dependencies and bypass the providers; the arguments are forwarded
   * unchanged and in the same order.
   */
  public static SignInViewModel newInstance(Application application, UserRepository userRepository,
      UserBindingRepository userBindingRepository, BodyStatusRepository bodyStatusRepository,
      PrimeRepository primeRepository, ExerciseRecordRepository exerciseRecordRepository,
      PushInterface push) {
    return new SignInViewModel(application, userRepository, userBindingRepository, bodyStatusRepository, primeRepository, exerciseRecordRepository, push);
  }
}
