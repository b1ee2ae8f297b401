/*
 * Dagger factory that creates LiveTracklistModel instances. get() builds the model through its
 * package-private no-argument constructor, which works because this factory is in the same
 * package, then sets all ten injected fields through LiveTracklistModel_MembersInjector. create
 * and the public constructor take the same ten providers in the same order, and newInstance
 * returns a model with nothing injected.
 */
package com.sylerio.guacamole.playback.live.models;

import com.global.core.schedule.utils.EpisodeTrackInfoFactory;
import com.global.corecontracts.error.rx.IRetryHandler;
import com.global.corecontracts.playback.IPlaybackTargetObservable;
import com.global.corecontracts.stations.ILocalizationModel;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.data.verification.VerificationApi;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.tracks.models.TrackDetailsModel;
import com.global.myradio.models.IObitModeModel;
import com.sylerio.audioservice.metadata.MetadataModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveTracklistModel_Factory implements Factory<LiveTracklistModel> {
  /**
   * Stored providers are not called until get(), so building the factory creates no dependency.
   */
  private final Provider<EpisodeTrackInfoFactory> mEpisodeTrackInfoFactoryProvider;

  private final Provider<TrackDetailsModel> mTrackDetailsModelProvider;

  private final Provider<Brand> mBrandProvider;

  private final Provider<IStreamObservable> mStreamObservableProvider;

  private final Provider<MetadataModel> mMetadataModelProvider;

  private final Provider<ILocalizationModel> mLocalizationModelProvider;

  private final Provider<IRetryHandler> mRetryHandlerProvider;

  private final Provider<IObitModeModel> mObitModeModelProvider;

  private final Provider<VerificationApi> mVerificationApiProvider;

  private final Provider<IPlaybackTargetObservable> playbackTargetObservableProvider;

  /**
   * Callers must pass providers in this order. Every parameter type is distinct, so a mismatched
   * order fails to compile rather than wiring the wrong object.
   */
  public LiveTracklistModel_Factory(
      Provider<EpisodeTrackInfoFactory> mEpisodeTrackInfoFactoryProvider,
      Provider<TrackDetailsModel> mTrackDetailsModelProvider,
      Provider<Brand> mBrandProvider,
      Provider<IStreamObservable> mStreamObservableProvider,
      Provider<MetadataModel> mMetadataModelProvider,
      Provider<ILocalizationModel> mLocalizationModelProvider,
      Provider<IRetryHandler> mRetryHandlerProvider,
      Provider<IObitModeModel> mObitModeModelProvider,
      Provider<VerificationApi> mVerificationApiProvider,
      Provider<IPlaybackTargetObservable> playbackTargetObservableProvider) {
    this.mEpisodeTrackInfoFactoryProvider = mEpisodeTrackInfoFactoryProvider;
    this.mTrackDetailsModelProvider = mTrackDetailsModelProvider;
    this.mBrandProvider = mBrandProvider;
    this.mStreamObservableProvider = mStreamObservableProvider;
    this.mMetadataModelProvider = mMetadataModelProvider;
    this.mLocalizationModelProvider = mLocalizationModelProvider;
    this.mRetryHandlerProvider = mRetryHandlerProvider;
    this.mObitModeModelProvider = mObitModeModelProvider;
    this.mVerificationApiProvider = mVerificationApiProvider;
    this.playbackTargetObservableProvider = playbackTargetObservableProvider;
  }

  @Override
  public LiveTracklistModel get() {
    // Fields stay null until the injections below finish. getTracklist must not be called before
    // get() returns, because createTracklistObservable reads the metadata model, stream observable
    // and retry handler straight away.
    LiveTracklistModel instance = newInstance();
    // Every get() asks each provider again, so whether a new model gets a fresh or a shared
    // dependency depends on that provider's own scoping.
    LiveTracklistModel_MembersInjector.injectMEpisodeTrackInfoFactory(instance, mEpisodeTrackInfoFactoryProvider.get());
    LiveTracklistModel_MembersInjector.injectMTrackDetailsModel(instance, mTrackDetailsModelProvider.get());
    LiveTracklistModel_MembersInjector.injectMBrand(instance, mBrandProvider.get());
    LiveTracklistModel_MembersInjector.injectMStreamObservable(instance, mStreamObservableProvider.get());
    LiveTracklistModel_MembersInjector.injectMMetadataModel(instance, mMetadataModelProvider.get());
    LiveTracklistModel_MembersInjector.injectMLocalizationModel(instance, mLocalizationModelProvider.get());
    LiveTracklistModel_MembersInjector.injectMRetryHandler(instance, mRetryHandlerProvider.get());
    LiveTracklistModel_MembersInjector.injectMObitModeModel(instance, mObitModeModelProvider.get());
    LiveTracklistModel_MembersInjector.injectMVerificationApi(instance, mVerificationApiProvider.get());
    LiveTracklistModel_MembersInjector.injectPlaybackTargetObservable(instance, playbackTargetObservableProvider.get());
    return instance;
  }

  /**
   * Static entry point that forwards its ten providers unchanged to the constructor.
   */
  public static LiveTracklistModel_Factory create(
      Provider<EpisodeTrackInfoFactory> mEpisodeTrackInfoFactoryProvider,
      Provider<TrackDetailsModel> mTrackDetailsModelProvider,
      Provider<Brand> mBrandProvider,
      Provider<IStreamObservable> mStreamObservableProvider,
      Provider<MetadataModel> mMetadataModelProvider,
      Provider<ILocalizationModel> mLocalizationModelProvider,
      Provider<IRetryHandler> mRetryHandlerProvider,
      Provider<IObitModeModel> mObitModeModelProvider,
      Provider<VerificationApi> mVerificationApiProvider,
      Provider<IPlaybackTargetObservable> playbackTargetObservableProvider) {
    return new LiveTracklistModel_Factory(mEpisodeTrackInfoFactoryProvider, mTrackDetailsModelProvider, mBrandProvider, mStreamObservableProvider, mMetadataModelProvider, mLocalizationModelProvider, mRetryHandlerProvider, mObitModeModelProvider, mVerificationApiProvider, playbackTargetObservableProvider);
  }

  /**
   * Returns an uninjected model; its tracklist cannot be built until every field used by
   * createTracklistObservable has been set.
   */
  public static LiveTracklistModel newInstance() {
    return new LiveTracklistModel();
  }
}
