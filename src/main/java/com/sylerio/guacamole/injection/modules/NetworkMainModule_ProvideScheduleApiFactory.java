/*
 * Supplies ScheduleApi by resolving an ApiFactory, passing it to
 * NetworkMainModule.provideScheduleApi, and null-checking the result. In this package,
 * MainModule_ProvideScheduleObservableFactory takes a ScheduleApiAdapter, not a ScheduleApi, so
 * this binding does not feed it directly by type.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.guacamole.api.ApiFactory;
import com.global.guacamole.data.schedule.ScheduleApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkMainModule_ProvideScheduleApiFactory implements Factory<ScheduleApi> {
  private final NetworkMainModule module;

  /**
   * Queried on every get(); ApiFactory is also what the VerificationApi and NielsenApi factories
   * here consume.
   */
  private final Provider<ApiFactory> apiFactoryProvider;

  public NetworkMainModule_ProvideScheduleApiFactory(NetworkMainModule module, Provider<ApiFactory> apiFactoryProvider) {
    this.module = module;
    this.apiFactoryProvider = apiFactoryProvider;
  }

  @Override
  public ScheduleApi get() {
    return provideScheduleApi(module, apiFactoryProvider.get());
  }

  public static NetworkMainModule_ProvideScheduleApiFactory create(NetworkMainModule module, Provider<ApiFactory> apiFactoryProvider) {
    return new NetworkMainModule_ProvideScheduleApiFactory(module, apiFactoryProvider);
  }

  public static ScheduleApi provideScheduleApi(NetworkMainModule instance, ApiFactory apiFactory) {
    return Preconditions.checkNotNullFromProvides(instance.provideScheduleApi(apiFactory));
  }
}
