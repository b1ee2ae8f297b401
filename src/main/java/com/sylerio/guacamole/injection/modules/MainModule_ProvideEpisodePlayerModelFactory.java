/*
 * Builds the IEpisodePlayerModel binding from an EpisodePositionsModel, so code asking for the
 * interface gets whatever MainModule.provideEpisodePlayerModel makes from that concrete model.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.guacamole.storage.db.IEpisodePlayerModel;
import com.sylerio.guacamole.mydownloads.models.EpisodePositionsModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideEpisodePlayerModelFactory implements Factory<IEpisodePlayerModel> {
  private final MainModule module;

  /**
   * The concrete type here differs from the interface being bound;
   * MainModule.provideEpisodePlayerModel decides how one becomes the other.
   */
  private final Provider<EpisodePositionsModel> episodePositionsModelProvider;

  public MainModule_ProvideEpisodePlayerModelFactory(MainModule module, Provider<EpisodePositionsModel> episodePositionsModelProvider) {
    this.module = module;
    this.episodePositionsModelProvider = episodePositionsModelProvider;
  }

  @Override
  public IEpisodePlayerModel get() {
    // One EpisodePositionsModel is requested per get(), and it is requested before the module
    // call.
    return provideEpisodePlayerModel(module, episodePositionsModelProvider.get());
  }

  public static MainModule_ProvideEpisodePlayerModelFactory create(MainModule module, Provider<EpisodePositionsModel> episodePositionsModelProvider) {
    return new MainModule_ProvideEpisodePlayerModelFactory(module, episodePositionsModelProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the module hands back null, so the
   * IEpisodePlayerModel binding is never null.
   */
  public static IEpisodePlayerModel provideEpisodePlayerModel(MainModule instance, EpisodePositionsModel episodePositionsModel) {
    return Preconditions.checkNotNullFromProvides(instance.provideEpisodePlayerModel(episodePositionsModel));
  }
}
