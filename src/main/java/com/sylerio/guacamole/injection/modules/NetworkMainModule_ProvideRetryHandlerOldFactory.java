/*
 * Supplies the IRetryHandler from the rx package via NetworkMainModule.provideRetryHandlerOld. It
 * is a different type from the rx2 handler bound by NetworkMainModule_ProvideRetryHandlerFactory,
 * so injecting one never satisfies a request for the other.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.corecontracts.error.rx.IRetryHandler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkMainModule_ProvideRetryHandlerOldFactory implements Factory<IRetryHandler> {
  private final NetworkMainModule module;

  public NetworkMainModule_ProvideRetryHandlerOldFactory(NetworkMainModule module) {
    this.module = module;
  }

  @Override
  public IRetryHandler get() {
    return provideRetryHandlerOld(module);
  }

  public static NetworkMainModule_ProvideRetryHandlerOldFactory create(NetworkMainModule module) {
    return new NetworkMainModule_ProvideRetryHandlerOldFactory(module);
  }

  /**
   * Null results throw NullPointerException.
   */
  public static IRetryHandler provideRetryHandlerOld(NetworkMainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetryHandlerOld());
  }
}
