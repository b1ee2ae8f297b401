/*
 * Lets Dagger build PlaylistTrackInfoModel through PlaylistsModule. get() pulls the playlists API
 * and the resource provider from their providers and passes both to the module, which constructs a
 * new model on each call.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.guacamole.data.bff.playlists.PlaylistsApi;
import com.global.playlists.data.models.PlaylistTrackInfoModel;
import com.sylerio.guacamole.utils.ResourceProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlaylistsModule_ProvideTrackInfoModelFactory implements Factory<PlaylistTrackInfoModel> {
  private final PlaylistsModule module;

  private final Provider<PlaylistsApi> playlistsApiProvider;

  private final Provider<ResourceProvider> resourceProviderProvider;

  public PlaylistsModule_ProvideTrackInfoModelFactory(PlaylistsModule module, Provider<PlaylistsApi> playlistsApiProvider, Provider<ResourceProvider> resourceProviderProvider) {
    this.module = module;
    this.playlistsApiProvider = playlistsApiProvider;
    this.resourceProviderProvider = resourceProviderProvider;
  }

  @Override
  public PlaylistTrackInfoModel get() {
    // Both providers are read on every call, and the module method never caches, so each get()
    // yields a new PlaylistTrackInfoModel.
    return provideTrackInfoModel(module, playlistsApiProvider.get(), resourceProviderProvider.get());
  }

  public static PlaylistsModule_ProvideTrackInfoModelFactory create(PlaylistsModule module, Provider<PlaylistsApi> playlistsApiProvider, Provider<ResourceProvider> resourceProviderProvider) {
    return new PlaylistsModule_ProvideTrackInfoModelFactory(module, playlistsApiProvider, resourceProviderProvider);
  }

  public static PlaylistTrackInfoModel provideTrackInfoModel(PlaylistsModule instance, PlaylistsApi playlistsApi, ResourceProvider resourceProvider) {
    // A null from the module throws a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackInfoModel(playlistsApi, resourceProvider));
  }
}
