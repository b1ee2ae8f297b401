/*
 * Builds MyRadioLiveEpisodeInfoModel instances for Dagger. Four Providers are held from
 * construction, and each get() reads one value from each Provider and passes the values in a fixed
 * order to the static newInstance, which calls the model constructor. The static create() builds
 * the factory itself from those Providers.
 */
package com.global.myradio.models;

import com.global.core.schedule.utils.EpisodeTrackInfoFactory;
import com.global.corecontracts.error.rx2.IRetryHandler;
import com.global.corecontracts.stations.ILocalizationModel;
import com.global.guacamole.playback.live.models.ILiveEpisodeObservable;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds the live-episode, track-info-factory, retry-handler and localization Providers, one for
 * each constructor argument of the model.
 */
public final class MyRadioLiveEpisodeInfoModel_Factory implements Factory<MyRadioLiveEpisodeInfoModel> {
  private final Provider<ILiveEpisodeObservable> mLiveEpisodeObservableProvider;

  private final Provider<EpisodeTrackInfoFactory> mEpisodeTrackInfoFactoryProvider;

  private final Provider<IRetryHandler> mRetryHandlerProvider;

  private final Provider<ILocalizationModel> mLocalizationModelProvider;

  public MyRadioLiveEpisodeInfoModel_Factory(
      Provider<ILiveEpisodeObservable> mLiveEpisodeObservableProvider,
      Provider<EpisodeTrackInfoFactory> mEpisodeTrackInfoFactoryProvider,
      Provider<IRetryHandler> mRetryHandlerProvider,
      Provider<ILocalizationModel> mLocalizationModelProvider) {
    this.mLiveEpisodeObservableProvider = mLiveEpisodeObservableProvider;
    this.mEpisodeTrackInfoFactoryProvider = mEpisodeTrackInfoFactoryProvider;
    this.mRetryHandlerProvider = mRetryHandlerProvider;
    this.mLocalizationModelProvider = mLocalizationModelProvider;
  }

  @Override
  public MyRadioLiveEpisodeInfoModel get() {
    // The Providers are read on every call, so each returned model gets whatever instances their
    // scoping yields; the argument order must follow the model constructor.
    return newInstance(mLiveEpisodeObservableProvider.get(), mEpisodeTrackInfoFactoryProvider.get(), mRetryHandlerProvider.get(), mLocalizationModelProvider.get());
  }

  public static MyRadioLiveEpisodeInfoModel_Factory create(
      Provider<ILiveEpisodeObservable> mLiveEpisodeObservableProvider,
      Provider<EpisodeTrackInfoFactory> mEpisodeTrackInfoFactoryProvider,
      Provider<IRetryHandler> mRetryHandlerProvider,
      Provider<ILocalizationModel> mLocalizationModelProvider) {
    return new MyRadioLiveEpisodeInfoModel_Factory(mLiveEpisodeObservableProvider, mEpisodeTrackInfoFactoryProvider, mRetryHandlerProvider, mLocalizationModelProvider);
  }

  public static MyRadioLiveEpisodeInfoModel newInstance(
      ILiveEpisodeObservable mLiveEpisodeObservable, EpisodeTrackInfoFactory mEpisodeTrackInfoFactory,
      IRetryHandler mRetryHandler, ILocalizationModel mLocalizationModel) {
    // Builds the model directly from dependencies that are already resolved, skipping the
    // Providers.
    return new MyRadioLiveEpisodeInfoModel(mLiveEpisodeObservable, mEpisodeTrackInfoFactory, mRetryHandler, mLocalizationModel);
  }
}
