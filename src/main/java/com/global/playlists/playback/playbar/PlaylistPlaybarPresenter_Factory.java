/*
 * Supplies PlaylistPlaybarPresenter objects by field injection. The factory keeps eight providers
 * covering stream observation and multiplexing, the tracklist, the playlists API, track info,
 * retry handling, sign-in state and feature configuration. get() creates a presenter with its
 * no-argument constructor, then sets each field through the static setters of
 * PlaylistPlaybarPresenter_MembersInjector in the same order as that injector's injectMembers.
 * Each get() call returns a new presenter and queries all providers again.
 */
package com.global.playlists.playback.playbar;

import com.global.corecontracts.ITracklistObservable;
import com.global.corecontracts.configuration.IFeaturesConfigModel;
import com.global.corecontracts.error.rx.IRetryHandler;
import com.global.guacamole.data.bff.playlists.PlaylistsApi;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.streams.IStreamMultiplexer;
import com.global.playlists.data.models.PlaylistTrackInfoModel;
import com.global.user.models.ISignInUserModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaylistPlaybarPresenter_Factory implements Factory<PlaylistPlaybarPresenter> {
  private final Provider<IStreamObservable> streamObservableProvider;

  private final Provider<IStreamMultiplexer> streamMultiplexerProvider;

  private final Provider<ITracklistObservable> tracklistObservableProvider;

  private final Provider<PlaylistsApi> playlistsApiProvider;

  /**
   * Asks for the same PlaylistTrackInfoModel type that PlaylistTrackInfoModel_Factory builds;
   * whether the presenter shares an instance with other users depends on the provider passed in.
   */
  private final Provider<PlaylistTrackInfoModel> trackInfoModelProvider;

  /**
   * This IRetryHandler comes from the error.rx package, not the error.rx2 one used by
   * PlaylistTracklistModel, so a binding for one type does not satisfy the other.
   */
  private final Provider<IRetryHandler> retryHandlerProvider;

  private final Provider<ISignInUserModel> signInUserModelProvider;

  private final Provider<IFeaturesConfigModel> featuresConfigModelProvider;

  public PlaylistPlaybarPresenter_Factory(
      Provider<IStreamObservable> streamObservableProvider,
      Provider<IStreamMultiplexer> streamMultiplexerProvider,
      Provider<ITracklistObservable> tracklistObservableProvider,
      Provider<PlaylistsApi> playlistsApiProvider,
      Provider<PlaylistTrackInfoModel> trackInfoModelProvider,
      Provider<IRetryHandler> retryHandlerProvider,
      Provider<ISignInUserModel> signInUserModelProvider,
      Provider<IFeaturesConfigModel> featuresConfigModelProvider) {
    this.streamObservableProvider = streamObservableProvider;
    this.streamMultiplexerProvider = streamMultiplexerProvider;
    this.tracklistObservableProvider = tracklistObservableProvider;
    this.playlistsApiProvider = playlistsApiProvider;
    this.trackInfoModelProvider = trackInfoModelProvider;
    this.retryHandlerProvider = retryHandlerProvider;
    this.signInUserModelProvider = signInUserModelProvider;
    this.featuresConfigModelProvider = featuresConfigModelProvider;
  }

  @Override
  public PlaylistPlaybarPresenter get() {
    // The presenter starts with all eight fields unset and is only complete once the assignments
    // below have run.
    PlaylistPlaybarPresenter instance = newInstance();
    PlaylistPlaybarPresenter_MembersInjector.injectStreamObservable(instance, streamObservableProvider.get());
    PlaylistPlaybarPresenter_MembersInjector.injectStreamMultiplexer(instance, streamMultiplexerProvider.get());
    PlaylistPlaybarPresenter_MembersInjector.injectTracklistObservable(instance, tracklistObservableProvider.get());
    PlaylistPlaybarPresenter_MembersInjector.injectPlaylistsApi(instance, playlistsApiProvider.get());
    PlaylistPlaybarPresenter_MembersInjector.injectTrackInfoModel(instance, trackInfoModelProvider.get());
    PlaylistPlaybarPresenter_MembersInjector.injectRetryHandler(instance, retryHandlerProvider.get());
    PlaylistPlaybarPresenter_MembersInjector.injectSignInUserModel(instance, signInUserModelProvider.get());
    PlaylistPlaybarPresenter_MembersInjector.injectFeaturesConfigModel(instance, featuresConfigModelProvider.get());
    return instance;
  }

  /**
   * Static wrapper around the constructor, taking the same eight providers in the same order.
   */
  public static PlaylistPlaybarPresenter_Factory create(
      Provider<IStreamObservable> streamObservableProvider,
      Provider<IStreamMultiplexer> streamMultiplexerProvider,
      Provider<ITracklistObservable> tracklistObservableProvider,
      Provider<PlaylistsApi> playlistsApiProvider,
      Provider<PlaylistTrackInfoModel> trackInfoModelProvider,
      Provider<IRetryHandler> retryHandlerProvider,
      Provider<ISignInUserModel> signInUserModelProvider,
      Provider<IFeaturesConfigModel> featuresConfigModelProvider) {
    return new PlaylistPlaybarPresenter_Factory(streamObservableProvider, streamMultiplexerProvider, tracklistObservableProvider, playlistsApiProvider, trackInfoModelProvider, retryHandlerProvider, signInUserModelProvider, featuresConfigModelProvider);
  }

  /**
   * Returns an uninjected presenter; a direct caller should pair it with
   * PlaylistPlaybarPresenter_MembersInjector.
   */
  public static PlaylistPlaybarPresenter newInstance() {
    return new PlaylistPlaybarPresenter();
  }
}
