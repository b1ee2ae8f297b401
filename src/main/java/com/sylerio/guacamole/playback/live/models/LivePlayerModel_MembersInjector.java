/*
 * Writes the injected dependencies into an existing LivePlayerModel. An instance keeps one
 * Provider per field, and injectMembers() asks each for a value and assigns it; the static inject
 * methods each set one field and are also what the factory calls. They assign the package-visible
 * fields directly, which only code in the model's package can do. No value is checked for null,
 * and injecting again overwrites earlier values.
 */
package com.sylerio.guacamole.playback.live.models;

import com.global.brandhub.nowplaying.NowPlayingInteractor;
import com.global.core.analytics.AnalyticsLogger;
import com.global.core.analytics.crashlytics.CrashlyticsLogger;
import com.global.core.injection.SchedulersProvider;
import com.global.core.player.models.VariableUrlsProvider;
import com.global.corecontracts.error.rx.IRetryHandler;
import com.global.corecontracts.playback.ILiveStreamUrlModel;
import com.global.corecontracts.stations.ILocalizationModel;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.playback.streams.IStreamMultiplexer;
import com.global.myradio.MyRadioAnalytics;
import com.global.myradio.models.UpcomingTracksTracker;
import com.sylerio.audioservice.metadata.MetadataModel;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector for objects that already exist.
 */
public final class LivePlayerModel_MembersInjector implements MembersInjector<LivePlayerModel> {
  /**
   * Held as providers, so values are fetched only when injectMembers() runs.
   */
  private final Provider<VariableUrlsProvider> mVariableUrlsProvider;

  private final Provider<Brand> mBrandProvider;

  private final Provider<ILiveStreamUrlModel> mLiveStreamUrlModelProvider;

  private final Provider<IRetryHandler> mRetryHandlerProvider;

  private final Provider<UpcomingTracksTracker> mUpcomingTracksTrackerProvider;

  private final Provider<MetadataModel> mMetadataModelProvider;

  private final Provider<SchedulersProvider> mSchedulersProvider;

  private final Provider<IStreamMultiplexer> iStreamMultiplexerProvider;

  private final Provider<AnalyticsLogger> mAnalyticsLoggerProvider;

  private final Provider<ILocalizationModel> localizationModelProvider;

  private final Provider<CrashlyticsLogger> crashlyticsLoggerProvider;

  private final Provider<MyRadioAnalytics> myRadioAnalyticsProvider;

  private final Provider<NowPlayingInteractor> nowPlayingInteractorProvider;

  /**
   * Only stores the providers; no field of any model is touched until injectMembers().
   */
  public LivePlayerModel_MembersInjector(
      Provider<VariableUrlsProvider> mVariableUrlsProvider,
      Provider<Brand> mBrandProvider,
      Provider<ILiveStreamUrlModel> mLiveStreamUrlModelProvider,
      Provider<IRetryHandler> mRetryHandlerProvider,
      Provider<UpcomingTracksTracker> mUpcomingTracksTrackerProvider,
      Provider<MetadataModel> mMetadataModelProvider,
      Provider<SchedulersProvider> mSchedulersProvider,
      Provider<IStreamMultiplexer> iStreamMultiplexerProvider,
      Provider<AnalyticsLogger> mAnalyticsLoggerProvider,
      Provider<ILocalizationModel> localizationModelProvider,
      Provider<CrashlyticsLogger> crashlyticsLoggerProvider,
      Provider<MyRadioAnalytics> myRadioAnalyticsProvider,
      Provider<NowPlayingInteractor> nowPlayingInteractorProvider) {
    this.mVariableUrlsProvider = mVariableUrlsProvider;
    this.mBrandProvider = mBrandProvider;
    this.mLiveStreamUrlModelProvider = mLiveStreamUrlModelProvider;
    this.mRetryHandlerProvider = mRetryHandlerProvider;
    this.mUpcomingTracksTrackerProvider = mUpcomingTracksTrackerProvider;
    this.mMetadataModelProvider = mMetadataModelProvider;
    this.mSchedulersProvider = mSchedulersProvider;
    this.iStreamMultiplexerProvider = iStreamMultiplexerProvider;
    this.mAnalyticsLoggerProvider = mAnalyticsLoggerProvider;
    this.localizationModelProvider = localizationModelProvider;
    this.crashlyticsLoggerProvider = crashlyticsLoggerProvider;
    this.myRadioAnalyticsProvider = myRadioAnalyticsProvider;
    this.nowPlayingInteractorProvider = nowPlayingInteractorProvider;
  }

  /**
   * Returns the new injector as the MembersInjector interface, with the providers in constructor
   * order.
   */
  public static MembersInjector<LivePlayerModel> create(
      Provider<VariableUrlsProvider> mVariableUrlsProvider,
      Provider<Brand> mBrandProvider,
      Provider<ILiveStreamUrlModel> mLiveStreamUrlModelProvider,
      Provider<IRetryHandler> mRetryHandlerProvider,
      Provider<UpcomingTracksTracker> mUpcomingTracksTrackerProvider,
      Provider<MetadataModel> mMetadataModelProvider,
      Provider<SchedulersProvider> mSchedulersProvider,
      Provider<IStreamMultiplexer> iStreamMultiplexerProvider,
      Provider<AnalyticsLogger> mAnalyticsLoggerProvider,
      Provider<ILocalizationModel> localizationModelProvider,
      Provider<CrashlyticsLogger> crashlyticsLoggerProvider,
      Provider<MyRadioAnalytics> myRadioAnalyticsProvider,
      Provider<NowPlayingInteractor> nowPlayingInteractorProvider) {
    return new LivePlayerModel_MembersInjector(mVariableUrlsProvider,
        mBrandProvider,
        mLiveStreamUrlModelProvider,
        mRetryHandlerProvider,
        mUpcomingTracksTrackerProvider,
        mMetadataModelProvider,
        mSchedulersProvider,
        iStreamMultiplexerProvider,
        mAnalyticsLoggerProvider,
        localizationModelProvider,
        crashlyticsLoggerProvider,
        myRadioAnalyticsProvider,
        nowPlayingInteractorProvider);
  }

  /**
   * Sets all thirteen fields in declaration order, calling each provider once per call; a provider
   * that throws leaves the fields before it set and the rest unchanged.
   */
  @Override
  public void injectMembers(LivePlayerModel instance) {
    injectMVariableUrlsProvider(instance, mVariableUrlsProvider.get());
    injectMBrand(instance, mBrandProvider.get());
    injectMLiveStreamUrlModel(instance, mLiveStreamUrlModelProvider.get());
    injectMRetryHandler(instance, mRetryHandlerProvider.get());
    injectMUpcomingTracksTracker(instance, mUpcomingTracksTrackerProvider.get());
    injectMMetadataModel(instance, mMetadataModelProvider.get());
    injectMSchedulers(instance, mSchedulersProvider.get());
    injectIStreamMultiplexer(instance, iStreamMultiplexerProvider.get());
    injectMAnalyticsLogger(instance, mAnalyticsLoggerProvider.get());
    injectLocalizationModel(instance, localizationModelProvider.get());
    injectCrashlyticsLogger(instance, crashlyticsLoggerProvider.get());
    injectMyRadioAnalytics(instance, myRadioAnalyticsProvider.get());
    injectNowPlayingInteractor(instance, nowPlayingInteractorProvider.get());
  }

  /**
   * play() hands this provider each stream Uri together with its URL string.
   */
  public static void injectMVariableUrlsProvider(LivePlayerModel instance,
      VariableUrlsProvider mVariableUrlsProvider) {
    instance.mVariableUrlsProvider = mVariableUrlsProvider;
  }

  /**
   * Brand used by play() for the upcoming tracks and by skip() for the stream identifier and
   * analytics event.
   */
  public static void injectMBrand(LivePlayerModel instance, Brand mBrand) {
    instance.mBrand = mBrand;
  }

  /**
   * Source of the URL strings that play() subscribes to.
   */
  public static void injectMLiveStreamUrlModel(LivePlayerModel instance,
      ILiveStreamUrlModel mLiveStreamUrlModel) {
    instance.mLiveStreamUrlModel = mLiveStreamUrlModel;
  }

  public static void injectMRetryHandler(LivePlayerModel instance, IRetryHandler mRetryHandler) {
    instance.mRetryHandler = mRetryHandler;
  }

  /**
   * Receives the committed track ids from the metadata stream in play().
   */
  public static void injectMUpcomingTracksTracker(LivePlayerModel instance,
      UpcomingTracksTracker mUpcomingTracksTracker) {
    instance.mUpcomingTracksTracker = mUpcomingTracksTracker;
  }

  /**
   * Source of the metadata lists that play() filters for committed tracks.
   */
  public static void injectMMetadataModel(LivePlayerModel instance, MetadataModel mMetadataModel) {
    instance.mMetadataModel = mMetadataModel;
  }

  public static void injectMSchedulers(LivePlayerModel instance, SchedulersProvider mSchedulers) {
    instance.mSchedulers = mSchedulers;
  }

  /**
   * skip() replays the station through this multiplexer.
   */
  public static void injectIStreamMultiplexer(LivePlayerModel instance,
      IStreamMultiplexer iStreamMultiplexer) {
    instance.iStreamMultiplexer = iStreamMultiplexer;
  }

  /**
   * play() binds mAnalyticsLogger::logException when it runs, so a logger injected afterwards does
   * not receive that subscription's errors; complete() reads the field on each call.
   */
  public static void injectMAnalyticsLogger(LivePlayerModel instance,
      AnalyticsLogger mAnalyticsLogger) {
    instance.mAnalyticsLogger = mAnalyticsLogger;
  }

  /**
   * Looked up by station id for the station name put in each PlayerTrack.
   */
  public static void injectLocalizationModel(LivePlayerModel instance,
      ILocalizationModel localizationModel) {
    instance.localizationModel = localizationModel;
  }

  /**
   * Read only when the metadata stream fails, so a replacement set after play() still receives
   * those errors.
   */
  public static void injectCrashlyticsLogger(LivePlayerModel instance,
      CrashlyticsLogger crashlyticsLogger) {
    instance.crashlyticsLogger = crashlyticsLogger;
  }

  /**
   * Logs the stream-start event in skip().
   */
  public static void injectMyRadioAnalytics(LivePlayerModel instance,
      MyRadioAnalytics myRadioAnalytics) {
    instance.myRadioAnalytics = myRadioAnalytics;
  }

  /**
   * Gives play() the cast image link for the station id.
   */
  public static void injectNowPlayingInteractor(LivePlayerModel instance,
      NowPlayingInteractor nowPlayingInteractor) {
    instance.nowPlayingInteractor = nowPlayingInteractor;
  }
}
