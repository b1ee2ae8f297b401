/*
 * Supplies VerificationApi by resolving an ApiFactory and passing it, with the held module, to
 * NetworkMainModule.provideVerificationApi. It follows the same path as the ScheduleApi factory in
 * this package and differs only in the module method it calls.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.guacamole.api.ApiFactory;
import com.global.guacamole.data.verification.VerificationApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkMainModule_ProvideVerificationApiFactory implements Factory<VerificationApi> {
  private final NetworkMainModule module;

  private final Provider<ApiFactory> apiFactoryProvider;

  public NetworkMainModule_ProvideVerificationApiFactory(NetworkMainModule module, Provider<ApiFactory> apiFactoryProvider) {
    this.module = module;
    this.apiFactoryProvider = apiFactoryProvider;
  }

  @Override
  public VerificationApi get() {
    // The ApiFactory Provider is asked on each call; this factory stores neither the ApiFactory
    // nor the resulting API.
    return provideVerificationApi(module, apiFactoryProvider.get());
  }

  public static NetworkMainModule_ProvideVerificationApiFactory create(NetworkMainModule module, Provider<ApiFactory> apiFactoryProvider) {
    return new NetworkMainModule_ProvideVerificationApiFactory(module, apiFactoryProvider);
  }

  /**
   * Null-checks the module's result and throws NullPointerException on null.
   */
  public static VerificationApi provideVerificationApi(NetworkMainModule instance, ApiFactory apiFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideVerificationApi(apiFactory));
  }
}
