/*
 * Supplies Dagger with a PodcastStreamModel by calling the background module's provider method and
 * refusing a null result. The component can either keep a factory from create and call get, or
 * call the static method directly with a module.
 */
package com.global.podcasts.injection;

import com.global.guacamole.playback.streams.PodcastStreamModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PodcastsBackgroundModule_ProvidePodcastModel$podcasts_releaseFactory implements Factory<PodcastStreamModel> {
  private final PodcastsBackgroundModule module;

  public PodcastsBackgroundModule_ProvidePodcastModel$podcasts_releaseFactory(
      PodcastsBackgroundModule module) {
    this.module = module;
  }

  @Override
  public PodcastStreamModel get() {
    // This class keeps no cached value, so each call reaches the module again.
    return providePodcastModel$podcasts_release(module);
  }

  public static PodcastsBackgroundModule_ProvidePodcastModel$podcasts_releaseFactory create(
      PodcastsBackgroundModule module) {
    return new PodcastsBackgroundModule_ProvidePodcastModel$podcasts_releaseFactory(module);
  }

  public static PodcastStreamModel providePodcastModel$podcasts_release(
      PodcastsBackgroundModule instance) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // model never reaches an injection site.
    return Preconditions.checkNotNullFromProvides(instance.providePodcastModel$podcasts_release());
  }
}
