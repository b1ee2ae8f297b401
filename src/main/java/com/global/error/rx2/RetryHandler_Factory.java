/*
 * A Dagger factory for the rx2 RetryHandler, built on the rx2 connectivity observable type rather
 * than the one in the rx package. Each get call resolves the observable from its provider and
 * constructs a fresh handler, and newInstance does the same from a given observable.
 */
package com.global.error.rx2;

import com.global.guacamole.network.rx2.IConnectivityObservable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetryHandler_Factory implements Factory<RetryHandler> {
  private final Provider<IConnectivityObservable> connectivityObservableProvider;

  public RetryHandler_Factory(
      Provider<IConnectivityObservable> connectivityObservableProvider) {
    this.connectivityObservableProvider = connectivityObservableProvider;
  }

  @Override
  public RetryHandler get() {
    return newInstance(connectivityObservableProvider.get());
  }

  public static RetryHandler_Factory create(
      Provider<IConnectivityObservable> connectivityObservableProvider) {
    return new RetryHandler_Factory(connectivityObservableProvider);
  }

  /**
   * Proxies {@link RetryHandler#RetryHandler(IConnectivityObservable)}.
   */
  public static RetryHandler newInstance(IConnectivityObservable connectivityObservable) {
    return new RetryHandler(connectivityObservable);
  }
}
