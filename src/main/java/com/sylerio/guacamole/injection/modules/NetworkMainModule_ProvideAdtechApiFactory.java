/*
 * Provides AdtechApi by taking an ApiFactory from its provider and asking
 * NetworkMainModule.provideAdtechApi to create the client. The static helper wraps that call in a
 * null check that throws when the module returns null.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.guacamole.api.ApiFactory;
import com.global.guacamole.data.services.AdtechApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkMainModule_ProvideAdtechApiFactory implements Factory<AdtechApi> {
  private final NetworkMainModule module;

  private final Provider<ApiFactory> apiFactoryProvider;

  public NetworkMainModule_ProvideAdtechApiFactory(NetworkMainModule module,
      Provider<ApiFactory> apiFactoryProvider) {
    this.module = module;
    this.apiFactoryProvider = apiFactoryProvider;
  }

  @Override
  public AdtechApi get() {
    // No result is cached here, so every get() asks the module for an AdtechApi built from the
    // ApiFactory the provider currently returns.
    return provideAdtechApi(module, apiFactoryProvider.get());
  }

  public static NetworkMainModule_ProvideAdtechApiFactory create(NetworkMainModule module,
      Provider<ApiFactory> apiFactoryProvider) {
    return new NetworkMainModule_ProvideAdtechApiFactory(module, apiFactoryProvider);
  }

  public static AdtechApi provideAdtechApi(NetworkMainModule instance, ApiFactory apiFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideAdtechApi(apiFactory));
  }
}
