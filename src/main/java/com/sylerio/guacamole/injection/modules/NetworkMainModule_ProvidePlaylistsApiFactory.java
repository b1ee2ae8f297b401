/*
 * Supplies PlaylistsApi by resolving a BffApiFactory and passing it to the static
 * NetworkMainModule.providePlaylistsApi; because that method is static, the factory keeps no
 * module reference.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.guacamole.data.bff.config.BffApiFactory;
import com.global.guacamole.data.bff.playlists.PlaylistsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NetworkMainModule_ProvidePlaylistsApiFactory implements Factory<PlaylistsApi> {
  /**
   * Read on each get(). Its BffApiFactory type matches what
   * NetworkMainModule_ProvideBffApiFactoryFactory outputs.
   */
  private final Provider<BffApiFactory> apiFactoryProvider;

  public NetworkMainModule_ProvidePlaylistsApiFactory(Provider<BffApiFactory> apiFactoryProvider) {
    this.apiFactoryProvider = apiFactoryProvider;
  }

  @Override
  public PlaylistsApi get() {
    return providePlaylistsApi(apiFactoryProvider.get());
  }

  public static NetworkMainModule_ProvidePlaylistsApiFactory create(Provider<BffApiFactory> apiFactoryProvider) {
    return new NetworkMainModule_ProvidePlaylistsApiFactory(apiFactoryProvider);
  }

  /**
   * Throws NullPointerException on a null PlaylistsApi.
   */
  public static PlaylistsApi providePlaylistsApi(BffApiFactory apiFactory) {
    return Preconditions.checkNotNullFromProvides(NetworkMainModule.providePlaylistsApi(apiFactory));
  }
}
