/*
 * Builds MeFragmentViewModel instances by taking one object from each of five providers and
 * passing them, in a fixed order, to the view model's constructor. get() asks the providers at
 * call time, so each call constructs a new view model; whether the repositories it receives are
 * shared depends on how those providers are bound. The static create and newInstance let callers
 * build the factory, or the view model itself, without an existing factory instance.
 */
package com.landador.me;

import com.landador.me.api.MeRepository;
import com.landador.other.api.OtherRepository;
import com.miratec.base.user.UserBindingRepository;
import com.miratec.base.user.UserRepository;
import com.miratec.bodystatus.repository.BodyStatusRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MeFragmentViewModel_Factory implements Factory<MeFragmentViewModel> {
  private final Provider<OtherRepository> otherRepoProvider;

  private final Provider<BodyStatusRepository> bodyStatusRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserBindingRepository> userBindingRepositoryProvider;

  private final Provider<MeRepository> meRepoProvider;

  /**
   * Only stores the providers; nothing is resolved until get(), so building the factory has no
   * effect on the repositories.
   */
  public MeFragmentViewModel_Factory(Provider<OtherRepository> otherRepoProvider,
      Provider<BodyStatusRepository> bodyStatusRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserBindingRepository> userBindingRepositoryProvider,
      Provider<MeRepository> meRepoProvider) {
    this.otherRepoProvider = otherRepoProvider;
    this.bodyStatusRepositoryProvider = bodyStatusRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.userBindingRepositoryProvider = userBindingRepositoryProvider;
    this.meRepoProvider = meRepoProvider;
  }

  @Override
  public MeFragmentViewModel get() {
    // Providers are resolved left to right in constructor parameter order; if one throws, no view
    // model is created.
    return newInstance(otherRepoProvider.get(), bodyStatusRepositoryProvider.get(), userRepositoryProvider.get(), userBindingRepositoryProvider.get(), meRepoProvider.get());
  }

  public static MeFragmentViewModel_Factory create(Provider<OtherRepository> otherRepoProvider,
      Provider<BodyStatusRepository> bodyStatusRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserBindingRepository> userBindingRepositoryProvider,
      Provider<MeRepository> meRepoProvider) {
    return new MeFragmentViewModel_Factory(otherRepoProvider, bodyStatusRepositoryProvider, userRepositoryProvider, userBindingRepositoryProvider, meRepoProvider);
  }

  /**
   * Skips the providers so a caller that already holds all five repositories can construct the
   * view model directly.
   */
  public static MeFragmentViewModel newInstance(OtherRepository otherRepo,
      BodyStatusRepository bodyStatusRepository, UserRepository userRepository,
      UserBindingRepository userBindingRepository, MeRepository meRepo) {
    return new MeFragmentViewModel(otherRepo, bodyStatusRepository, userRepository, userBindingRepository, meRepo);
  }
}
