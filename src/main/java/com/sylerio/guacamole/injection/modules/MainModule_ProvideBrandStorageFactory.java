/*
 * Factory that supplies IBrandPreferences by passing an IInterProcessStorageFactory from its
 * provider to MainModule.provideBrandStorage. The storage factory is fetched fresh on each get and
 * the module builds preferences from it, so nothing is kept between calls.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.guacamole.preferences.IBrandPreferences;
import com.global.guacamole.storage.IInterProcessStorageFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideBrandStorageFactory implements Factory<IBrandPreferences> {
  private final MainModule module;

  private final Provider<IInterProcessStorageFactory> persistentStorageFactoryProvider;

  public MainModule_ProvideBrandStorageFactory(MainModule module, Provider<IInterProcessStorageFactory> persistentStorageFactoryProvider) {
    this.module = module;
    this.persistentStorageFactoryProvider = persistentStorageFactoryProvider;
  }

  @Override
  public IBrandPreferences get() {
    // The storage factory is pulled only when preferences are requested, never when this factory
    // is constructed.
    return provideBrandStorage(module, persistentStorageFactoryProvider.get());
  }

  public static MainModule_ProvideBrandStorageFactory create(MainModule module, Provider<IInterProcessStorageFactory> persistentStorageFactoryProvider) {
    return new MainModule_ProvideBrandStorageFactory(module, persistentStorageFactoryProvider);
  }

  public static IBrandPreferences provideBrandStorage(MainModule instance, IInterProcessStorageFactory persistentStorageFactory) {
    // Null preferences from the module throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBrandStorage(persistentStorageFactory));
  }
}
