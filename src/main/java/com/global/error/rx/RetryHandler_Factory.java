/*
 * A Dagger factory that builds a new RetryHandler on each get call, taking the connectivity
 * observable from its provider at that moment. create wraps a provider into a factory, and
 * newInstance builds the handler directly from a dependency that has already been resolved.
 */
package com.global.error.rx;

import com.global.guacamole.network.IConnectivityObservable;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetryHandler_Factory implements Factory<RetryHandler> {
  private final Provider<IConnectivityObservable> mConnectivityObservableProvider;

  public RetryHandler_Factory(
      Provider<IConnectivityObservable> pConnectivityObservableProvider) {
    this.mConnectivityObservableProvider = pConnectivityObservableProvider;
  }

  @Override
  public RetryHandler get() {
    // The provider is queried on every call, so each handler receives whatever instance the
    // provider returns at that time.
    return newInstance(mConnectivityObservableProvider.get());
  }

  public static RetryHandler_Factory create(
      Provider<IConnectivityObservable> pConnectivityObservableProvider) {
    return new RetryHandler_Factory(pConnectivityObservableProvider);
  }

  /**
   * Proxies {@link RetryHandler#RetryHandler(IConnectivityObservable)}.
   */
  public static RetryHandler newInstance(IConnectivityObservable pConnectivityObservable) {
    return new RetryHandler(pConnectivityObservable);
  }
}
