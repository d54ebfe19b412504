/*
 * Supplies OtherRepository for injection by passing a context from its provider to OtherModule's
 * provideOtherRepository. A null result is rejected, not returned.
 */
package com.landador.other.di;

import android.content.Context;

import com.landador.other.api.OtherRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OtherModule_ProvideOtherRepositoryFactory implements Factory<OtherRepository> {
  private final OtherModule module;

  private final Provider<Context> contextProvider;

  public OtherModule_ProvideOtherRepositoryFactory(OtherModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OtherRepository get() {
    // Each get reads the context provider again and asks the module for a repository.
    return provideOtherRepository(module, contextProvider.get());
  }

  public static OtherModule_ProvideOtherRepositoryFactory create(OtherModule module,
      Provider<Context> contextProvider) {
    // Static entry point that holds the module and context provider for later get calls.
    return new OtherModule_ProvideOtherRepositoryFactory(module, contextProvider);
  }

  public static OtherRepository provideOtherRepository(OtherModule instance, Context context) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideOtherRepository(context));
  }
}
