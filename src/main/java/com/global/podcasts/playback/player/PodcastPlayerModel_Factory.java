/*
 * Supplies PodcastPlayerModel objects to Dagger in two steps: it calls the no-argument
 * constructor, then fills each dependency field through the static setters in
 * PodcastPlayerModel_MembersInjector. Each get() call pulls one value from every one of the nine
 * providers, so whether two models share a collaborator depends on how that provider is scoped.
 * create() builds the factory from providers, while newInstance() returns a bare model with no
 * dependencies set.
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

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PodcastPlayerModel_Factory implements Factory<PodcastPlayerModel> {
  /**
   * Providers are stored here but not resolved; their values are fetched only inside get(), so
   * building the factory does not force any dependency to be created.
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

  public PodcastPlayerModel_Factory(Provider<PodcastsAnalytics> analyticsProvider,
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
   * The constructor runs before any field is assigned, so PodcastPlayerModel's constructor cannot
   * use an injected field, because at that point all nine are still null.
   */
  @Override
  public PodcastPlayerModel get() {
    // The result has no dependencies yet; the calls below assign them in the same order that
    // PodcastPlayerModel_MembersInjector.injectMembers uses.
    PodcastPlayerModel instance = newInstance();
    // If any provider throws partway through, the fields set before it keep their values, the rest
    // stay null, and no model is returned.
    PodcastPlayerModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    PodcastPlayerModel_MembersInjector.injectVariableUrlsProvider(instance, variableUrlsProvider.get());
    PodcastPlayerModel_MembersInjector.injectStreamModel(instance, streamModelProvider.get());
    PodcastPlayerModel_MembersInjector.injectStreamMultiplexer(instance, streamMultiplexerProvider.get());
    PodcastPlayerModel_MembersInjector.injectEpisodePositionsModel(instance, episodePositionsModelProvider.get());
    PodcastPlayerModel_MembersInjector.injectStreamObservable(instance, streamObservableProvider.get());
    PodcastPlayerModel_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
    PodcastPlayerModel_MembersInjector.injectCrashlyticsLogger(instance, crashlyticsLoggerProvider.get());
    PodcastPlayerModel_MembersInjector.injectPodcastUrlBuilder(instance, podcastUrlBuilderProvider.get());
    // The returned model is fully populated only when all nine setter calls above have completed.
    return instance;
  }

  /**
   * This is a static counterpart to the constructor, taking the same nine providers in the same
   * order.
   */
  public static PodcastPlayerModel_Factory create(
      Provider<PodcastsAnalytics> analyticsProvider,
      Provider<VariableUrlsProvider> variableUrlsProvider,
      Provider<PodcastStreamModel> streamModelProvider,
      Provider<IStreamMultiplexer> streamMultiplexerProvider,
      Provider<IEpisodePlayerModel> episodePositionsModelProvider,
      Provider<IStreamObservable> streamObservableProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<CrashlyticsLogger> crashlyticsLoggerProvider,
      Provider<PodcastUrlBuilder> podcastUrlBuilderProvider) {
    return new PodcastPlayerModel_Factory(analyticsProvider, variableUrlsProvider, streamModelProvider, streamMultiplexerProvider, episodePositionsModelProvider, streamObservableProvider, schedulersProvider, crashlyticsLoggerProvider, podcastUrlBuilderProvider);
  }

  /**
   * Returns a model with none of its dependency fields set; a caller using this directly must
   * inject them itself, for example through PodcastPlayerModel_MembersInjector.injectMembers.
   */
  public static PodcastPlayerModel newInstance() {
    return new PodcastPlayerModel();
  }
}
