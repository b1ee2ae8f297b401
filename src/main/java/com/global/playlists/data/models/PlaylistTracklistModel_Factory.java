/*
 * Supplies PlaylistTracklistModel objects by field injection rather than through the constructor.
 * get() builds a bare model with the no-argument constructor, then reads each of the six providers
 * and writes the result into the model through the static setters of
 * PlaylistTracklistModel_MembersInjector, so one assignment path serves both classes. Each get()
 * call makes a new model and queries every provider again.
 */
package com.global.playlists.data.models;

import com.global.corecontracts.error.rx2.IRetryHandler;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.tracks.models.TrackDetailsModel;
import com.sylerio.audioservice.metadata.MetadataModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaylistTracklistModel_Factory implements Factory<PlaylistTracklistModel> {
  private final Provider<MetadataModel> metadataModelProvider;

  private final Provider<IStreamObservable> streamObservableProvider;

  private final Provider<IRetryHandler> retryHandlerProvider;

  /**
   * Supplies the string that ends up in the model's playlistLink field.
   */
  private final Provider<String> playlistLinkProvider;

  private final Provider<PlaylistTrackInfoModel> trackInfoModelProvider;

  private final Provider<TrackDetailsModel> trackDetailsModelProvider;

  public PlaylistTracklistModel_Factory(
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

  @Override
  public PlaylistTracklistModel get() {
    // The model is not ready until all six fields below are set; the order matches injectMembers
    // in the members injector.
    PlaylistTracklistModel instance = newInstance();
    PlaylistTracklistModel_MembersInjector.injectMetadataModel(instance, metadataModelProvider.get());
    PlaylistTracklistModel_MembersInjector.injectStreamObservable(instance, streamObservableProvider.get());
    PlaylistTracklistModel_MembersInjector.injectRetryHandler(instance, retryHandlerProvider.get());
    PlaylistTracklistModel_MembersInjector.injectPlaylistLink(instance, playlistLinkProvider.get());
    PlaylistTracklistModel_MembersInjector.injectTrackInfoModel(instance, trackInfoModelProvider.get());
    PlaylistTracklistModel_MembersInjector.injectTrackDetailsModel(instance, trackDetailsModelProvider.get());
    return instance;
  }

  public static PlaylistTracklistModel_Factory create(
      Provider<MetadataModel> metadataModelProvider,
      Provider<IStreamObservable> streamObservableProvider,
      Provider<IRetryHandler> retryHandlerProvider,
      Provider<String> playlistLinkProvider,
      Provider<PlaylistTrackInfoModel> trackInfoModelProvider,
      Provider<TrackDetailsModel> trackDetailsModelProvider) {
    return new PlaylistTracklistModel_Factory(metadataModelProvider, streamObservableProvider, retryHandlerProvider, playlistLinkProvider, trackInfoModelProvider, trackDetailsModelProvider);
  }

  /**
   * Returns a model with none of its injected fields set; a direct caller has to fill them, for
   * example with PlaylistTracklistModel_MembersInjector.injectMembers.
   */
  public static PlaylistTracklistModel newInstance() {
    return new PlaylistTracklistModel();
  }
}
