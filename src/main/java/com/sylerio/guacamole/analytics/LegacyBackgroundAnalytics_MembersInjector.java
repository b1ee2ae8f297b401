/*
 * Fills the twelve dependency fields of an existing LegacyBackgroundAnalytics object through
 * Dagger's MembersInjector contract. The constructor, or create, keeps one Provider for each
 * dependency. Later, injectMembers pulls a value from each provider and hands it to a matching
 * static setter, which writes it straight into the target's field. The injector holds no state
 * beyond these providers, so one instance can inject any number of targets. The target must
 * already exist, since nothing here constructs it.
 */
package com.sylerio.guacamole.analytics;

import com.global.core.advertising.IAnalyticsInfoProvider;
import com.global.core.analytics.crashlytics.CrashlyticsLogger;
import com.global.corecontracts.brand.IBrandedServicesProvider;
import com.global.corecontracts.stations.ILocalizationModel;
import com.global.error.rx.RetryHandler;
import com.global.guacamole.playback.live.models.ILiveEpisodeObservable;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.playlists.data.IPlaylistObservable;
import com.global.stations.StationsModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LegacyBackgroundAnalytics_MembersInjector implements MembersInjector<LegacyBackgroundAnalytics> {
  /**
   * Each provider field pairs with one target field of the same dependency type. The providers are
   * final and set once in the constructor, so the source of each dependency cannot change after
   * the injector is built.
   */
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
   * Stores the providers as given, without calling them or checking them for null. A null provider
   * fails only later, when injectMembers calls get on it.
   */
  public LegacyBackgroundAnalytics_MembersInjector(
      Provider<IStreamObservable> mStreamObservableProvider,
      Provider<StationsModel> mStationsModelProvider,
      Provider<IPlaylistObservable> mPlaylistModelProvider,
      Provider<IBrandedServicesProvider> mBrandedServicesProvider,
      Provider<RetryHandler> mRetryHandlerProvider, Provider<Analytics> mAnalyticsProvider,
      Provider<ILiveEpisodeObservable> mLiveEpisodeObservableProvider,
      Provider<IAnalyticsInfoProvider> mAnalyticsInfoProvider,
      Provider<ILocalizationModel> localizationModelProvider,
      Provider<FirebaseAnalyticsFacade> firebaseAnalyticsProvider,
      Provider<RudderStackAnalyticsFacade> rudderStackAnalyticsProvider,
      Provider<CrashlyticsLogger> crashlyticsLoggerProvider) {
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
   * Returns a new injector, typed as the MembersInjector interface, and passes the providers on in
   * constructor order. All twelve Provider types differ, so a swapped argument fails to compile
   * rather than wiring the wrong dependency.
   */
  public static MembersInjector<LegacyBackgroundAnalytics> create(
      Provider<IStreamObservable> mStreamObservableProvider,
      Provider<StationsModel> mStationsModelProvider,
      Provider<IPlaylistObservable> mPlaylistModelProvider,
      Provider<IBrandedServicesProvider> mBrandedServicesProvider,
      Provider<RetryHandler> mRetryHandlerProvider, Provider<Analytics> mAnalyticsProvider,
      Provider<ILiveEpisodeObservable> mLiveEpisodeObservableProvider,
      Provider<IAnalyticsInfoProvider> mAnalyticsInfoProvider,
      Provider<ILocalizationModel> localizationModelProvider,
      Provider<FirebaseAnalyticsFacade> firebaseAnalyticsProvider,
      Provider<RudderStackAnalyticsFacade> rudderStackAnalyticsProvider,
      Provider<CrashlyticsLogger> crashlyticsLoggerProvider) {
    return new LegacyBackgroundAnalytics_MembersInjector(mStreamObservableProvider, mStationsModelProvider, mPlaylistModelProvider, mBrandedServicesProvider, mRetryHandlerProvider, mAnalyticsProvider, mLiveEpisodeObservableProvider, mAnalyticsInfoProvider, localizationModelProvider, firebaseAnalyticsProvider, rudderStackAnalyticsProvider, crashlyticsLoggerProvider);
  }

  /**
   * Calls get on every provider once per target, in field declaration order, and assigns each
   * result. Whether a call returns a shared or a fresh object depends on how that provider is
   * scoped. If a get throws, the fields set before it keep their new values and the rest stay
   * untouched, so the target can end up half-injected.
   */
  @Override
  public void injectMembers(LegacyBackgroundAnalytics instance) {
    injectMStreamObservable(instance, mStreamObservableProvider.get());
    injectMStationsModel(instance, mStationsModelProvider.get());
    injectMPlaylistModel(instance, mPlaylistModelProvider.get());
    injectMBrandedServicesProvider(instance, mBrandedServicesProvider.get());
    injectMRetryHandler(instance, mRetryHandlerProvider.get());
    injectMAnalytics(instance, mAnalyticsProvider.get());
    injectMLiveEpisodeObservable(instance, mLiveEpisodeObservableProvider.get());
    injectMAnalyticsInfoProvider(instance, mAnalyticsInfoProvider.get());
    injectLocalizationModel(instance, localizationModelProvider.get());
    injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    injectRudderStackAnalytics(instance, rudderStackAnalyticsProvider.get());
    injectCrashlyticsLogger(instance, crashlyticsLoggerProvider.get());
  }

  /**
   * Each static setter below writes one field directly, so the target's fields must be at least
   * package-visible. There is no null check, and each call overwrites whatever value the field
   * held. A setter can be called on its own to set a single dependency without touching the other
   * eleven.
   */
  public static void injectMStreamObservable(LegacyBackgroundAnalytics instance,
      IStreamObservable mStreamObservable) {
    instance.mStreamObservable = mStreamObservable;
  }

  public static void injectMStationsModel(LegacyBackgroundAnalytics instance,
      StationsModel mStationsModel) {
    instance.mStationsModel = mStationsModel;
  }

  public static void injectMPlaylistModel(LegacyBackgroundAnalytics instance,
      IPlaylistObservable mPlaylistModel) {
    instance.mPlaylistModel = mPlaylistModel;
  }

  public static void injectMBrandedServicesProvider(LegacyBackgroundAnalytics instance,
      IBrandedServicesProvider mBrandedServicesProvider) {
    instance.mBrandedServicesProvider = mBrandedServicesProvider;
  }

  public static void injectMRetryHandler(LegacyBackgroundAnalytics instance,
      RetryHandler mRetryHandler) {
    instance.mRetryHandler = mRetryHandler;
  }

  public static void injectMAnalytics(LegacyBackgroundAnalytics instance, Analytics mAnalytics) {
    instance.mAnalytics = mAnalytics;
  }

  public static void injectMLiveEpisodeObservable(LegacyBackgroundAnalytics instance,
      ILiveEpisodeObservable mLiveEpisodeObservable) {
    instance.mLiveEpisodeObservable = mLiveEpisodeObservable;
  }

  public static void injectMAnalyticsInfoProvider(LegacyBackgroundAnalytics instance,
      IAnalyticsInfoProvider mAnalyticsInfoProvider) {
    instance.mAnalyticsInfoProvider = mAnalyticsInfoProvider;
  }

  public static void injectLocalizationModel(LegacyBackgroundAnalytics instance,
      ILocalizationModel localizationModel) {
    instance.localizationModel = localizationModel;
  }

  public static void injectFirebaseAnalytics(LegacyBackgroundAnalytics instance,
      FirebaseAnalyticsFacade firebaseAnalytics) {
    instance.firebaseAnalytics = firebaseAnalytics;
  }

  public static void injectRudderStackAnalytics(LegacyBackgroundAnalytics instance,
      RudderStackAnalyticsFacade rudderStackAnalytics) {
    instance.rudderStackAnalytics = rudderStackAnalytics;
  }

  public static void injectCrashlyticsLogger(LegacyBackgroundAnalytics instance,
      CrashlyticsLogger crashlyticsLogger) {
    instance.crashlyticsLogger = crashlyticsLogger;
  }
}
