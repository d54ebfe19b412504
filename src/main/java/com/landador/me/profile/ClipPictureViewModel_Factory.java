/*
 * Builds ClipPictureViewModel instances, each from a UserRepository fetched from userRepoProvider
 * when get runs. create wraps a provider in a new factory, and newInstance builds the view model
 * from a repository the caller already holds.
 */
package com.landador.me.profile;

import com.miratec.base.user.UserRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClipPictureViewModel_Factory implements Factory<ClipPictureViewModel> {
  private final Provider<UserRepository> userRepoProvider;

  public ClipPictureViewModel_Factory(Provider<UserRepository> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public ClipPictureViewModel get() {
    return newInstance(userRepoProvider.get());
  }

  public static ClipPictureViewModel_Factory create(Provider<UserRepository> userRepoProvider) {
    return new ClipPictureViewModel_Factory(userRepoProvider);
  }

  public static ClipPictureViewModel newInstance(UserRepository userRepo) {
    return new ClipPictureViewModel(userRepo);
  }
}
