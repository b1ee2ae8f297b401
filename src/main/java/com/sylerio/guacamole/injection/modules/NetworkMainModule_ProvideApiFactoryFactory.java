/*
 * Creates the ApiFactory by pulling an IHttpClientProvider from its provider and handing it to
 * NetworkMainModule.provideApiFactory, which wraps it in a new ApiFactory. The result is
 * null-checked before it is returned.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.guacamole.api.ApiFactory;
import com.global.guacamole.api.IHttpClientProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkMainModule_ProvideApiFactoryFactory implements Factory<ApiFactory> {
  private final NetworkMainModule module;

  private final Provider<IHttpClientProvider> httpClientProvider;

  public NetworkMainModule_ProvideApiFactoryFactory(NetworkMainModule module,
      Provider<IHttpClientProvider> httpClientProvider) {
    this.module = module;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public ApiFactory get() {
    // The HTTP client provider is resolved here, not in the constructor, so the work behind it,
    // including its cache set-up, waits until an ApiFactory is requested.
    return provideApiFactory(module, httpClientProvider.get());
  }

  public static NetworkMainModule_ProvideApiFactoryFactory create(NetworkMainModule module,
      Provider<IHttpClientProvider> httpClientProvider) {
    return new NetworkMainModule_ProvideApiFactoryFactory(module, httpClientProvider);
  }

  public static ApiFactory provideApiFactory(NetworkMainModule instance,
      IHttpClientProvider httpClientProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideApiFactory(httpClientProvider));
  }
}
