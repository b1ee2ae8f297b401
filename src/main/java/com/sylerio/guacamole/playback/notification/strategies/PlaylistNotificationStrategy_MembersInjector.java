/*
 * Injects seven dependencies into a PlaylistNotificationStrategy that already exists by writing
 * its fields: playlist track info model, tracklist observable, stream observable, playlists API,
 * resource provider, metadata model and track details model. Each dependency is kept as a provider
 * and resolved only inside injectMembers, once per call, so one injector can serve many
 * strategies. The static setters let single fields be set directly from values that are already
 * resolved.
 */
package com.sylerio.guacamole.playback.notification.strategies;

import com.global.corecontracts.ITracklistObservable;
import com.global.guacamole.data.bff.playlists.PlaylistsApi;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.tracks.models.TrackDetailsModel;
import com.global.playlists.data.models.PlaylistTrackInfoModel;
import com.sylerio.audioservice.metadata.MetadataModel;
import com.sylerio.guacamole.utils.ResourceProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlaylistNotificationStrategy_MembersInjector implements MembersInjector<PlaylistNotificationStrategy> {
  private final Provider<PlaylistTrackInfoModel> trackInfoModelProvider;

  private final Provider<ITracklistObservable> tracklistObservableProvider;

  private final Provider<IStreamObservable> streamObservableProvider;

  private final Provider<PlaylistsApi> playlistsApiProvider;

  /**
   * A javax Provider of ResourceProvider. The strategy's resourceProvider field receives the
   * resolved ResourceProvider, not this wrapper.
   */
  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<MetadataModel> metadataModelProvider;

  private final Provider<TrackDetailsModel> trackDetailsModelProvider;

  /**
   * The providers are stored in the order they are declared, and create repeats that same order.
   */
  public PlaylistNotificationStrategy_MembersInjector(
      Provider<PlaylistTrackInfoModel> trackInfoModelProvider,
      Provider<ITracklistObservable> tracklistObservableProvider,
      Provider<IStreamObservable> streamObservableProvider,
      Provider<PlaylistsApi> playlistsApiProvider, Provider<ResourceProvider> resourceProvider,
      Provider<MetadataModel> metadataModelProvider,
      Provider<TrackDetailsModel> trackDetailsModelProvider) {
    this.trackInfoModelProvider = trackInfoModelProvider;
    this.tracklistObservableProvider = tracklistObservableProvider;
    this.streamObservableProvider = streamObservableProvider;
    this.playlistsApiProvider = playlistsApiProvider;
    this.resourceProvider = resourceProvider;
    this.metadataModelProvider = metadataModelProvider;
    this.trackDetailsModelProvider = trackDetailsModelProvider;
  }

  public static MembersInjector<PlaylistNotificationStrategy> create(
      Provider<PlaylistTrackInfoModel> trackInfoModelProvider,
      Provider<ITracklistObservable> tracklistObservableProvider,
      Provider<IStreamObservable> streamObservableProvider,
      Provider<PlaylistsApi> playlistsApiProvider, Provider<ResourceProvider> resourceProvider,
      Provider<MetadataModel> metadataModelProvider,
      Provider<TrackDetailsModel> trackDetailsModelProvider) {
    return new PlaylistNotificationStrategy_MembersInjector(trackInfoModelProvider, tracklistObservableProvider, streamObservableProvider, playlistsApiProvider, resourceProvider, metadataModelProvider, trackDetailsModelProvider);
  }

  /**
   * Assigns the fields in this order: track info model, tracklist, stream, playlists API, resource
   * provider, metadata model, track details model. A provider that throws stops the sequence and
   * leaves the later fields unset on the strategy.
   */
  @Override
  public void injectMembers(PlaylistNotificationStrategy instance) {
    injectTrackInfoModel(instance, trackInfoModelProvider.get());
    injectTracklistObservable(instance, tracklistObservableProvider.get());
    injectStreamObservable(instance, streamObservableProvider.get());
    injectPlaylistsApi(instance, playlistsApiProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectMetadataModel(instance, metadataModelProvider.get());
    injectTrackDetailsModel(instance, trackDetailsModelProvider.get());
  }

  /**
   * Each setter assigns a reference directly to the strategy's field, so those fields must stay
   * visible to this package. Nothing is copied or checked for null.
   */
  public static void injectTrackInfoModel(PlaylistNotificationStrategy instance,
      PlaylistTrackInfoModel trackInfoModel) {
    instance.trackInfoModel = trackInfoModel;
  }

  public static void injectTracklistObservable(PlaylistNotificationStrategy instance,
      ITracklistObservable tracklistObservable) {
    instance.tracklistObservable = tracklistObservable;
  }

  public static void injectStreamObservable(PlaylistNotificationStrategy instance,
      IStreamObservable streamObservable) {
    instance.streamObservable = streamObservable;
  }

  /**
   * The playlists API is stored as one resolved instance, so the strategy keeps using that object
   * unless it is injected again.
   */
  public static void injectPlaylistsApi(PlaylistNotificationStrategy instance,
      PlaylistsApi playlistsApi) {
    instance.playlistsApi = playlistsApi;
  }

  /**
   * The value passed here is the ResourceProvider itself, which injectMembers has already taken
   * out of the javax Provider.
   */
  public static void injectResourceProvider(PlaylistNotificationStrategy instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectMetadataModel(PlaylistNotificationStrategy instance,
      MetadataModel metadataModel) {
    instance.metadataModel = metadataModel;
  }

  public static void injectTrackDetailsModel(PlaylistNotificationStrategy instance,
      TrackDetailsModel trackDetailsModel) {
    // This is the final assignment; only after it does the strategy hold all seven dependencies.
    instance.trackDetailsModel = trackDetailsModel;
  }
}
