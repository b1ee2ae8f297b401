/*
 * Builds LegacyBackgroundAnalytics for Dagger: the ad coordinator goes to the constructor through
 * newInstance, then each @Inject field is set from its own Provider through
 * LegacyBackgroundAnalytics_MembersInjector. Providers are stored at creation and read only when
 * get is called, so dependencies are resolved per instance. Callers wire providers with create or
 * the constructor, and obtain objects with get.
 */
package com.sylerio.guacamole.analytics;

import com.global.core.advertising.IAnalyticsInfoProvider;
import com.global.core.analytics.crashlytics.CrashlyticsLogger;
import com.global.corecontracts.ads.InAudioStreamAdsCoordinator;
import com.global.corecontracts.brand.IBrandedServicesProvider;
import com.global.corecontracts.stations.ILocalizationModel;
import com.global.error.rx.RetryHandler;
import com.global.guacamole.playback.live.models.ILiveEpisodeObservable;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.playlists.data.IPlaylistObservable;
import com.global.stations.StationsModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LegacyBackgroundAnalytics_Factory implements Factory<LegacyBackgroundAnalytics> {
  /**
   * Supplies the only constructor argument; get resolves it before any field provider, since the
   * constructor calls init on it.
   */
  private final Provider<InAudioStreamAdsCoordinator> inAudioStreamAdsCoordinatorProvider;

  private final Provider<IStreamObservable> mStreamObservableProvider;

  private final Provider<StationsModel> mStationsModelProvider;

  private final Provider<IPlaylistObservable> mPlaylistModelProvider;

  private final Provider<IBrandedServicesProvider> mBrandedServicesProvider;

  private final Provider<RetryHandler> mRetryHandlerProvider;

  private final Provider<Analytics> mAnalyticsProvider;

  private final Provider<ILiveEpisodeObservable> mLiveEpisodeObservableProvider;

  private final Provider<IAnalyticsInfoProvider> mAnalyticsInfoProvider;

  private final Provider<ILocalizationModel> localizationModelProvider;

  private final Provider<FirebaseAnalyticsFacade> firebaseAnalyticsProvider;

  private final Provider<RudderStackAnalyticsFacade> rudderStackAnalyticsProvider;

  private final Provider<CrashlyticsLogger> crashlyticsLoggerProvider;

  /**
   * Only stores the thirteen providers; no provider is called here, so building the factory does
   * not touch any dependency.
   */
  public LegacyBackgroundAnalytics_Factory(
      Provider<InAudioStreamAdsCoordinator> inAudioStreamAdsCoordinatorProvider,
      Provider<IStreamObservable> mStreamObservableProvider,
      Provider<StationsModel> mStationsModelProvider,
      Provider<IPlaylistObservable> mPlaylistModelProvider,
      Provider<IBrandedServicesProvider> mBrandedServicesProvider,
      Provider<RetryHandler> mRetryHandlerProvider,
      Provider<Analytics> mAnalyticsProvider,
      Provider<ILiveEpisodeObservable> mLiveEpisodeObservableProvider,
      Provider<IAnalyticsInfoProvider> mAnalyticsInfoProvider,
      Provider<ILocalizationModel> localizationModelProvider,
      Provider<FirebaseAnalyticsFacade> firebaseAnalyticsProvider,
      Provider<RudderStackAnalyticsFacade> rudderStackAnalyticsProvider,
      Provider<CrashlyticsLogger> crashlyticsLoggerProvider) {
    this.inAudioStreamAdsCoordinatorProvider = inAudioStreamAdsCoordinatorProvider;
    this.mStreamObservableProvider = mStreamObservableProvider;
    this.mStationsModelProvider = mStationsModelProvider;
    this.mPlaylistModelProvider = mPlaylistModelProvider;
    this.mBrandedServicesProvider = mBrandedServicesProvider;
    this.mRetryHandlerProvider = mRetryHandlerProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.mLiveEpisodeObservableProvider = mLiveEpisodeObservableProvider;
    this.mAnalyticsInfoProvider = mAnalyticsInfoProvider;
    this.localizationModelProvider = localizationModelProvider;
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.rudderStackAnalyticsProvider = rudderStackAnalyticsProvider;
    this.crashlyticsLoggerProvider = crashlyticsLoggerProvider;
  }

  /**
   * Each call builds a new object: the constructor runs first, initialising the ad coordinator and
   * the single-thread analytics scheduler, then the twelve fields are filled one by one. The
   * instance must not be used before this returns, because startTracking and the event builders
   * dereference fields such as mStreamObservable and mAnalytics, which are null until injected.
   */
  @Override
  public LegacyBackgroundAnalytics get() {
    // The ad coordinator provider is resolved here, ahead of every field provider, because the
    // constructor needs it.
    LegacyBackgroundAnalytics instance = newInstance(inAudioStreamAdsCoordinatorProvider.get());
    LegacyBackgroundAnalytics_MembersInjector.injectMStreamObservable(instance, mStreamObservableProvider.get());
    LegacyBackgroundAnalytics_MembersInjector.injectMStationsModel(instance, mStationsModelProvider.get());
    LegacyBackgroundAnalytics_MembersInjector.injectMPlaylistModel(instance, mPlaylistModelProvider.get());
    LegacyBackgroundAnalytics_MembersInjector.injectMBrandedServicesProvider(instance, mBrandedServicesProvider.get());
    LegacyBackgroundAnalytics_MembersInjector.injectMRetryHandler(instance, mRetryHandlerProvider.get());
    LegacyBackgroundAnalytics_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    LegacyBackgroundAnalytics_MembersInjector.injectMLiveEpisodeObservable(instance, mLiveEpisodeObservableProvider.get());
    LegacyBackgroundAnalytics_MembersInjector.injectMAnalyticsInfoProvider(instance, mAnalyticsInfoProvider.get());
    LegacyBackgroundAnalytics_MembersInjector.injectLocalizationModel(instance, localizationModelProvider.get());
    LegacyBackgroundAnalytics_MembersInjector.injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    LegacyBackgroundAnalytics_MembersInjector.injectRudderStackAnalytics(instance, rudderStackAnalyticsProvider.get());
    LegacyBackgroundAnalytics_MembersInjector.injectCrashlyticsLogger(instance, crashlyticsLoggerProvider.get());
    return instance;
  }

  /**
   * Passes the providers straight through in the same order; since every provider has a distinct
   * type, swapped arguments fail to compile rather than wire the wrong dependency.
   */
  public static LegacyBackgroundAnalytics_Factory create(
      Provider<InAudioStreamAdsCoordinator> inAudioStreamAdsCoordinatorProvider,
      Provider<IStreamObservable> mStreamObservableProvider,
      Provider<StationsModel> mStationsModelProvider,
      Provider<IPlaylistObservable> mPlaylistModelProvider,
      Provider<IBrandedServicesProvider> mBrandedServicesProvider,
      Provider<RetryHandler> mRetryHandlerProvider,
      Provider<Analytics> mAnalyticsProvider,
      Provider<ILiveEpisodeObservable> mLiveEpisodeObservableProvider,
      Provider<IAnalyticsInfoProvider> mAnalyticsInfoProvider,
      Provider<ILocalizationModel> localizationModelProvider,
      Provider<FirebaseAnalyticsFacade> firebaseAnalyticsProvider,
      Provider<RudderStackAnalyticsFacade> rudderStackAnalyticsProvider,
      Provider<CrashlyticsLogger> crashlyticsLoggerProvider) {
    return new LegacyBackgroundAnalytics_Factory(inAudioStreamAdsCoordinatorProvider, mStreamObservableProvider, mStationsModelProvider, mPlaylistModelProvider, mBrandedServicesProvider, mRetryHandlerProvider, mAnalyticsProvider, mLiveEpisodeObservableProvider, mAnalyticsInfoProvider, localizationModelProvider, firebaseAnalyticsProvider, rudderStackAnalyticsProvider, crashlyticsLoggerProvider);
  }

  public static LegacyBackgroundAnalytics newInstance(
      InAudioStreamAdsCoordinator inAudioStreamAdsCoordinator) {
    return new LegacyBackgroundAnalytics(inAudioStreamAdsCoordinator);
  }
}
