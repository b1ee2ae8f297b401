/*
 * Writes the eight injected fields of a PlaylistPlaybarPresenter that already exists. The injector
 * holds one provider per field; injectMembers reads each provider once and hands the value to a
 * static setter that assigns the presenter field directly, so those fields must be visible within
 * this package. PlaylistPlaybarPresenter_Factory calls the same static setters after constructing
 * a presenter, so the two classes share one place where each field is written, and a renamed or
 * retyped presenter field must be changed here too.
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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaylistPlaybarPresenter_MembersInjector implements MembersInjector<PlaylistPlaybarPresenter> {
  private final Provider<IStreamObservable> streamObservableProvider;

  private final Provider<IStreamMultiplexer> streamMultiplexerProvider;

  private final Provider<ITracklistObservable> tracklistObservableProvider;

  private final Provider<PlaylistsApi> playlistsApiProvider;

  private final Provider<PlaylistTrackInfoModel> trackInfoModelProvider;

  /**
   * Typed with the error.rx retry handler, so the presenter's retryHandler field must accept that
   * interface rather than the rx2 one.
   */
  private final Provider<IRetryHandler> retryHandlerProvider;

  private final Provider<ISignInUserModel> signInUserModelProvider;

  private final Provider<IFeaturesConfigModel> featuresConfigModelProvider;

  public PlaylistPlaybarPresenter_MembersInjector(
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

  /**
   * Static constructor wrapper returned through the MembersInjector interface, for callers that
   * inject a presenter created elsewhere.
   */
  public static MembersInjector<PlaylistPlaybarPresenter> create(
      Provider<IStreamObservable> streamObservableProvider,
      Provider<IStreamMultiplexer> streamMultiplexerProvider,
      Provider<ITracklistObservable> tracklistObservableProvider,
      Provider<PlaylistsApi> playlistsApiProvider,
      Provider<PlaylistTrackInfoModel> trackInfoModelProvider,
      Provider<IRetryHandler> retryHandlerProvider,
      Provider<ISignInUserModel> signInUserModelProvider,
      Provider<IFeaturesConfigModel> featuresConfigModelProvider) {
    return new PlaylistPlaybarPresenter_MembersInjector(streamObservableProvider, streamMultiplexerProvider, tracklistObservableProvider, playlistsApiProvider, trackInfoModelProvider, retryHandlerProvider, signInUserModelProvider, featuresConfigModelProvider);
  }

  @Override
  public void injectMembers(PlaylistPlaybarPresenter instance) {
    injectStreamObservable(instance, streamObservableProvider.get());
    injectStreamMultiplexer(instance, streamMultiplexerProvider.get());
    injectTracklistObservable(instance, tracklistObservableProvider.get());
    injectPlaylistsApi(instance, playlistsApiProvider.get());
    injectTrackInfoModel(instance, trackInfoModelProvider.get());
    injectRetryHandler(instance, retryHandlerProvider.get());
    injectSignInUserModel(instance, signInUserModelProvider.get());
    injectFeaturesConfigModel(instance, featuresConfigModelProvider.get());
  }

  /**
   * Plain field assignment: a null value is stored without a check, and any previous value is
   * replaced.
   */
  public static void injectStreamObservable(PlaylistPlaybarPresenter instance,
      IStreamObservable streamObservable) {
    instance.streamObservable = streamObservable;
  }

  public static void injectStreamMultiplexer(PlaylistPlaybarPresenter instance,
      IStreamMultiplexer streamMultiplexer) {
    instance.streamMultiplexer = streamMultiplexer;
  }

  public static void injectTracklistObservable(PlaylistPlaybarPresenter instance,
      ITracklistObservable tracklistObservable) {
    instance.tracklistObservable = tracklistObservable;
  }

  public static void injectPlaylistsApi(PlaylistPlaybarPresenter instance,
      PlaylistsApi playlistsApi) {
    instance.playlistsApi = playlistsApi;
  }

  public static void injectTrackInfoModel(PlaylistPlaybarPresenter instance,
      PlaylistTrackInfoModel trackInfoModel) {
    instance.trackInfoModel = trackInfoModel;
  }

  public static void injectRetryHandler(PlaylistPlaybarPresenter instance,
      IRetryHandler retryHandler) {
    instance.retryHandler = retryHandler;
  }

  /**
   * Stores whatever the provider returned at injection time; this class never refreshes it
   * afterwards.
   */
  public static void injectSignInUserModel(PlaylistPlaybarPresenter instance,
      ISignInUserModel signInUserModel) {
    instance.signInUserModel = signInUserModel;
  }

  /**
   * Last field written by injectMembers and by the factory's get().
   */
  public static void injectFeaturesConfigModel(PlaylistPlaybarPresenter instance,
      IFeaturesConfigModel featuresConfigModel) {
    instance.featuresConfigModel = featuresConfigModel;
  }
}
