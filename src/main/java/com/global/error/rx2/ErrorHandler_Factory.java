/*
 * A Dagger factory that builds a new ErrorHandler on each get call, resolving the retry handler
 * from its provider each time. create wraps a provider, and newInstance builds the handler from an
 * already resolved retry handler.
 */
package com.global.error.rx2;

import com.global.corecontracts.error.rx2.IRetryHandler;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorHandler_Factory implements Factory<ErrorHandler> {
  private final Provider<IRetryHandler> retryHandlerProvider;

  public ErrorHandler_Factory(Provider<IRetryHandler> retryHandlerProvider) {
    this.retryHandlerProvider = retryHandlerProvider;
  }

  @Override
  public ErrorHandler get() {
    return newInstance(retryHandlerProvider.get());
  }

  public static ErrorHandler_Factory create(Provider<IRetryHandler> retryHandlerProvider) {
    return new ErrorHandler_Factory(retryHandlerProvider);
  }

  /**
   * Proxies {@link ErrorHandler#ErrorHandler(IRetryHandler)}.
   */
  public static ErrorHandler newInstance(IRetryHandler retryHandler) {
    return new ErrorHandler(retryHandler);
  }
}
