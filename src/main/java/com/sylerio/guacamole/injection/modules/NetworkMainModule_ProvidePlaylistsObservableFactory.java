/*
 * Supplies IPlaylistObservable by calling the no-argument providePlaylistsObservable on the held
 * NetworkMainModule. Unlike the playlists API factory, it takes no upstream Providers.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.playlists.data.IPlaylistObservable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NetworkMainModule_ProvidePlaylistsObservableFactory implements Factory<IPlaylistObservable> {
  private final NetworkMainModule module;

  public NetworkMainModule_ProvidePlaylistsObservableFactory(NetworkMainModule module) {
    this.module = module;
  }

  @Override
  public IPlaylistObservable get() {
    return providePlaylistsObservable(module);
  }

  public static NetworkMainModule_ProvidePlaylistsObservableFactory create(NetworkMainModule module) {
    return new NetworkMainModule_ProvidePlaylistsObservableFactory(module);
  }

  /**
   * Rejects a null observable with NullPointerException; each get() runs the module method anew.
   */
  public static IPlaylistObservable providePlaylistsObservable(NetworkMainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePlaylistsObservable());
  }
}
