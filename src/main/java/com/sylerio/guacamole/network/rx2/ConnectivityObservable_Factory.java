/*
 * Supplies the rx2-package ConnectivityObservable, a separate class from the one in the network
 * package, by passing the provided Context to its constructor.
 */
package com.sylerio.guacamole.network.rx2;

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
    // Each get call reads the Context provider afresh and builds a new object; no instance is kept
    // here.
    return newInstance(contextProvider.get());
  }

  public static ConnectivityObservable_Factory create(Provider<Context> contextProvider) {
    return new ConnectivityObservable_Factory(contextProvider);
  }

  public static ConnectivityObservable newInstance(Context context) {
    return new ConnectivityObservable(context);
  }
}
