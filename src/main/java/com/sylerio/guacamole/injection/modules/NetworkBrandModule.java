/*
 * Builds per-brand observables of network API clients whose endpoint URLs come from the brand's
 * localization details. Each provider subscribes to
 * ILocalizationModel.getDetailsObservable(brand), walks the features to the news or radio section,
 * reads a URL and hands it to ApiFactory, so each new details emission yields a new client. The
 * three news providers convert the RxJava 2 source to RxJava 1 and share one cached client among
 * subscribers. The current-track provider stays on RxJava 2 and does no sharing.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.corecontracts.stations.ILocalizationModel;
import com.global.guacamole.api.ApiFactory;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.data.news.MoreNewsListApi;
import com.global.guacamole.data.news.NewsApi;
import com.global.guacamole.data.news.NewsListApi;
import com.global.guacamole.data.services.FeatureListDTO;
import com.global.guacamole.data.services.LocalizationDetailsDTO;
import com.global.guacamole.data.services.NewsFeatureDTO;
import com.global.guacamole.data.services.RadioFeatureDTO;
import com.global.guacamole.data.tracks.CurrentTrackApi;
import com.global.guacamole.injection.scopes.BrandScope;

import dagger.Provides;

import hu.akarnokd.rxjava.interop.RxJavaInterop;

import io.reactivex.BackpressureStrategy;

import rx.Observable;

@dagger.Module
public class NetworkBrandModule {

    @BrandScope
    @Provides
    Observable<NewsListApi> provideNewsListApiObservable(Brand brand,
                                                         ILocalizationModel localizationModel,
                                                         ApiFactory apiFactory) {
        // BUFFER keeps every details emission when crossing from RxJava 2 to RxJava 1, so none is
        // dropped under backpressure. replay(1).refCount() lets current subscribers share one
        // upstream subscription, and a late subscriber gets the latest client at once. Once all
        // subscribers leave, the upstream is unsubscribed, and a later subscriber reconnects.
        return RxJavaInterop.toV1Observable(localizationModel.getDetailsObservable(brand), BackpressureStrategy.BUFFER)
                .map(LocalizationDetailsDTO::getFeatures)
                .map(FeatureListDTO::getNews)
                .map(NewsFeatureDTO::getApiUrl)
                .map(apiFactory::createNewsListApi)
                .replay(1)
                .refCount();
    }

    @BrandScope
    @Provides
    Observable<NewsApi> provideNewsApiObservable(Brand brand,
                                                 ILocalizationModel localizationModel,
                                                 ApiFactory apiFactory) {
        return RxJavaInterop.toV1Observable(localizationModel.getDetailsObservable(brand), BackpressureStrategy.BUFFER)
                .map(LocalizationDetailsDTO::getFeatures)
                .map(FeatureListDTO::getNews)
                .map(NewsFeatureDTO::getApiUrl)
                .map(apiFactory::createNewsApi)
                .replay(1)
                .refCount();
    }

    @BrandScope
    @Provides
    Observable<MoreNewsListApi> provideMoreNewsListApiObservable(Brand brand,
                                                                 ILocalizationModel localizationModel,
                                                                 ApiFactory apiFactory) {
        // Unlike the two providers above, this one reads the news base URL rather than the API URL
        // and passes it to createMoreNewsListApi.
        return RxJavaInterop.toV1Observable(localizationModel.getDetailsObservable(brand), BackpressureStrategy.BUFFER)
                .map(LocalizationDetailsDTO::getFeatures)
                .map(FeatureListDTO::getNews)
                .map(NewsFeatureDTO::getBaseUrl)
                .map(apiFactory::createMoreNewsListApi)
                .replay(1)
                .refCount();
    }

    @BrandScope
    @Provides
    io.reactivex.Observable<CurrentTrackApi> provideCurrentTrackApiObservable(Brand brand,
                                                                              ILocalizationModel localizationModel,
                                                                              ApiFactory apiFactory) {
        // There is no replay or refCount here, so each subscriber starts its own details
        // subscription and builds its own CurrentTrackApi.
        return localizationModel.getDetailsObservable(brand)
                .map(LocalizationDetailsDTO::getFeatures)
                .map(FeatureListDTO::getRadio)
                .map(RadioFeatureDTO::getCurrentTrackApi)
                .map(apiFactory::createCurrentTrackApi);
    }
}
