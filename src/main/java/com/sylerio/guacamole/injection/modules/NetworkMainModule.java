/*
 * Wires the app-wide networking graph. An HTTP client provider feeds ApiFactory, which in turn
 * builds the schedule, adtech, Nielsen and verification API clients as singletons. Several
 * bindings are taken from Koin through KoinJavaComponent.get, so those objects come from the Koin
 * container and are not built here. The RxJava 1 and RxJava 2 connectivity observables are bound
 * to concrete implementations by returning the injected instance as its interface.
 */
package com.sylerio.guacamole.injection.modules;

import android.content.Context;

import com.global.core.NetworkUtils;
import com.global.corecontracts.configuration.EndpointConfigInteractor;
import com.global.corecontracts.error.rx.IRetryHandler;
import com.global.guacamole.UrlLengthValidator;
import com.global.guacamole.api.ApiFactory;
import com.global.guacamole.api.HttpClientProvider;
import com.global.guacamole.api.IHttpClientProvider;
import com.global.guacamole.data.NielsenApi;
import com.global.guacamole.data.bff.config.BffApiFactory;
import com.global.guacamole.data.bff.playlists.PlaylistsApi;
import com.global.guacamole.data.schedule.ScheduleApi;
import com.global.guacamole.data.services.AdtechApi;
import com.global.guacamole.data.verification.VerificationApi;
import com.global.guacamole.network.IConnectivityObservable;
import com.global.guacamole.utils.okhttp.UserAgentProvider;
import com.global.playlists.data.IPlaylistObservable;
import com.global.playlists.data.PlaylistInfoInteractor;
import com.sylerio.guacamole.network.ConnectivityObservable;
import com.sylerio.guacamole.network.WebViewUserAgentProvider;

import dagger.Provides;
import dagger.Reusable;

import java.io.IOException;

import javax.inject.Singleton;

import okhttp3.Cache;

import org.koin.java.KoinJavaComponent;

@dagger.Module
public class NetworkMainModule {

    @Provides
    @Singleton
    ApiFactory provideApiFactory(IHttpClientProvider httpClientProvider) {
        return new ApiFactory(httpClientProvider);
    }

    @Provides
    @Singleton
    IHttpClientProvider provideHttpClientProvider(Context context, UserAgentProvider userAgentProvider) {
        // 8 * 1024 * 1024 gives an 8 MiB OkHttp disk cache in the app's cache directory.
        Cache cache = new Cache(context.getCacheDir(), 8 * 1024 * 1024);

        // The cache is emptied when the singleton client provider is built, so responses stored by
        // an earlier process are not served. An IOException is only printed and does not stop
        // provisioning.
        try {
            cache.evictAll();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Network availability is passed as a lambda, so it is checked against the context each
        // time it is called, not once at construction.
        return new HttpClientProvider(
                () -> NetworkUtils.INSTANCE.isNetworkAvailable(context),
                userAgentProvider,
                cache,
                KoinJavaComponent.get(UrlLengthValidator.class),
                23
        );
    }

    @Provides
    @Singleton
    ScheduleApi provideScheduleApi(ApiFactory apiFactory) {
        return apiFactory.createScheduleApi();
    }

    @Provides
    @Singleton
    IRetryHandler provideRetryHandlerOld() {
        // Both retry handlers come from Koin: this one for the RxJava 1 contract, the next one for
        // the rx2 contract.
        return KoinJavaComponent.get(IRetryHandler.class);
    }

    @Provides
    @Singleton
    com.global.corecontracts.error.rx2.IRetryHandler provideRetryHandler() {
        return KoinJavaComponent.get(com.global.corecontracts.error.rx2.IRetryHandler.class);
    }

    @Provides
    @Singleton
    AdtechApi provideAdtechApi(ApiFactory apiFactory) {
        return apiFactory.createAdtechApi();
    }

    @Provides
    @Singleton
    NielsenApi provideNielsenApi(ApiFactory apiFactory, EndpointConfigInteractor endpointConfigInteractor) {
        return apiFactory.createNielsenApi(endpointConfigInteractor.getNielsenApiUrl());
    }

    @Provides
    @Singleton
    VerificationApi provideVerificationApi(ApiFactory apiFactory) {
        return apiFactory.createVerificationApi();
    }

    @Provides
    @Reusable
    UserAgentProvider provideUserAgentProvider(Context context) {
        return new WebViewUserAgentProvider(context);
    }

    @Provides
    @Singleton
    static PlaylistsApi providePlaylistsApi(BffApiFactory apiFactory) {
        return apiFactory.create(PlaylistsApi.class);
    }

    @Provides
    @Singleton
    static BffApiFactory provideBffApiFactory() {
        return KoinJavaComponent.get(BffApiFactory.class);
    }

    /**
     * This binding is unscoped, so every injection asks Koin again for the PlaylistInfoInteractor.
     * Whether Koin returns the same object depends on its own definition.
     */
    @Provides
    IPlaylistObservable providePlaylistsObservable() {
        return KoinJavaComponent.get(PlaylistInfoInteractor.class);
    }

    @Singleton
    @Provides
    IConnectivityObservable provideConnectivityObservable(ConnectivityObservable connectivityObservable) {
        return connectivityObservable;
    }

    @Singleton
    @Provides
    com.global.guacamole.network.rx2.IConnectivityObservable provideConnectivityObservableRx2(com.sylerio.guacamole.network.rx2.ConnectivityObservable connectivityObservable) {
        return connectivityObservable;
    }
}
