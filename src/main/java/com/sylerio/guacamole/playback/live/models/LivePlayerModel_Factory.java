/*
 * Builds LivePlayerModel instances for Dagger. It keeps one Provider for each of the model's
 * thirteen injected fields; get() creates the model with its no-argument constructor, then asks
 * every provider for a value and writes it in through the members injector's static setters. Since
 * providers are asked again on each get(), whether two models share a dependency depends on the
 * providers given. create() only forwards to the constructor, and newInstance() builds a model
 * with no injection.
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

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, whose get() supplies a new, injected LivePlayerModel on each call.
 */
public final class LivePlayerModel_Factory implements Factory<LivePlayerModel> {
  /**
   * Providers are held rather than values, so nothing is resolved until get() runs.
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
   * Only stores the providers; none is called here.
   */
  public LivePlayerModel_Factory(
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

  @Override
  public LivePlayerModel get() {
    // The model is built first and filled afterwards, because its constructor takes no arguments
    // and every dependency is a field.
    LivePlayerModel instance = newInstance();
    // Providers are called in field-declaration order; if one throws, get() fails and the partly
    // filled model is never returned.
    LivePlayerModel_MembersInjector.injectMVariableUrlsProvider(instance, mVariableUrlsProvider.get());
    LivePlayerModel_MembersInjector.injectMBrand(instance, mBrandProvider.get());
    LivePlayerModel_MembersInjector.injectMLiveStreamUrlModel(instance, mLiveStreamUrlModelProvider.get());
    LivePlayerModel_MembersInjector.injectMRetryHandler(instance, mRetryHandlerProvider.get());
    LivePlayerModel_MembersInjector.injectMUpcomingTracksTracker(instance, mUpcomingTracksTrackerProvider.get());
    LivePlayerModel_MembersInjector.injectMMetadataModel(instance, mMetadataModelProvider.get());
    LivePlayerModel_MembersInjector.injectMSchedulers(instance, mSchedulersProvider.get());
    LivePlayerModel_MembersInjector.injectIStreamMultiplexer(instance, iStreamMultiplexerProvider.get());
    LivePlayerModel_MembersInjector.injectMAnalyticsLogger(instance, mAnalyticsLoggerProvider.get());
    LivePlayerModel_MembersInjector.injectLocalizationModel(instance, localizationModelProvider.get());
    LivePlayerModel_MembersInjector.injectCrashlyticsLogger(instance, crashlyticsLoggerProvider.get());
    LivePlayerModel_MembersInjector.injectMyRadioAnalytics(instance, myRadioAnalyticsProvider.get());
    LivePlayerModel_MembersInjector.injectNowPlayingInteractor(instance, nowPlayingInteractorProvider.get());
    // The returned model has all fields set but no player attached and no subscriptions; those
    // start with attach() and play().
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the same thirteen providers in the same order.
   */
  public static LivePlayerModel_Factory create(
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
    // Arguments are passed by position; each has a distinct type, so a swapped pair does not
    // compile.
    return new LivePlayerModel_Factory(mVariableUrlsProvider,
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
   * Only constructs the model: every injected field is still null, so it needs injectMembers() or
   * the static setters before play() or skip() is called.
   */
  public static LivePlayerModel newInstance() {
    return new LivePlayerModel();
  }
}
