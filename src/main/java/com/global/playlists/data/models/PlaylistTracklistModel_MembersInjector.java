/*
 * Fills the injected fields of a PlaylistTracklistModel that already exists. The injector holds
 * six providers; injectMembers reads each one once and passes the value to a static setter that
 * assigns the matching field directly, so those fields must be visible from this package.
 * PlaylistTracklistModel_Factory calls the same static setters one by one, so renaming or retyping
 * a field on the model means changing its setter here as well.
 */
package com.global.playlists.data.models;

import com.global.corecontracts.error.rx2.IRetryHandler;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.tracks.models.TrackDetailsModel;
import com.sylerio.audioservice.metadata.MetadataModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaylistTracklistModel_MembersInjector implements MembersInjector<PlaylistTracklistModel> {
  private final Provider<MetadataModel> metadataModelProvider;

  private final Provider<IStreamObservable> streamObservableProvider;

  private final Provider<IRetryHandler> retryHandlerProvider;

  private final Provider<String> playlistLinkProvider;

  private final Provider<PlaylistTrackInfoModel> trackInfoModelProvider;

  private final Provider<TrackDetailsModel> trackDetailsModelProvider;

  public PlaylistTracklistModel_MembersInjector(
      Provider<MetadataModel> metadataModelProvider,
      Provider<IStreamObservable> streamObservableProvider,
      Provider<IRetryHandler> retryHandlerProvider,
      Provider<String> playlistLinkProvider,
      Provider<PlaylistTrackInfoModel> trackInfoModelProvider,
      Provider<TrackDetailsModel> trackDetailsModelProvider) {
    this.metadataModelProvider = metadataModelProvider;
    this.streamObservableProvider = streamObservableProvider;
    this.retryHandlerProvider = retryHandlerProvider;
    this.playlistLinkProvider = playlistLinkProvider;
    this.trackInfoModelProvider = trackInfoModelProvider;
    this.trackDetailsModelProvider = trackDetailsModelProvider;
  }

  /**
   * Static entry point equal to the constructor, returned through the MembersInjector interface.
   */
  public static MembersInjector<PlaylistTracklistModel> create(
      Provider<MetadataModel> metadataModelProvider,
      Provider<IStreamObservable> streamObservableProvider,
      Provider<IRetryHandler> retryHandlerProvider,
      Provider<String> playlistLinkProvider,
      Provider<PlaylistTrackInfoModel> trackInfoModelProvider,
      Provider<TrackDetailsModel> trackDetailsModelProvider) {
    return new PlaylistTracklistModel_MembersInjector(metadataModelProvider, streamObservableProvider, retryHandlerProvider, playlistLinkProvider, trackInfoModelProvider, trackDetailsModelProvider);
  }

  @Override
  public void injectMembers(PlaylistTracklistModel instance) {
    injectMetadataModel(instance, metadataModelProvider.get());
    injectStreamObservable(instance, streamObservableProvider.get());
    injectRetryHandler(instance, retryHandlerProvider.get());
    injectPlaylistLink(instance, playlistLinkProvider.get());
    injectTrackInfoModel(instance, trackInfoModelProvider.get());
    injectTrackDetailsModel(instance, trackDetailsModelProvider.get());
  }

  /**
   * Plain assignment with no null check; whatever value is passed is stored as is and replaces any
   * earlier one.
   */
  public static void injectMetadataModel(PlaylistTracklistModel instance,
      MetadataModel metadataModel) {
    instance.metadataModel = metadataModel;
  }

  public static void injectStreamObservable(PlaylistTracklistModel instance,
      IStreamObservable streamObservable) {
    instance.streamObservable = streamObservable;
  }

  public static void injectRetryHandler(PlaylistTracklistModel instance,
      IRetryHandler retryHandler) {
    instance.retryHandler = retryHandler;
  }

  /**
   * The link is stored exactly as given; this setter does no validation.
   */
  public static void injectPlaylistLink(PlaylistTracklistModel instance, String playlistLink) {
    instance.playlistLink = playlistLink;
  }

  public static void injectTrackInfoModel(PlaylistTracklistModel instance,
      PlaylistTrackInfoModel trackInfoModel) {
    instance.trackInfoModel = trackInfoModel;
  }

  public static void injectTrackDetailsModel(PlaylistTracklistModel instance,
      TrackDetailsModel trackDetailsModel) {
    instance.trackDetailsModel = trackDetailsModel;
  }
}
