/*
 * Supplies the RxJava 2 current-track API observable. It pulls a Brand, an ILocalizationModel and
 * an ApiFactory from their providers and passes them to
 * NetworkBrandModule.provideCurrentTrackApiObservable. The providers are resolved on each get()
 * call, not at construction, so the factory holds only references and looks up its dependencies
 * when the observable is requested.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.corecontracts.stations.ILocalizationModel;
import com.global.guacamole.api.ApiFactory;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.data.tracks.CurrentTrackApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class NetworkBrandModule_ProvideCurrentTrackApiObservableFactory implements Factory<Observable<CurrentTrackApi>> {
  private final NetworkBrandModule module;

  private final Provider<Brand> brandProvider;

  private final Provider<ILocalizationModel> localizationModelProvider;

  private final Provider<ApiFactory> apiFactoryProvider;

  public NetworkBrandModule_ProvideCurrentTrackApiObservableFactory(NetworkBrandModule module,
      Provider<Brand> brandProvider,
      Provider<ILocalizationModel> localizationModelProvider,
      Provider<ApiFactory> apiFactoryProvider) {
    this.module = module;
    this.brandProvider = brandProvider;
    this.localizationModelProvider = localizationModelProvider;
    this.apiFactoryProvider = apiFactoryProvider;
  }

  @Override
  public Observable<CurrentTrackApi> get() {
    // Each call queries all three providers again and builds a fresh observable chain; this
    // factory keeps no result of its own.
    return provideCurrentTrackApiObservable(module, brandProvider.get(), localizationModelProvider.get(), apiFactoryProvider.get());
  }

  public static NetworkBrandModule_ProvideCurrentTrackApiObservableFactory create(
      NetworkBrandModule module, Provider<Brand> brandProvider,
      Provider<ILocalizationModel> localizationModelProvider,
      Provider<ApiFactory> apiFactoryProvider) {
    return new NetworkBrandModule_ProvideCurrentTrackApiObservableFactory(module, brandProvider, localizationModelProvider, apiFactoryProvider);
  }

  public static Observable<CurrentTrackApi> provideCurrentTrackApiObservable(
      NetworkBrandModule instance, Brand brand, ILocalizationModel localizationModel,
      ApiFactory apiFactory) {
    // A null from the module method raises an exception here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideCurrentTrackApiObservable(brand, localizationModel, apiFactory));
  }
}
