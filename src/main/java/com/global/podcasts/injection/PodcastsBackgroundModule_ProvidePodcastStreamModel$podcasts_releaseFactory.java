/*
 * Supplies Dagger with the IStreamPlayerModel binding by passing a PodcastPlayerModel to the
 * background module, which returns the stream-level model. get resolves the player model from its
 * provider first, then calls the module, and the result must not be null. The module and the
 * provider are fixed when the factory is built.
 */
package com.global.podcasts.injection;

import com.global.core.player.IStreamPlayerModel;
import com.global.podcasts.playback.player.PodcastPlayerModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PodcastsBackgroundModule_ProvidePodcastStreamModel$podcasts_releaseFactory implements Factory<IStreamPlayerModel> {
  private final PodcastsBackgroundModule module;

  private final Provider<PodcastPlayerModel> modelProvider;

  public PodcastsBackgroundModule_ProvidePodcastStreamModel$podcasts_releaseFactory(
      PodcastsBackgroundModule module, Provider<PodcastPlayerModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public IStreamPlayerModel get() {
    // The player model is fetched from the provider on every call, before the module runs, so
    // whatever that provider yields is what gets passed in.
    return providePodcastStreamModel$podcasts_release(module, modelProvider.get());
  }

  public static PodcastsBackgroundModule_ProvidePodcastStreamModel$podcasts_releaseFactory create(
      PodcastsBackgroundModule module, Provider<PodcastPlayerModel> modelProvider) {
    return new PodcastsBackgroundModule_ProvidePodcastStreamModel$podcasts_releaseFactory(module, modelProvider);
  }

  public static IStreamPlayerModel providePodcastStreamModel$podcasts_release(
      PodcastsBackgroundModule instance, PodcastPlayerModel model) {
    // A null from the module causes a NullPointerException here rather than an injected null.
    return Preconditions.checkNotNullFromProvides(instance.providePodcastStreamModel$podcasts_release(model));
  }
}
