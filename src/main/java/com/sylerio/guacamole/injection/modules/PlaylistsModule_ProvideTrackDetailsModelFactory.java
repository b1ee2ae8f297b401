/*
 * Lets Dagger build TrackDetailsModel through PlaylistsModule. get() fetches the track API stream
 * from its provider and passes it to the module's method, which wraps it in a new model.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.guacamole.data.tracks.TrackApi;
import com.global.guacamole.playback.tracks.models.TrackDetailsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class PlaylistsModule_ProvideTrackDetailsModelFactory implements Factory<TrackDetailsModel> {
  private final PlaylistsModule module;

  private final Provider<Observable<TrackApi>> trackApiObservableProvider;

  public PlaylistsModule_ProvideTrackDetailsModelFactory(PlaylistsModule module, Provider<Observable<TrackApi>> trackApiObservableProvider) {
    this.module = module;
    this.trackApiObservableProvider = trackApiObservableProvider;
  }

  @Override
  public TrackDetailsModel get() {
    // Each call reads the stream provider again. When that provider builds a new chain per call,
    // each model holds its own stream and makes its own request.
    return provideTrackDetailsModel(module, trackApiObservableProvider.get());
  }

  public static PlaylistsModule_ProvideTrackDetailsModelFactory create(PlaylistsModule module, Provider<Observable<TrackApi>> trackApiObservableProvider) {
    return new PlaylistsModule_ProvideTrackDetailsModelFactory(module, trackApiObservableProvider);
  }

  public static TrackDetailsModel provideTrackDetailsModel(PlaylistsModule instance, Observable<TrackApi> trackApiObservable) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackDetailsModel(trackApiObservable));
  }
}
