/*
 * Dagger factory that supplies an AWSRepository by calling CommonModule's provideLoginRepository
 * with a Context drawn from its provider.
 */
package com.miratec.landador.repository;

import android.content.Context;

import com.miratec.landador.repository.aws.AWSRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_ProvideLoginRepositoryFactory implements Factory<AWSRepository> {
  private final CommonModule module;

  private final Provider<Context> contextProvider;

  public CommonModule_ProvideLoginRepositoryFactory(CommonModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AWSRepository get() {
    // A Context is fetched on every get, and each call delegates to the module again; no
    // repository is cached here.
    return provideLoginRepository(module, contextProvider.get());
  }

  public static CommonModule_ProvideLoginRepositoryFactory create(CommonModule module,
      Provider<Context> contextProvider) {
    return new CommonModule_ProvideLoginRepositoryFactory(module, contextProvider);
  }

  public static AWSRepository provideLoginRepository(CommonModule instance, Context context) {
    // Throws if the module returns null, so a null repository never leaves the factory.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginRepository(context));
  }
}
