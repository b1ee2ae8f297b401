/*
 * Feeds the NewsListApi observable into injection. The constructor or create() records the module
 * and the providers. get() then pulls Brand, ILocalizationModel and ApiFactory from them and calls
 * NetworkBrandModule.provideNewsListApiObservable through the static helper.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.corecontracts.stations.ILocalizationModel;
import com.global.guacamole.api.ApiFactory;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.data.news.NewsListApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;

public final class NetworkBrandModule_ProvideNewsListApiObservableFactory implements Factory<Observable<NewsListApi>> {
  private final NetworkBrandModule module;

  private final Provider<Brand> brandProvider;

  private final Provider<ILocalizationModel> localizationModelProvider;

  private final Provider<ApiFactory> apiFactoryProvider;

  public NetworkBrandModule_ProvideNewsListApiObservableFactory(NetworkBrandModule module,
      Provider<Brand> brandProvider,
      Provider<ILocalizationModel> localizationModelProvider,
      Provider<ApiFactory> apiFactoryProvider) {
    this.module = module;
    this.brandProvider = brandProvider;
    this.localizationModelProvider = localizationModelProvider;
    this.apiFactoryProvider = apiFactoryProvider;
  }

  @Override
  public Observable<NewsListApi> get() {
    // Each get() builds a separate chain whose replay(1) cache belongs to that chain alone. Two
    // calls therefore do not share a NewsListApi instance unless the caller keeps and reuses one
    // result.
    return provideNewsListApiObservable(module, brandProvider.get(), localizationModelProvider.get(), apiFactoryProvider.get());
  }

  public static NetworkBrandModule_ProvideNewsListApiObservableFactory create(
      NetworkBrandModule module, Provider<Brand> brandProvider,
      Provider<ILocalizationModel> localizationModelProvider,
      Provider<ApiFactory> apiFactoryProvider) {
    return new NetworkBrandModule_ProvideNewsListApiObservableFactory(module, brandProvider, localizationModelProvider, apiFactoryProvider);
  }

  public static Observable<NewsListApi> provideNewsListApiObservable(NetworkBrandModule instance,
      Brand brand, ILocalizationModel localizationModel, ApiFactory apiFactory) {
    // Static entry point for callers that already hold the arguments; it throws on a null return
    // instead of passing null on.
    return Preconditions.checkNotNullFromProvides(instance.provideNewsListApiObservable(brand, localizationModel, apiFactory));
  }
}
