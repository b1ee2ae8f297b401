/*
 * Supplies the IRetryHandler from the rx2 package, written with its full name. A separate
 * IRetryHandler from the rx package has its own factory,
 * NetworkMainModule_ProvideRetryHandlerOldFactory, so the two bindings are distinct types.
 */
package com.sylerio.guacamole.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkMainModule_ProvideRetryHandlerFactory implements Factory<com.global.corecontracts.error.rx2.IRetryHandler> {
  private final NetworkMainModule module;

  public NetworkMainModule_ProvideRetryHandlerFactory(NetworkMainModule module) {
    this.module = module;
  }

  @Override
  public com.global.corecontracts.error.rx2.IRetryHandler get() {
    return provideRetryHandler(module);
  }

  public static NetworkMainModule_ProvideRetryHandlerFactory create(NetworkMainModule module) {
    return new NetworkMainModule_ProvideRetryHandlerFactory(module);
  }

  /**
   * Forwards to provideRetryHandler and throws NullPointerException if it returns null.
   */
  public static com.global.corecontracts.error.rx2.IRetryHandler provideRetryHandler(NetworkMainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRetryHandler());
  }
}
