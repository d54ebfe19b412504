/*
 * Supplies a BodyStatusRepository to Dagger. The constructor only stores three providers and
 * resolves nothing; each get() call pulls a Context, a UserBindingRepository and a UserRepository
 * from them and hands them to the static provideBodyStatusRepository. That method delegates to
 * RepositoryModule.INSTANCE and turns a null result into an exception.
 */
package com.miratec.module;

import android.content.Context;

import com.miratec.base.user.UserBindingRepository;
import com.miratec.base.user.UserRepository;
import com.miratec.bodystatus.repository.BodyStatusRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RepositoryModule_ProvideBodyStatusRepositoryFactory implements Factory<BodyStatusRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<UserBindingRepository> userBindingRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public RepositoryModule_ProvideBodyStatusRepositoryFactory(Provider<Context> contextProvider,
      Provider<UserBindingRepository> userBindingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.userBindingRepositoryProvider = userBindingRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public BodyStatusRepository get() {
    // The providers are queried afresh on every get() call, and the order (context, binding
    // repository, user repository) must match the parameters of provideBodyStatusRepository.
    return provideBodyStatusRepository(contextProvider.get(), userBindingRepositoryProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor.
   */
  public static RepositoryModule_ProvideBodyStatusRepositoryFactory create(
      Provider<Context> contextProvider, Provider<UserBindingRepository> userBindingRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new RepositoryModule_ProvideBodyStatusRepositoryFactory(contextProvider, userBindingRepositoryProvider, userRepositoryProvider);
  }

  public static BodyStatusRepository provideBodyStatusRepository(Context context,
      UserBindingRepository userBindingRepository, UserRepository userRepository) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so
    // this method either returns a non-null repository or throws.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideBodyStatusRepository(context, userBindingRepository, userRepository));
  }
}
