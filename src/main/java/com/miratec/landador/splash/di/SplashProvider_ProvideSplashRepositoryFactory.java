/*
 * Links the SplashProvider module to Dagger. create() stores the module and a Context provider,
 * and get() reads a Context and passes both to the static provideSplashRepository. The static
 * method can also be called directly with a module and a context.
 */
package com.miratec.landador.splash.di;

import android.content.Context;

import com.miratec.landador.api.SplashRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies SplashRepository through SplashProvider.provideSplashRepository on every get().
 */
public final class SplashProvider_ProvideSplashRepositoryFactory implements Factory<SplashRepository> {
  private final SplashProvider module;

  private final Provider<Context> contextProvider;

  public SplashProvider_ProvideSplashRepositoryFactory(SplashProvider module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SplashRepository get() {
    return provideSplashRepository(module, contextProvider.get());
  }

  public static SplashProvider_ProvideSplashRepositoryFactory create(SplashProvider module,
      Provider<Context> contextProvider) {
    return new SplashProvider_ProvideSplashRepositoryFactory(module, contextProvider);
  }

  public static SplashRepository provideSplashRepository(SplashProvider instance, Context context) {
    // If the module method returns null, this throws here, so null never reaches the injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.provideSplashRepository(context));
  }
}
