/*
 * Supplies the live ITracklistObservable by collecting three dependencies, an
 * AudioPlayerConnection, an IBrandedServicesProvider and a Brand, from their providers and passing
 * them to LiveForegroundModule.provideLiveTracklistObservable. The module instance and providers
 * are fixed at construction. Each get() resolves all three dependencies again and calls the module
 * again, so this class holds no result of its own.
 */
package com.sylerio.guacamole.live.injection;

import com.global.corecontracts.ITracklistObservable;
import com.global.corecontracts.brand.IBrandedServicesProvider;
import com.global.guacamole.brand.Brand;
import com.sylerio.guacamole.playback.service.stream.AudioPlayerConnection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LiveForegroundModule_ProvideLiveTracklistObservableFactory implements Factory<ITracklistObservable> {
  private final LiveForegroundModule module;

  private final Provider<AudioPlayerConnection> connectionProvider;

  private final Provider<IBrandedServicesProvider> brandedServicesProvider;

  private final Provider<Brand> brandProvider;

  public LiveForegroundModule_ProvideLiveTracklistObservableFactory(LiveForegroundModule module,
      Provider<AudioPlayerConnection> connectionProvider,
      Provider<IBrandedServicesProvider> brandedServicesProvider, Provider<Brand> brandProvider) {
    this.module = module;
    this.connectionProvider = connectionProvider;
    this.brandedServicesProvider = brandedServicesProvider;
    this.brandProvider = brandProvider;
  }

  @Override
  public ITracklistObservable get() {
    // Providers are read in argument order, connection then branded services then brand, so any
    // side effects of resolving them happen in that order.
    return provideLiveTracklistObservable(module, connectionProvider.get(), brandedServicesProvider.get(), brandProvider.get());
  }

  public static LiveForegroundModule_ProvideLiveTracklistObservableFactory create(
      LiveForegroundModule module, Provider<AudioPlayerConnection> connectionProvider,
      Provider<IBrandedServicesProvider> brandedServicesProvider, Provider<Brand> brandProvider) {
    // Equivalent to calling the constructor; it resolves no dependencies.
    return new LiveForegroundModule_ProvideLiveTracklistObservableFactory(module, connectionProvider, brandedServicesProvider, brandProvider);
  }

  public static ITracklistObservable provideLiveTracklistObservable(LiveForegroundModule instance,
      AudioPlayerConnection connection, IBrandedServicesProvider brandedServicesProvider,
      Brand brand) {
    // Rejects a null result from the module with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideLiveTracklistObservable(connection, brandedServicesProvider, brand));
  }
}
