/*
 * Builds UserPreferences for Dagger by constructor injection. It keeps providers for the
 * inter-process storage factory, for the storage consulted for the compliance default, and for
 * Gson. Each get() reads one value from each provider and forwards them to newInstance in
 * constructor order.
 */
package com.global.guacamole.storage;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserPreferences_Factory
    implements Factory<UserPreferences> {
  private final Provider<IInterProcessStorageFactory> persistentStorageFactoryProvider;

  /**
   * Supplies the storage whose stored compliance flag becomes the default for UserPreferences' own
   * compliance entry.
   */
  private final Provider<IAvocadoPersistentStorage> mAvocadoPersistentStorageProvider;

  private final Provider<Gson> gsonProvider;

  public UserPreferences_Factory(
      final Provider<IInterProcessStorageFactory> persistentStorageFactoryProvider,
      final Provider<IAvocadoPersistentStorage> mAvocadoPersistentStorageProvider,
      final Provider<Gson> gsonProvider
  ) {
    this.persistentStorageFactoryProvider = persistentStorageFactoryProvider;
    this.mAvocadoPersistentStorageProvider = mAvocadoPersistentStorageProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public UserPreferences get() {
    return newInstance(persistentStorageFactoryProvider.get(), mAvocadoPersistentStorageProvider.get(), gsonProvider.get());
  }

  public static UserPreferences_Factory create(
      final Provider<IInterProcessStorageFactory> persistentStorageFactoryProvider,
      final Provider<IAvocadoPersistentStorage> mAvocadoPersistentStorageProvider,
      final Provider<Gson> gsonProvider
  ) {
    return new UserPreferences_Factory(persistentStorageFactoryProvider, mAvocadoPersistentStorageProvider, gsonProvider);
  }

  /**
   * This calls the constructor directly, so the Singleton annotation on UserPreferences does not
   * stop repeated calls here from creating separate instances.
   */
  public static UserPreferences newInstance(
      final IInterProcessStorageFactory persistentStorageFactory,
      final IAvocadoPersistentStorage avocadoPersistentStorage, final Gson gson) {
    return new UserPreferences(persistentStorageFactory, avocadoPersistentStorage, gson);
  }
}
