/*
 * Supplies a MeRepository by handing the Context from contextProvider to the module's
 * provideMeRepository, and rejects a null result through Preconditions.checkNotNullFromProvides.
 * The static create and provideMeRepository methods let callers build the factory, or get a
 * repository, without holding an instance.
 */
package com.landador.me.di;

import android.content.Context;

import com.landador.me.api.MeRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MeModule_ProvideMeRepositoryFactory implements Factory<MeRepository> {
  private final MeModule module;

  private final Provider<Context> contextProvider;

  public MeModule_ProvideMeRepositoryFactory(MeModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public MeRepository get() {
    // A Context is pulled from the provider on every call, so each get reaches the module method
    // again; nothing is cached here.
    return provideMeRepository(module, contextProvider.get());
  }

  public static MeModule_ProvideMeRepositoryFactory create(MeModule module,
      Provider<Context> contextProvider) {
    return new MeModule_ProvideMeRepositoryFactory(module, contextProvider);
  }

  public static MeRepository provideMeRepository(MeModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideMeRepository(context));
  }
}
