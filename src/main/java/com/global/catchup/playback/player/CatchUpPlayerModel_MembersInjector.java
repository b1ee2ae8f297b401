/*
 * Sets the eight dependency fields of an already built CatchUpPlayerModel. injectMembers reads one
 * value from each stored provider and passes it to the matching public static setter.
 * CatchUpPlayerModel_Factory calls those same setters directly after constructing a model, so both
 * paths assign the same fields in the same order. Each setter writes a field of the model
 * directly, which requires those fields to stay accessible from this package. Nothing here
 * validates values, and calling injectMembers again on the same model overwrites all eight fields.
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

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CatchUpPlayerModel_MembersInjector implements MembersInjector<CatchUpPlayerModel> {
  private final Provider<CatchUpAnalytics> analyticsProvider;

  private final Provider<VariableUrlsProvider> variableUrlsProvider;

  private final Provider<CatchUpStreamModel> streamModelProvider;

  private final Provider<IStreamMultiplexer> streamMultiplexerProvider;

  private final Provider<IEpisodePlayerModel> episodePositionsModelProvider;

  private final Provider<IStreamObservable> streamObservableProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<CrashlyticsLogger> crashlyticsLoggerProvider;

  public CatchUpPlayerModel_MembersInjector(Provider<CatchUpAnalytics> analyticsProvider,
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

  // Returns the injector typed as MembersInjector, so callers holding it see only injectMembers.
  // The static setters remain reachable through the class name, which is how the factory uses
  // them.
  public static MembersInjector<CatchUpPlayerModel> create(
      Provider<CatchUpAnalytics> analyticsProvider,
      Provider<VariableUrlsProvider> variableUrlsProvider,
      Provider<CatchUpStreamModel> streamModelProvider,
      Provider<IStreamMultiplexer> streamMultiplexerProvider,
      Provider<IEpisodePlayerModel> episodePositionsModelProvider,
      Provider<IStreamObservable> streamObservableProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<CrashlyticsLogger> crashlyticsLoggerProvider) {
    return new CatchUpPlayerModel_MembersInjector(analyticsProvider, variableUrlsProvider, streamModelProvider, streamMultiplexerProvider, episodePositionsModelProvider, streamObservableProvider, schedulersProvider, crashlyticsLoggerProvider);
  }

  @Override
  public void injectMembers(CatchUpPlayerModel instance) {
    // Providers are read in constructor-parameter order. One that throws stops the sequence,
    // leaving earlier fields assigned and later ones untouched.
    injectAnalytics(instance, analyticsProvider.get());
    injectVariableUrlsProvider(instance, variableUrlsProvider.get());
    injectStreamModel(instance, streamModelProvider.get());
    injectStreamMultiplexer(instance, streamMultiplexerProvider.get());
    injectEpisodePositionsModel(instance, episodePositionsModelProvider.get());
    injectStreamObservable(instance, streamObservableProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectCrashlyticsLogger(instance, crashlyticsLoggerProvider.get());
  }

  public static void injectAnalytics(CatchUpPlayerModel instance, CatchUpAnalytics analytics) {
    instance.analytics = analytics;
  }

  // Stores the VariableUrlsProvider object itself, not a javax.inject Provider, despite the
  // matching names of the field and parameter.
  public static void injectVariableUrlsProvider(CatchUpPlayerModel instance,
      VariableUrlsProvider variableUrlsProvider) {
    instance.variableUrlsProvider = variableUrlsProvider;
  }

  public static void injectStreamModel(CatchUpPlayerModel instance,
      CatchUpStreamModel streamModel) {
    instance.streamModel = streamModel;
  }

  public static void injectStreamMultiplexer(CatchUpPlayerModel instance,
      IStreamMultiplexer streamMultiplexer) {
    instance.streamMultiplexer = streamMultiplexer;
  }

  // The parameter and field are called episodePositionsModel while the type is
  // IEpisodePlayerModel. Renaming either side also requires changing the factory that calls this
  // setter.
  public static void injectEpisodePositionsModel(CatchUpPlayerModel instance,
      IEpisodePlayerModel episodePositionsModel) {
    instance.episodePositionsModel = episodePositionsModel;
  }

  public static void injectStreamObservable(CatchUpPlayerModel instance,
      IStreamObservable streamObservable) {
    instance.streamObservable = streamObservable;
  }

  // The field is named schedulers although its type is SchedulersProvider. The factory calls this
  // setter by the name injectSchedulers, so a rename must cover both.
  public static void injectSchedulers(CatchUpPlayerModel instance, SchedulersProvider schedulers) {
    instance.schedulers = schedulers;
  }

  // Like the other setters, this is a plain assignment: a null logger is stored as null and any
  // earlier value is discarded.
  public static void injectCrashlyticsLogger(CatchUpPlayerModel instance,
      CrashlyticsLogger crashlyticsLogger) {
    instance.crashlyticsLogger = crashlyticsLogger;
  }
}
