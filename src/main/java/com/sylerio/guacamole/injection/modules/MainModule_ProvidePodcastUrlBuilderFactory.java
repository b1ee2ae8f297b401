/*
 * Produces a PodcastUrlBuilder for Dagger: get() passes the stored module to the static
 * providePodcastUrlBuilder, which calls the module method and rejects null.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.podcasts.playback.player.PodcastUrlBuilder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvidePodcastUrlBuilderFactory implements Factory<PodcastUrlBuilder> {
  /**
   * The module whose providePodcastUrlBuilder does the construction; if it is null, get() throws
   * NullPointerException.
   */
  private final MainModule module;

  public MainModule_ProvidePodcastUrlBuilderFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public PodcastUrlBuilder get() {
    return providePodcastUrlBuilder(module);
  }

  public static MainModule_ProvidePodcastUrlBuilderFactory create(MainModule module) {
    return new MainModule_ProvidePodcastUrlBuilderFactory(module);
  }

  public static PodcastUrlBuilder providePodcastUrlBuilder(MainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providePodcastUrlBuilder());
  }
}
