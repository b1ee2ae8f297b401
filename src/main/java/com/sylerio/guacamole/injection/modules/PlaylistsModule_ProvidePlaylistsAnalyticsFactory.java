/*
 * Lets Dagger obtain PlaylistsAnalytics through PlaylistsModule. get() and the static
 * providePlaylistsAnalytics both call the module's method, which looks the instance up in Koin.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.playlists.PlaylistsAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlaylistsModule_ProvidePlaylistsAnalyticsFactory implements Factory<PlaylistsAnalytics> {
  private final PlaylistsModule module;

  public PlaylistsModule_ProvidePlaylistsAnalyticsFactory(PlaylistsModule module) {
    this.module = module;
  }

  @Override
  public PlaylistsAnalytics get() {
    return providePlaylistsAnalytics(module);
  }

  public static PlaylistsModule_ProvidePlaylistsAnalyticsFactory create(PlaylistsModule module) {
    return new PlaylistsModule_ProvidePlaylistsAnalyticsFactory(module);
  }

  public static PlaylistsAnalytics providePlaylistsAnalytics(PlaylistsModule instance) {
    // A null from the module throws a NullPointerException before it reaches any consumer.
    return Preconditions.checkNotNullFromProvides(instance.providePlaylistsAnalytics());
  }
}
