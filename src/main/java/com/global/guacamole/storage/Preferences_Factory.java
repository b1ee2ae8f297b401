/*
 * Builds Preferences for Dagger by passing a persistent storage factory and a Gson instance
 * straight to its constructor. Each get() takes one value from each stored provider and forwards
 * both to newInstance, which callers can also use directly with chosen arguments.
 */
package com.global.guacamole.storage;

import com.google.gson.Gson;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Preferences_Factory implements Factory<Preferences> {
  private final Provider<IPersistentStorageFactory> persistentStorageFactoryProvider;

  private final Provider<Gson> gsonProvider;

  public Preferences_Factory(
      final Provider<IPersistentStorageFactory> persistentStorageFactoryProvider,
      final Provider<Gson> gsonProvider
  ) {
    this.persistentStorageFactoryProvider = persistentStorageFactoryProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public Preferences get() {
    // The storage factory is read before Gson, matching the constructor's parameter order.
    return newInstance(persistentStorageFactoryProvider.get(), gsonProvider.get());
  }

  public static Preferences_Factory create(
      final Provider<IPersistentStorageFactory> persistentStorageFactoryProvider,
      final Provider<Gson> gsonProvider
  ) {
    return new Preferences_Factory(persistentStorageFactoryProvider, gsonProvider);
  }

  public static Preferences newInstance(
      final IPersistentStorageFactory persistentStorageFactory, final Gson gson) {
    return new Preferences(persistentStorageFactory, gson);
  }
}
