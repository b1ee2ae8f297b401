/*
 * Fills the dependency fields of an already constructed LiveTracklistModel under Dagger's
 * MembersInjector contract. The constructor or the static create method stores ten providers.
 * injectMembers then calls get() on each provider once and passes the value to a matching static
 * inject method, which assigns one field directly on the target. Those static setters can also be
 * called on their own by code that already holds the values, without building this injector. No
 * value is checked for null, so whatever a provider returns, null included, lands in the field.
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

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds no state beyond its providers, so one injector can serve many LiveTracklistModel
 * instances; every injectMembers call reads the providers afresh.
 */
public final class LiveTracklistModel_MembersInjector implements MembersInjector<LiveTracklistModel> {
  /**
   * Each provider feeds exactly one LiveTracklistModel field of the same type. It is not queried
   * until injectMembers runs, so building the injector creates none of the dependencies.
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

  public LiveTracklistModel_MembersInjector(
      Provider<EpisodeTrackInfoFactory> mEpisodeTrackInfoFactoryProvider,
      Provider<TrackDetailsModel> mTrackDetailsModelProvider, Provider<Brand> mBrandProvider,
      Provider<IStreamObservable> mStreamObservableProvider,
      Provider<MetadataModel> mMetadataModelProvider,
      Provider<ILocalizationModel> mLocalizationModelProvider,
      Provider<IRetryHandler> mRetryHandlerProvider,
      Provider<IObitModeModel> mObitModeModelProvider,
      Provider<VerificationApi> mVerificationApiProvider,
      Provider<IPlaybackTargetObservable> playbackTargetObservableProvider) {
    // Only stores references; no provider is called here. Every parameter has a distinct Provider
    // type, so passing two of them in swapped order fails to compile instead of silently crossing
    // two fields.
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

  /**
   * Takes the same parameters in the same order as the constructor and returns a new injector on
   * every call, typed only as the MembersInjector interface.
   */
  public static MembersInjector<LiveTracklistModel> create(
      Provider<EpisodeTrackInfoFactory> mEpisodeTrackInfoFactoryProvider,
      Provider<TrackDetailsModel> mTrackDetailsModelProvider, Provider<Brand> mBrandProvider,
      Provider<IStreamObservable> mStreamObservableProvider,
      Provider<MetadataModel> mMetadataModelProvider,
      Provider<ILocalizationModel> mLocalizationModelProvider,
      Provider<IRetryHandler> mRetryHandlerProvider,
      Provider<IObitModeModel> mObitModeModelProvider,
      Provider<VerificationApi> mVerificationApiProvider,
      Provider<IPlaybackTargetObservable> playbackTargetObservableProvider) {
    return new LiveTracklistModel_MembersInjector(mEpisodeTrackInfoFactoryProvider,
        mTrackDetailsModelProvider, mBrandProvider, mStreamObservableProvider, mMetadataModelProvider,
        mLocalizationModelProvider, mRetryHandlerProvider, mObitModeModelProvider,
        mVerificationApiProvider, playbackTargetObservableProvider);
  }

  /**
   * Pulls one value per provider per call, in declaration order. If a provider's get() throws, the
   * fields assigned before it stay set and the later ones keep their earlier values, so the
   * instance is left partly injected.
   */
  @Override
  public void injectMembers(LiveTracklistModel instance) {
    injectMEpisodeTrackInfoFactory(instance, mEpisodeTrackInfoFactoryProvider.get());
    injectMTrackDetailsModel(instance, mTrackDetailsModelProvider.get());
    injectMBrand(instance, mBrandProvider.get());
    injectMStreamObservable(instance, mStreamObservableProvider.get());
    injectMMetadataModel(instance, mMetadataModelProvider.get());
    injectMLocalizationModel(instance, mLocalizationModelProvider.get());
    injectMRetryHandler(instance, mRetryHandlerProvider.get());
    injectMObitModeModel(instance, mObitModeModelProvider.get());
    injectMVerificationApi(instance, mVerificationApiProvider.get());
    injectPlaybackTargetObservable(instance, playbackTargetObservableProvider.get());
  }

  /**
   * Each static setter writes straight into the target's field, so that field cannot be private in
   * LiveTracklistModel; making it private or renaming it breaks this class at compile time.
   */
  public static void injectMEpisodeTrackInfoFactory(LiveTracklistModel instance,
      EpisodeTrackInfoFactory mEpisodeTrackInfoFactory) {
    instance.mEpisodeTrackInfoFactory = mEpisodeTrackInfoFactory;
  }

  public static void injectMTrackDetailsModel(LiveTracklistModel instance,
      TrackDetailsModel mTrackDetailsModel) {
    instance.mTrackDetailsModel = mTrackDetailsModel;
  }

  public static void injectMBrand(LiveTracklistModel instance, Brand mBrand) {
    instance.mBrand = mBrand;
  }

  public static void injectMStreamObservable(LiveTracklistModel instance,
      IStreamObservable mStreamObservable) {
    instance.mStreamObservable = mStreamObservable;
  }

  public static void injectMMetadataModel(LiveTracklistModel instance,
      MetadataModel mMetadataModel) {
    instance.mMetadataModel = mMetadataModel;
  }

  public static void injectMLocalizationModel(LiveTracklistModel instance,
      ILocalizationModel mLocalizationModel) {
    instance.mLocalizationModel = mLocalizationModel;
  }

  public static void injectMRetryHandler(LiveTracklistModel instance, IRetryHandler mRetryHandler) {
    instance.mRetryHandler = mRetryHandler;
  }

  public static void injectMObitModeModel(LiveTracklistModel instance,
      IObitModeModel mObitModeModel) {
    instance.mObitModeModel = mObitModeModel;
  }

  public static void injectMVerificationApi(LiveTracklistModel instance,
      VerificationApi mVerificationApi) {
    instance.mVerificationApi = mVerificationApi;
  }

  /**
   * Unlike the other fields, this one has no m prefix, so the setter name follows the field name
   * as it stands rather than the pattern of the others.
   */
  public static void injectPlaybackTargetObservable(LiveTracklistModel instance,
      IPlaybackTargetObservable playbackTargetObservable) {
    instance.playbackTargetObservable = playbackTargetObservable;
  }
}
