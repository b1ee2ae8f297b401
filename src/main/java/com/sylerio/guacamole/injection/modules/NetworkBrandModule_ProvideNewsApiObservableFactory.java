/*
 * Supplies the RxJava 1 NewsApi observable by combining a stored NetworkBrandModule with three
 * providers, for Brand, ILocalizationModel and ApiFactory. get() resolves those providers and
 * forwards to the static provideNewsApiObservable, which calls the module and null-checks the
 * result.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.corecontracts.stations.ILocalizationModel;
import com.global.guacamole.api.ApiFactory;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.data.news.NewsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;

public final class NetworkBrandModule_ProvideNewsApiObservableFactory implements Factory<Observable<NewsApi>> {
  private final NetworkBrandModule module;

  private final Provider<Brand> brandProvider;

  private final Provider<ILocalizationModel> localizationModelProvider;

  private final Provider<ApiFactory> apiFactoryProvider;

  public NetworkBrandModule_ProvideNewsApiObservableFactory(NetworkBrandModule module,
      Provider<Brand> brandProvider,
      Provider<ILocalizationModel> localizationModelProvider,
      Provider<ApiFactory> apiFactoryProvider) {
    this.module = module;
    this.brandProvider = brandProvider;
    this.localizationModelProvider = localizationModelProvider;
    this.apiFactoryProvider = apiFactoryProvider;
  }

  @Override
  public Observable<NewsApi> get() {
    // Dependencies are looked up on every call, so a new get() builds from whatever the providers
    // return now. Observables already returned keep the brand they were built with.
    return provideNewsApiObservable(module, brandProvider.get(), localizationModelProvider.get(), apiFactoryProvider.get());
  }

  public static NetworkBrandModule_ProvideNewsApiObservableFactory create(NetworkBrandModule module,
      Provider<Brand> brandProvider,
      Provider<ILocalizationModel> localizationModelProvider,
      Provider<ApiFactory> apiFactoryProvider) {
    return new NetworkBrandModule_ProvideNewsApiObservableFactory(module, brandProvider, localizationModelProvider, apiFactoryProvider);
  }

  public static Observable<NewsApi> provideNewsApiObservable(NetworkBrandModule instance,
      Brand brand, ILocalizationModel localizationModel, ApiFactory apiFactory) {
    // A null observable from the module raises an exception instead of reaching the injection
    // site.
    return Preconditions.checkNotNullFromProvides(instance.provideNewsApiObservable(brand, localizationModel, apiFactory));
  }
}
