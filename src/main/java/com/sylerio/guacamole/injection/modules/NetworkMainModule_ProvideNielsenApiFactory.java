/*
 * Creates the NielsenApi binding from an ApiFactory and an EndpointConfigInteractor. get() pulls
 * both from their Providers and calls NetworkMainModule.provideNielsenApi, which receives them
 * already resolved. Unlike NetworkMainModule_ProvidePlaylistsApiFactory, this goes through a
 * module instance and takes ApiFactory rather than BffApiFactory.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.corecontracts.configuration.EndpointConfigInteractor;
import com.global.guacamole.api.ApiFactory;
import com.global.guacamole.data.NielsenApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkMainModule_ProvideNielsenApiFactory implements Factory<NielsenApi> {
  private final NetworkMainModule module;

  private final Provider<ApiFactory> apiFactoryProvider;

  private final Provider<EndpointConfigInteractor> endpointConfigInteractorProvider;

  public NetworkMainModule_ProvideNielsenApiFactory(NetworkMainModule module, Provider<ApiFactory> apiFactoryProvider, Provider<EndpointConfigInteractor> endpointConfigInteractorProvider) {
    this.module = module;
    this.apiFactoryProvider = apiFactoryProvider;
    this.endpointConfigInteractorProvider = endpointConfigInteractorProvider;
  }

  @Override
  public NielsenApi get() {
    // The ApiFactory is obtained before the endpoint interactor, so an exception from the first
    // Provider skips the second.
    return provideNielsenApi(module, apiFactoryProvider.get(), endpointConfigInteractorProvider.get());
  }

  public static NetworkMainModule_ProvideNielsenApiFactory create(NetworkMainModule module, Provider<ApiFactory> apiFactoryProvider, Provider<EndpointConfigInteractor> endpointConfigInteractorProvider) {
    return new NetworkMainModule_ProvideNielsenApiFactory(module, apiFactoryProvider, endpointConfigInteractorProvider);
  }

  /**
   * A null result throws NullPointerException instead of reaching injected callers.
   */
  public static NielsenApi provideNielsenApi(NetworkMainModule instance, ApiFactory apiFactory, EndpointConfigInteractor endpointConfigInteractor) {
    return Preconditions.checkNotNullFromProvides(instance.provideNielsenApi(apiFactory, endpointConfigInteractor));
  }
}
