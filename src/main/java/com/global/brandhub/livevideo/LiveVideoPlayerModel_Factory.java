/*
 * Builds a LiveVideoPlayerModel from nine dependencies, each held as a javax.inject.Provider.
 * get() pulls one instance from every provider, in constructor order, and passes them to
 * newInstance, which calls the LiveVideoPlayerModel constructor directly. create() and the public
 * constructor only store the providers, so no dependency is resolved until get() runs. newInstance
 * takes the objects themselves for callers that already hold them and need no providers.
 */
package com.global.brandhub.livevideo;

import com.global.brandhub.BrandHubAnalytics;
import com.global.brandhub.api.BrandHubSocketController;
import com.global.brandhub.lifecycle.SocketLifecycleRepository;
import com.global.core.analytics.crashlytics.CrashlyticsLogger;
import com.global.core.injection.SchedulersProvider;
import com.global.core.player.models.VariableUrlsProvider;
import com.global.corecontracts.stations.ILocalizationModel;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.streams.IStreamMultiplexer;

import dagger.internal.Factory;

public final class LiveVideoPlayerModel_Factory implements Factory<LiveVideoPlayerModel> {
  /**
   * Providers are stored instead of resolved values, so whether a dependency is fresh or shared on
   * each build is decided by whatever supplied the provider, not by this factory.
   */
  private final javax.inject.Provider<VariableUrlsProvider> variableUrlsProvider;

  private final javax.inject.Provider<IStreamMultiplexer> streamMultiplexerProvider;

  private final javax.inject.Provider<IStreamObservable> streamObservableProvider;

  private final javax.inject.Provider<SchedulersProvider> schedulersProvider;

  private final javax.inject.Provider<CrashlyticsLogger> crashlyticsLoggerProvider;

  private final javax.inject.Provider<BrandHubAnalytics> analyticsProvider;

  private final javax.inject.Provider<BrandHubSocketController> socketControllerProvider;

  private final javax.inject.Provider<ILocalizationModel> localizationModelProvider;

  private final javax.inject.Provider<SocketLifecycleRepository> lifecycleRepositoryProvider;

  /**
   * Only assigns fields, so building the factory never calls a provider and cannot trigger
   * creation of the socket controller, analytics or any other dependency.
   */
  public LiveVideoPlayerModel_Factory(
      javax.inject.Provider<VariableUrlsProvider> variableUrlsProvider,
      javax.inject.Provider<IStreamMultiplexer> streamMultiplexerProvider,
      javax.inject.Provider<IStreamObservable> streamObservableProvider,
      javax.inject.Provider<SchedulersProvider> schedulersProvider,
      javax.inject.Provider<CrashlyticsLogger> crashlyticsLoggerProvider,
      javax.inject.Provider<BrandHubAnalytics> analyticsProvider,
      javax.inject.Provider<BrandHubSocketController> socketControllerProvider,
      javax.inject.Provider<ILocalizationModel> localizationModelProvider,
      javax.inject.Provider<SocketLifecycleRepository> lifecycleRepositoryProvider) {
    this.variableUrlsProvider = variableUrlsProvider;
    this.streamMultiplexerProvider = streamMultiplexerProvider;
    this.streamObservableProvider = streamObservableProvider;
    this.schedulersProvider = schedulersProvider;
    this.crashlyticsLoggerProvider = crashlyticsLoggerProvider;
    this.analyticsProvider = analyticsProvider;
    this.socketControllerProvider = socketControllerProvider;
    this.localizationModelProvider = localizationModelProvider;
    this.lifecycleRepositoryProvider = lifecycleRepositoryProvider;
  }

  /**
   * Each call resolves all nine providers again and builds a new LiveVideoPlayerModel. The
   * providers run left to right, so if one throws, the constructor never runs, although the
   * earlier providers may already have created their objects.
   */
  @Override
  public LiveVideoPlayerModel get() {
    return newInstance(variableUrlsProvider.get(), streamMultiplexerProvider.get(), streamObservableProvider.get(), schedulersProvider.get(), crashlyticsLoggerProvider.get(), analyticsProvider.get(), socketControllerProvider.get(), localizationModelProvider.get(), lifecycleRepositoryProvider.get());
  }

  /**
   * Static entry point for wiring this factory into a component, and the same as calling the
   * constructor.
   */
  public static LiveVideoPlayerModel_Factory create(
      javax.inject.Provider<VariableUrlsProvider> variableUrlsProvider,
      javax.inject.Provider<IStreamMultiplexer> streamMultiplexerProvider,
      javax.inject.Provider<IStreamObservable> streamObservableProvider,
      javax.inject.Provider<SchedulersProvider> schedulersProvider,
      javax.inject.Provider<CrashlyticsLogger> crashlyticsLoggerProvider,
      javax.inject.Provider<BrandHubAnalytics> analyticsProvider,
      javax.inject.Provider<BrandHubSocketController> socketControllerProvider,
      javax.inject.Provider<ILocalizationModel> localizationModelProvider,
      javax.inject.Provider<SocketLifecycleRepository> lifecycleRepositoryProvider) {
    return new LiveVideoPlayerModel_Factory(variableUrlsProvider, streamMultiplexerProvider, streamObservableProvider, schedulersProvider, crashlyticsLoggerProvider, analyticsProvider, socketControllerProvider, localizationModelProvider, lifecycleRepositoryProvider);
  }

  /**
   * Does no null checks of its own and keeps the constructor's parameter order, so reordering
   * LiveVideoPlayerModel's constructor parameters needs the same change here and in the argument
   * list built by get().
   */
  public static LiveVideoPlayerModel newInstance(VariableUrlsProvider variableUrlsProvider,
      IStreamMultiplexer streamMultiplexer, IStreamObservable streamObservable,
      SchedulersProvider schedulers, CrashlyticsLogger crashlyticsLogger,
      BrandHubAnalytics analytics, BrandHubSocketController socketController,
      ILocalizationModel localizationModel, SocketLifecycleRepository lifecycleRepository) {
    return new LiveVideoPlayerModel(variableUrlsProvider, streamMultiplexer, streamObservable, schedulers, crashlyticsLogger, analytics, socketController, localizationModel, lifecycleRepository);
  }
}
