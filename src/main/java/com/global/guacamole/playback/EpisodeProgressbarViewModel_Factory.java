/*
 * Builds an EpisodeProgressbarViewModel for Dagger by constructor injection: its four dependencies
 * go straight into its constructor, unlike the field-injected playbar presenter. The factory keeps
 * one provider per constructor parameter. On every get() it asks each provider for a value and
 * forwards all four to newInstance, which does the actual construction.
 */
package com.global.guacamole.playback;

import com.global.core.injection.SchedulersProvider;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.storage.db.IEpisodePlayerModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EpisodeProgressbarViewModel_Factory
    implements Factory<EpisodeProgressbarViewModel> {
  private final Provider<IStreamProgressObservable> streamProgressObservableProvider;

  private final Provider<IStreamObservable> streamObservableProvider;

  /**
   * Supplies the IEpisodePlayerModel that the view model receives as its episodePositionModel
   * argument.
   */
  private final Provider<IEpisodePlayerModel> episodePositionModelProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  public EpisodeProgressbarViewModel_Factory(
      final Provider<IStreamProgressObservable> streamProgressObservableProvider,
      final Provider<IStreamObservable> streamObservableProvider,
      final Provider<IEpisodePlayerModel> episodePositionModelProvider,
      final Provider<SchedulersProvider> schedulersProvider
  ) {
    this.streamProgressObservableProvider = streamProgressObservableProvider;
    this.streamObservableProvider = streamObservableProvider;
    this.episodePositionModelProvider = episodePositionModelProvider;
    this.schedulersProvider = schedulersProvider;
  }

  @Override
  public EpisodeProgressbarViewModel get() {
    // Providers are read left to right in constructor order. A provider that yields a new object
    // per call gives each view model its own instance.
    return newInstance(streamProgressObservableProvider.get(), streamObservableProvider.get(), episodePositionModelProvider.get(), schedulersProvider.get());
  }

  public static EpisodeProgressbarViewModel_Factory create(
      final Provider<IStreamProgressObservable> streamProgressObservableProvider,
      final Provider<IStreamObservable> streamObservableProvider,
      final Provider<IEpisodePlayerModel> episodePositionModelProvider,
      final Provider<SchedulersProvider> schedulersProvider
  ) {
    return new EpisodeProgressbarViewModel_Factory(streamProgressObservableProvider, streamObservableProvider, episodePositionModelProvider, schedulersProvider);
  }

  /**
   * Lets callers build the view model with hand-picked dependencies, bypassing the providers
   * entirely.
   */
  public static EpisodeProgressbarViewModel newInstance(
      final IStreamProgressObservable streamProgressObservable,
      final IStreamObservable streamObservable,
      final IEpisodePlayerModel episodePositionModel,
      final SchedulersProvider schedulersProvider
  ) {
    return new EpisodeProgressbarViewModel(streamProgressObservable, streamObservable, episodePositionModel, schedulersProvider);
  }
}
