/*
 * Supplies Dagger with a PodcastStreamModel from the foreground module's provider method, refusing
 * a null result. The static method can be called directly with a module, or through a factory made
 * by create.
 */
package com.global.podcasts.injection;

import com.global.guacamole.playback.streams.PodcastStreamModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PodcastsForegroundModule_ProvideModel$podcasts_releaseFactory implements Factory<PodcastStreamModel> {
  private final PodcastsForegroundModule module;

  public PodcastsForegroundModule_ProvideModel$podcasts_releaseFactory(
      PodcastsForegroundModule module) {
    this.module = module;
  }

  @Override
  public PodcastStreamModel get() {
    // No value is cached here, so each get calls the module again.
    return provideModel$podcasts_release(module);
  }

  public static PodcastsForegroundModule_ProvideModel$podcasts_releaseFactory create(
      PodcastsForegroundModule module) {
    return new PodcastsForegroundModule_ProvideModel$podcasts_releaseFactory(module);
  }

  public static PodcastStreamModel provideModel$podcasts_release(
      PodcastsForegroundModule instance) {
    // Throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideModel$podcasts_release());
  }
}
