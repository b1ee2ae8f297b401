/*
 * Produces CatchUpPlayerModel objects for Dagger. It constructs the model with its no-argument
 * constructor and then sets eight fields through CatchUpPlayerModel_MembersInjector: analytics,
 * variable URL source, catch-up stream model, stream multiplexer, episode position store, stream
 * observable, schedulers and crash logger. The factory only holds one provider per field and takes
 * a value from each on every get(). Whether models share those objects is therefore decided by the
 * providers given to create. newInstance returns a model with none of the eight fields set by this
 * code.
 */
package com.global.catchup.playback.player;

import com.global.catchup.CatchUpAnalytics;
import com.global.core.analytics.crashlytics.CrashlyticsLogger;
import com.global.core.injection.SchedulersProvider;
import com.global.core.player.models.VariableUrlsProvider;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.streams.CatchUpStreamModel;
import com.global.guacamole.playback.streams.IStreamMultiplexer;
import com.global.guacamole.storage.db.IEpisodePlayerModel;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CatchUpPlayerModel_Factory implements Factory<CatchUpPlayerModel> {
  private final Provider<CatchUpAnalytics> analyticsProvider;

  // A Provider wrapping a VariableUrlsProvider. Its get() yields the URL source itself, which is
  // then stored in the model's field also named variableUrlsProvider.
  private final Provider<VariableUrlsProvider> variableUrlsProvider;

  private final Provider<CatchUpStreamModel> streamModelProvider;

  private final Provider<IStreamMultiplexer> streamMultiplexerProvider;

  // Supplies an IEpisodePlayerModel that ends up in the model's episodePositionsModel field. The
  // type and field names differ, so search for both when tracing it.
  private final Provider<IEpisodePlayerModel> episodePositionsModelProvider;

  private final Provider<IStreamObservable> streamObservableProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<CrashlyticsLogger> crashlyticsLoggerProvider;

  public CatchUpPlayerModel_Factory(Provider<CatchUpAnalytics> analyticsProvider,
      Provider<VariableUrlsProvider> variableUrlsProvider,
      Provider<CatchUpStreamModel> streamModelProvider,
      Provider<IStreamMultiplexer> streamMultiplexerProvider,
      Provider<IEpisodePlayerModel> episodePositionsModelProvider,
      Provider<IStreamObservable> streamObservableProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<CrashlyticsLogger> crashlyticsLoggerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.variableUrlsProvider = variableUrlsProvider;
    this.streamModelProvider = streamModelProvider;
    this.streamMultiplexerProvider = streamMultiplexerProvider;
    this.episodePositionsModelProvider = episodePositionsModelProvider;
    this.streamObservableProvider = streamObservableProvider;
    this.schedulersProvider = schedulersProvider;
    this.crashlyticsLoggerProvider = crashlyticsLoggerProvider;
  }

  @Override
  public CatchUpPlayerModel get() {
    // Construction comes before injection, so the model's constructor cannot rely on any of the
    // eight fields. They are assigned one by one afterward, in the same order as the constructor
    // parameters.
    CatchUpPlayerModel instance = newInstance();
    CatchUpPlayerModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    CatchUpPlayerModel_MembersInjector.injectVariableUrlsProvider(instance, variableUrlsProvider.get());
    CatchUpPlayerModel_MembersInjector.injectStreamModel(instance, streamModelProvider.get());
    CatchUpPlayerModel_MembersInjector.injectStreamMultiplexer(instance, streamMultiplexerProvider.get());
    CatchUpPlayerModel_MembersInjector.injectEpisodePositionsModel(instance, episodePositionsModelProvider.get());
    CatchUpPlayerModel_MembersInjector.injectStreamObservable(instance, streamObservableProvider.get());
    // The SchedulersProvider value is stored in a field named schedulers, not schedulersProvider.
    CatchUpPlayerModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    CatchUpPlayerModel_MembersInjector.injectCrashlyticsLogger(instance, crashlyticsLoggerProvider.get());
    return instance;
  }

  // All eight Provider type arguments differ, so swapping any two arguments fails to compile
  // instead of miswiring the model.
  public static CatchUpPlayerModel_Factory create(Provider<CatchUpAnalytics> analyticsProvider,
      Provider<VariableUrlsProvider> variableUrlsProvider,
      Provider<CatchUpStreamModel> streamModelProvider,
      Provider<IStreamMultiplexer> streamMultiplexerProvider,
      Provider<IEpisodePlayerModel> episodePositionsModelProvider,
      Provider<IStreamObservable> streamObservableProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<CrashlyticsLogger> crashlyticsLoggerProvider) {
    return new CatchUpPlayerModel_Factory(analyticsProvider, variableUrlsProvider, streamModelProvider, streamMultiplexerProvider, episodePositionsModelProvider, streamObservableProvider, schedulersProvider, crashlyticsLoggerProvider);
  }

  // Skips all eight injections. A model obtained here must be passed to the members injector, or
  // have its fields set otherwise, before use.
  public static CatchUpPlayerModel newInstance() {
    return new CatchUpPlayerModel();
  }
}
