/*
 * Lets Dagger obtain the TrackApi stream of PlaylistsModule. get() takes the playlists API and the
 * API factory from their providers and has the module build the chain from its stored playlist
 * link.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.guacamole.api.ApiFactory;
import com.global.guacamole.data.bff.playlists.PlaylistsApi;
import com.global.guacamole.data.tracks.TrackApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class PlaylistsModule_ProvideTrackApiObservableFactory implements Factory<Observable<TrackApi>> {
  private final PlaylistsModule module;

  private final Provider<PlaylistsApi> playlistsApiProvider;

  private final Provider<ApiFactory> apiFactoryProvider;

  public PlaylistsModule_ProvideTrackApiObservableFactory(PlaylistsModule module, Provider<PlaylistsApi> playlistsApiProvider, Provider<ApiFactory> apiFactoryProvider) {
    this.module = module;
    this.playlistsApiProvider = playlistsApiProvider;
    this.apiFactoryProvider = apiFactoryProvider;
  }

  @Override
  public Observable<TrackApi> get() {
    // Both providers are read and the module builds a new chain on every call. Separate get()
    // calls therefore yield separate Observables, each with its own playlist request and its own
    // replay buffer.
    return provideTrackApiObservable(module, playlistsApiProvider.get(), apiFactoryProvider.get());
  }

  public static PlaylistsModule_ProvideTrackApiObservableFactory create(PlaylistsModule module, Provider<PlaylistsApi> playlistsApiProvider, Provider<ApiFactory> apiFactoryProvider) {
    return new PlaylistsModule_ProvideTrackApiObservableFactory(module, playlistsApiProvider, apiFactoryProvider);
  }

  public static Observable<TrackApi> provideTrackApiObservable(PlaylistsModule instance, PlaylistsApi playlistsApi, ApiFactory apiFactory) {
    // A null Observable from the module throws a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackApiObservable(playlistsApi, apiFactory));
  }
}
