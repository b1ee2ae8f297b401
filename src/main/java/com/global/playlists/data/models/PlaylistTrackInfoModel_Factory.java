/*
 * Supplies PlaylistTrackInfoModel objects by constructor injection. The factory holds providers
 * for the playlists API and the resource provider, and get() asks each one for a value and passes
 * both to the model's constructor, so every call builds a new model. create wraps a pair of
 * providers in a factory, and newInstance builds a model from values already in hand.
 */
package com.global.playlists.data.models;

import com.global.core.IResourceProvider;
import com.global.guacamole.data.bff.playlists.PlaylistsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlaylistTrackInfoModel_Factory implements Factory<PlaylistTrackInfoModel> {
  private final Provider<PlaylistsApi> playlistsApiProvider;

  private final Provider<IResourceProvider> resourceProvider;

  public PlaylistTrackInfoModel_Factory(
      Provider<PlaylistsApi> playlistsApiProvider, Provider<IResourceProvider> resourceProvider) {
    this.playlistsApiProvider = playlistsApiProvider;
    this.resourceProvider = resourceProvider;
  }

  @Override
  public PlaylistTrackInfoModel get() {
    return newInstance(playlistsApiProvider.get(), resourceProvider.get());
  }

  public static PlaylistTrackInfoModel_Factory create(
      Provider<PlaylistsApi> playlistsApiProvider, Provider<IResourceProvider> resourceProvider) {
    return new PlaylistTrackInfoModel_Factory(playlistsApiProvider, resourceProvider);
  }

  public static PlaylistTrackInfoModel newInstance(
      PlaylistsApi playlistsApi, IResourceProvider resourceProvider) {
    return new PlaylistTrackInfoModel(playlistsApi, resourceProvider);
  }
}
