/*
 * Factory that builds IAvocadoPersistentStorage from MainModule, using a Context pulled from its
 * provider. Each get first asks the context provider and then passes that context to the module
 * method, so both run once per call.
 */
package com.sylerio.guacamole.injection.modules;

import android.content.Context;

import com.global.guacamole.storage.IAvocadoPersistentStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideAvocadoPersistentStorageFactory implements Factory<IAvocadoPersistentStorage> {
  private final MainModule module;

  private final Provider<Context> contextProvider;

  public MainModule_ProvideAvocadoPersistentStorageFactory(MainModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public IAvocadoPersistentStorage get() {
    // The context is read from its provider at call time and is never stored in the factory.
    return provideAvocadoPersistentStorage(module, contextProvider.get());
  }

  public static MainModule_ProvideAvocadoPersistentStorageFactory create(MainModule module, Provider<Context> contextProvider) {
    return new MainModule_ProvideAvocadoPersistentStorageFactory(module, contextProvider);
  }

  public static IAvocadoPersistentStorage provideAvocadoPersistentStorage(MainModule instance, Context context) {
    // Throws NullPointerException if the module returns null storage.
    return Preconditions.checkNotNullFromProvides(instance.provideAvocadoPersistentStorage(context));
  }
}
