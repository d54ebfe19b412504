/*
 * Builds MessageCenterViewModel instances, each from a MeRepository fetched from repoProvider when
 * get runs. create wraps a provider in a new factory, and newInstance builds the view model from a
 * repository the caller already has, bypassing the provider.
 */
package com.landador.me.messagecenter;

import com.landador.me.api.MeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MessageCenterViewModel_Factory implements Factory<MessageCenterViewModel> {
  private final Provider<MeRepository> repoProvider;

  public MessageCenterViewModel_Factory(Provider<MeRepository> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public MessageCenterViewModel get() {
    return newInstance(repoProvider.get());
  }

  public static MessageCenterViewModel_Factory create(Provider<MeRepository> repoProvider) {
    return new MessageCenterViewModel_Factory(repoProvider);
  }

  public static MessageCenterViewModel newInstance(MeRepository repo) {
    return new MessageCenterViewModel(repo);
  }
}
