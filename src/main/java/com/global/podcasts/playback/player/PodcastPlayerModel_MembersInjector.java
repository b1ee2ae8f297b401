/*
 * Fills the nine dependency fields of a PodcastPlayerModel that has already been constructed.
 * injectMembers resolves one value from each provider and hands it to a matching static setter,
 * which writes straight into the model's field, so those fields must be reachable from this
 * package. PodcastPlayerModel_Factory.get() calls the same static setters one by one, so both
 * paths assign the fields identically and in the same order. Nothing checks for null: a provider
 * that yields null leaves that field null.
 */
package com.global.podcasts.playback.player;

import com.global.core.analytics.crashlytics.CrashlyticsLogger;
import com.global.core.injection.SchedulersProvider;
import com.global.core.player.models.VariableUrlsProvider;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.streams.IStreamMultiplexer;
import com.global.guacamole.playback.streams.PodcastStreamModel;
import com.global.guacamole.storage.db.IEpisodePlayerModel;
import com.global.podcasts.PodcastsAnalytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PodcastPlayerModel_MembersInjector implements MembersInjector<PodcastPlayerModel> {
  /**
   * The providers are kept unresolved, and every injectMembers call asks each one for a value
   * again, so two injected models may receive the same object or different ones depending on each
   * provider's scope.
   */
  private final Provider<PodcastsAnalytics> analyticsProvider;

  private final Provider<VariableUrlsProvider> variableUrlsProvider;

  private final Provider<PodcastStreamModel> streamModelProvider;

  private final Provider<IStreamMultiplexer> streamMultiplexerProvider;

  private final Provider<IEpisodePlayerModel> episodePositionsModelProvider;

  private final Provider<IStreamObservable> streamObservableProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<CrashlyticsLogger> crashlyticsLoggerProvider;

  private final Provider<PodcastUrlBuilder> podcastUrlBuilderProvider;

  public PodcastPlayerModel_MembersInjector(Provider<PodcastsAnalytics> analyticsProvider,
      Provider<VariableUrlsProvider> variableUrlsProvider,
      Provider<PodcastStreamModel> streamModelProvider,
      Provider<IStreamMultiplexer> streamMultiplexerProvider,
      Provider<IEpisodePlayerModel> episodePositionsModelProvider,
      Provider<IStreamObservable> streamObservableProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<CrashlyticsLogger> crashlyticsLoggerProvider,
      Provider<PodcastUrlBuilder> podcastUrlBuilderProvider) {
    this.analyticsProvider = analyticsProvider;
    this.variableUrlsProvider = variableUrlsProvider;
    this.streamModelProvider = streamModelProvider;
    this.streamMultiplexerProvider = streamMultiplexerProvider;
    this.episodePositionsModelProvider = episodePositionsModelProvider;
    this.streamObservableProvider = streamObservableProvider;
    this.schedulersProvider = schedulersProvider;
    this.crashlyticsLoggerProvider = crashlyticsLoggerProvider;
    this.podcastUrlBuilderProvider = podcastUrlBuilderProvider;
  }

  /**
   * Returns the result as the MembersInjector interface, so callers depend only on injectMembers
   * and not on this class.
   */
  public static MembersInjector<PodcastPlayerModel> create(
      Provider<PodcastsAnalytics> analyticsProvider,
      Provider<VariableUrlsProvider> variableUrlsProvider,
      Provider<PodcastStreamModel> streamModelProvider,
      Provider<IStreamMultiplexer> streamMultiplexerProvider,
      Provider<IEpisodePlayerModel> episodePositionsModelProvider,
      Provider<IStreamObservable> streamObservableProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<CrashlyticsLogger> crashlyticsLoggerProvider,
      Provider<PodcastUrlBuilder> podcastUrlBuilderProvider) {
    return new PodcastPlayerModel_MembersInjector(analyticsProvider, variableUrlsProvider, streamModelProvider, streamMultiplexerProvider, episodePositionsModelProvider, streamObservableProvider, schedulersProvider, crashlyticsLoggerProvider, podcastUrlBuilderProvider);
  }

  /**
   * Fields are assigned from analytics down to podcastUrlBuilder; if a provider throws midway, the
   * fields before it are already overwritten and the later ones keep their previous values.
   */
  @Override
  public void injectMembers(PodcastPlayerModel instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectVariableUrlsProvider(instance, variableUrlsProvider.get());
    injectStreamModel(instance, streamModelProvider.get());
    injectStreamMultiplexer(instance, streamMultiplexerProvider.get());
    injectEpisodePositionsModel(instance, episodePositionsModelProvider.get());
    injectStreamObservable(instance, streamObservableProvider.get());
    injectSchedulers(instance, schedulersProvider.get());
    injectCrashlyticsLogger(instance, crashlyticsLoggerProvider.get());
    injectPodcastUrlBuilder(instance, podcastUrlBuilderProvider.get());
  }

  /**
   * Each static setter overwrites its field unconditionally, so injecting the same model twice
   * replaces the earlier value.
   */
  public static void injectAnalytics(PodcastPlayerModel instance, PodcastsAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectVariableUrlsProvider(PodcastPlayerModel instance,
      VariableUrlsProvider variableUrlsProvider) {
    instance.variableUrlsProvider = variableUrlsProvider;
  }

  public static void injectStreamModel(PodcastPlayerModel instance, PodcastStreamModel streamModel) {
    instance.streamModel = streamModel;
  }

  public static void injectStreamMultiplexer(PodcastPlayerModel instance,
      IStreamMultiplexer streamMultiplexer) {
    instance.streamMultiplexer = streamMultiplexer;
  }

  public static void injectEpisodePositionsModel(PodcastPlayerModel instance,
      IEpisodePlayerModel episodePositionsModel) {
    instance.episodePositionsModel = episodePositionsModel;
  }

  public static void injectStreamObservable(PodcastPlayerModel instance,
      IStreamObservable streamObservable) {
    instance.streamObservable = streamObservable;
  }

  /**
   * The parameter here is named schedulers, while the matching factory field is
   * schedulersProvider; the value lands in instance.schedulers.
   */
  public static void injectSchedulers(PodcastPlayerModel instance, SchedulersProvider schedulers) {
    instance.schedulers = schedulers;
  }

  public static void injectCrashlyticsLogger(PodcastPlayerModel instance,
      CrashlyticsLogger crashlyticsLogger) {
    instance.crashlyticsLogger = crashlyticsLogger;
  }

  /**
   * This is the last setter called by both injectMembers and the factory, so once it returns,
   * every dependency field has been assigned.
   */
  public static void injectPodcastUrlBuilder(PodcastPlayerModel instance,
      PodcastUrlBuilder podcastUrlBuilder) {
    instance.podcastUrlBuilder = podcastUrlBuilder;
  }
}
