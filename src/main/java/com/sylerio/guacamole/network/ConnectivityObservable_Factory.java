/*
 * Supplies ConnectivityObservable instances for Dagger by passing the provided Context to the
 * constructor. get() asks the provider for a Context on each call, and any single-instance caching
 * is done by the component, not here.
 */
package com.sylerio.guacamole.network;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConnectivityObservable_Factory implements Factory<ConnectivityObservable> {
  private final Provider<Context> contextProvider;

  public ConnectivityObservable_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityObservable get() {
    return newInstance(contextProvider.get());
  }

  public static ConnectivityObservable_Factory create(Provider<Context> contextProvider) {
    return new ConnectivityObservable_Factory(contextProvider);
  }

  public static ConnectivityObservable newInstance(Context context) {
    return new ConnectivityObservable(context);
  }
}
