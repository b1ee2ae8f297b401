/*
 * Supplies an ITracklistObservable for injection by reading a playlist link from its String
 * provider and passing it to PlaylistsModule.provideTracklistObservable, rejecting a null result.
 * Each get() asks the link provider again and calls the module again; this class caches nothing
 * itself.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.corecontracts.ITracklistObservable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PlaylistsModule_ProvideTracklistObservableFactory implements Factory<ITracklistObservable> {
  private final PlaylistsModule module;

  private final Provider<String> playlistLinkProvider;

  public PlaylistsModule_ProvideTracklistObservableFactory(PlaylistsModule module,
      Provider<String> playlistLinkProvider) {
    this.module = module;
    this.playlistLinkProvider = playlistLinkProvider;
  }

  @Override
  public ITracklistObservable get() {
    return provideTracklistObservable(module, playlistLinkProvider.get());
  }

  public static PlaylistsModule_ProvideTracklistObservableFactory create(PlaylistsModule module,
      Provider<String> playlistLinkProvider) {
    return new PlaylistsModule_ProvideTracklistObservableFactory(module, playlistLinkProvider);
  }

  public static ITracklistObservable provideTracklistObservable(PlaylistsModule instance,
      String playlistLink) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // callers never receive null from here.
    return Preconditions.checkNotNullFromProvides(instance.provideTracklistObservable(playlistLink));
  }
}
