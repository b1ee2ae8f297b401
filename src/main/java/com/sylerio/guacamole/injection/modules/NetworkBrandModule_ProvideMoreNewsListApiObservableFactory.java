/*
 * Produces the RxJava 1 observable of MoreNewsListApi. It fetches Brand, ILocalizationModel and
 * ApiFactory from providers and calls NetworkBrandModule.provideMoreNewsListApiObservable with
 * them. Construction only stores the module and the three providers, and nothing is resolved until
 * get() runs. The static helpers let callers skip the instance entirely.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.corecontracts.stations.ILocalizationModel;
import com.global.guacamole.api.ApiFactory;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.data.news.MoreNewsListApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import rx.Observable;

public final class NetworkBrandModule_ProvideMoreNewsListApiObservableFactory implements Factory<Observable<MoreNewsListApi>> {
  private final NetworkBrandModule module;

  private final Provider<Brand> brandProvider;

  private final Provider<ILocalizationModel> localizationModelProvider;

  private final Provider<ApiFactory> apiFactoryProvider;

  public NetworkBrandModule_ProvideMoreNewsListApiObservableFactory(NetworkBrandModule module,
      Provider<Brand> brandProvider,
      Provider<ILocalizationModel> localizationModelProvider,
      Provider<ApiFactory> apiFactoryProvider) {
    this.module = module;
    this.brandProvider = brandProvider;
    this.localizationModelProvider = localizationModelProvider;
    this.apiFactoryProvider = apiFactoryProvider;
  }

  @Override
  public Observable<MoreNewsListApi> get() {
    // The providers are read in parameter order, brand first, on every call. Each call yields a
    // new replay(1).refCount() chain with its own cache instead of sharing one from an earlier
    // call.
    return provideMoreNewsListApiObservable(module, brandProvider.get(), localizationModelProvider.get(), apiFactoryProvider.get());
  }

  public static NetworkBrandModule_ProvideMoreNewsListApiObservableFactory create(
      NetworkBrandModule module, Provider<Brand> brandProvider,
      Provider<ILocalizationModel> localizationModelProvider,
      Provider<ApiFactory> apiFactoryProvider) {
    return new NetworkBrandModule_ProvideMoreNewsListApiObservableFactory(module, brandProvider, localizationModelProvider, apiFactoryProvider);
  }

  public static Observable<MoreNewsListApi> provideMoreNewsListApiObservable(
      NetworkBrandModule instance, Brand brand, ILocalizationModel localizationModel,
      ApiFactory apiFactory) {
    // A null result from the module is turned into an exception here.
    return Preconditions.checkNotNullFromProvides(instance.provideMoreNewsListApiObservable(brand, localizationModel, apiFactory));
  }
}
