/*
 * Supplies the EndpointConfigInteractor binding straight from the module's no-argument provide
 * method, with nothing injected into that call.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.corecontracts.configuration.EndpointConfigInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideEndpointConfigInteractorFactory implements Factory<EndpointConfigInteractor> {
  /**
   * The only state held; every get() calls into this module again because no produced instance is
   * stored here.
   */
  private final MainModule module;

  public MainModule_ProvideEndpointConfigInteractorFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public EndpointConfigInteractor get() {
    return provideEndpointConfigInteractor(module);
  }

  public static MainModule_ProvideEndpointConfigInteractorFactory create(MainModule module) {
    return new MainModule_ProvideEndpointConfigInteractorFactory(module);
  }

  /**
   * A null from provideEndpointConfigInteractor is rejected with a NullPointerException by
   * checkNotNullFromProvides instead of being returned.
   */
  public static EndpointConfigInteractor provideEndpointConfigInteractor(MainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideEndpointConfigInteractor());
  }
}
