/*
 * Fills a DiaryFragment's userRepository and userBindingRepository fields from two providers.
 * injectMembers resolves each provider and writes the result into the fragment through the two
 * static setters, the user repository first and then the binding repository. Either static setter
 * can also be called alone to set just one field.
 */
package com.miratec.module.ui.home;

import com.miratec.base.user.UserBindingRepository;
import com.miratec.base.user.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DiaryFragment_MembersInjector implements MembersInjector<DiaryFragment> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<UserBindingRepository> userBindingRepositoryProvider;

  public DiaryFragment_MembersInjector(Provider<UserRepository> userRepositoryProvider,
      Provider<UserBindingRepository> userBindingRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userBindingRepositoryProvider = userBindingRepositoryProvider;
  }

  public static MembersInjector<DiaryFragment> create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<UserBindingRepository> userBindingRepositoryProvider) {
    return new DiaryFragment_MembersInjector(userRepositoryProvider, userBindingRepositoryProvider);
  }

  @Override
  public void injectMembers(DiaryFragment instance) {
    injectUserRepository(instance, userRepositoryProvider.get());
    injectUserBindingRepository(instance, userBindingRepositoryProvider.get());
  }

  public static void injectUserRepository(DiaryFragment instance,
      UserRepository userRepository) {
    // This is a plain field write, so the fragment's field has to be visible from this package,
    // and any value already there is overwritten.
    instance.userRepository = userRepository;
  }

  public static void injectUserBindingRepository(DiaryFragment instance,
      UserBindingRepository userBindingRepository) {
    instance.userBindingRepository = userBindingRepository;
  }
}
