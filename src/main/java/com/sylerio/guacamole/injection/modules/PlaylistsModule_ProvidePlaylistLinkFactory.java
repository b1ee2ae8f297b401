/*
 * Lets Dagger read the module's playlist link. get() and the static providePlaylistLink both call
 * providePlaylistLink on the module passed in.
 */
package com.sylerio.guacamole.injection.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlaylistsModule_ProvidePlaylistLinkFactory implements Factory<String> {
  private final PlaylistsModule module;

  public PlaylistsModule_ProvidePlaylistLinkFactory(PlaylistsModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    return providePlaylistLink(module);
  }

  public static PlaylistsModule_ProvidePlaylistLinkFactory create(PlaylistsModule module) {
    return new PlaylistsModule_ProvidePlaylistLinkFactory(module);
  }

  public static String providePlaylistLink(PlaylistsModule instance) {
    // A module built with a null link throws a NullPointerException here, instead of injecting
    // null.
    return Preconditions.checkNotNullFromProvides(instance.providePlaylistLink());
  }
}
