/*
 * Dagger factory that builds ConnectivityManagerWrapper from a Context provider and a Preferences
 * provider. get resolves both providers and hands them to newInstance, and newInstance calls the
 * package-private @Inject constructor, so the factory has to stay in the same package.
 */
package com.global.core;

import android.content.Context;

import com.global.guacamole.storage.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectivityManagerWrapper_Factory
    implements Factory<ConnectivityManagerWrapper> {
  private final Provider<Context> contextProvider;

  private final Provider<Preferences> preferencesProvider;

  public ConnectivityManagerWrapper_Factory(
      Provider<Context> contextProvider, Provider<Preferences> preferencesProvider) {
    this.contextProvider = contextProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public ConnectivityManagerWrapper get() {
    // A new wrapper is made on every call; the @Singleton scope on the class is applied by the
    // component that wraps this factory.
    return newInstance(contextProvider.get(), preferencesProvider.get());
  }

  public static ConnectivityManagerWrapper_Factory create(
      Provider<Context> contextProvider, Provider<Preferences> preferencesProvider) {
    return new ConnectivityManagerWrapper_Factory(contextProvider, preferencesProvider);
  }

  public static ConnectivityManagerWrapper newInstance(Context context, Preferences preferences) {
    return new ConnectivityManagerWrapper(context, preferences);
  }
}
