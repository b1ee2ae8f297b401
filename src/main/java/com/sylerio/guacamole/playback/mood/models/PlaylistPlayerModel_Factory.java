/*
 * Builds fully wired PlaylistPlayerModel objects on request for Dagger. The factory holds one
 * Provider per dependency. On each get() it creates a bare model through the no-argument
 * constructor, pulls one value from every provider and writes it into the model through the static
 * setters of PlaylistPlayerModel_MembersInjector. Construction and injection are separate steps,
 * so the model's constructor sees none of these dependencies; they are only present once get() has
 * finished.
 */
package com.sylerio.guacamole.playback.mood.models;

import com.global.core.NielsenProvider;
import com.global.core.injection.SchedulersProvider;
import com.global.core.location.GetLastKnownLocationInteractor;
import com.global.core.player.models.VariableUrlsProvider;
import com.global.corecontracts.ads.InAudioStreamAdsCoordinator;
import com.global.corecontracts.error.rx.IRetryHandler;
import com.global.error.rx2.RetryHandler;
import com.global.guacamole.data.bff.playlists.PlaylistsApi;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.playlists.PlaylistsAnalytics;
import com.sylerio.guacamole.analytics.InstallationIdProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Implements Dagger's Factory, so callers treat it as a Provider of PlaylistPlayerModel, and each
 * get() call produces a new model object.
 */
public final class PlaylistPlayerModel_Factory implements Factory<PlaylistPlayerModel> {
  /**
   * The eleven providers are kept and only queried inside get(), so a provider is asked for its
   * value once per model built, not once per factory.
   */
  private final Provider<VariableUrlsProvider> variableUrlsProvider;

  private final Provider<IRetryHandler> retryHandlerProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<InstallationIdProvider> installationIdProvider;

  private final Provider<PlaylistsAnalytics> analyticsProvider;

  private final Provider<PlaylistsApi> playlistsApiProvider;

  private final Provider<RetryHandler> rx2RetryHandlerProvider;

  private final Provider<IStreamObservable> streamObservableProvider;

  private final Provider<InAudioStreamAdsCoordinator> inAudioStreamAdsCoordinatorProvider;

  private final Provider<NielsenProvider> nielsenProvider;

  private final Provider<GetLastKnownLocationInteractor> lastKnownLocationInteractorProvider;

  /**
   * Nothing is null-checked here. A null provider is accepted silently and only fails with a
   * NullPointerException when get() later calls it.
   */
  public PlaylistPlayerModel_Factory(
      Provider<VariableUrlsProvider> variableUrlsProvider,
      Provider<IRetryHandler> retryHandlerProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<InstallationIdProvider> installationIdProvider,
      Provider<PlaylistsAnalytics> analyticsProvider,
      Provider<PlaylistsApi> playlistsApiProvider,
      Provider<RetryHandler> rx2RetryHandlerProvider,
      Provider<IStreamObservable> streamObservableProvider,
      Provider<InAudioStreamAdsCoordinator> inAudioStreamAdsCoordinatorProvider,
      Provider<NielsenProvider> nielsenProvider,
      Provider<GetLastKnownLocationInteractor> lastKnownLocationInteractorProvider) {
    this.variableUrlsProvider = variableUrlsProvider;
    this.retryHandlerProvider = retryHandlerProvider;
    this.schedulersProvider = schedulersProvider;
    this.installationIdProvider = installationIdProvider;
    this.analyticsProvider = analyticsProvider;
    this.playlistsApiProvider = playlistsApiProvider;
    this.rx2RetryHandlerProvider = rx2RetryHandlerProvider;
    this.streamObservableProvider = streamObservableProvider;
    this.inAudioStreamAdsCoordinatorProvider = inAudioStreamAdsCoordinatorProvider;
    this.nielsenProvider = nielsenProvider;
    this.lastKnownLocationInteractorProvider = lastKnownLocationInteractorProvider;
  }

  @Override
  public PlaylistPlayerModel get() {
    // Starts from a model whose eleven dependency fields hold their default null values, because
    // newInstance runs only the no-argument constructor.
    PlaylistPlayerModel instance = newInstance();
    // The injections run in the same fixed order as
    // PlaylistPlayerModel_MembersInjector.injectMembers. If one provider throws partway through,
    // the half-filled instance is dropped, and no caller ever receives it.
    PlaylistPlayerModel_MembersInjector.injectVariableUrlsProvider(instance, variableUrlsProvider.get());
    PlaylistPlayerModel_MembersInjector.injectRetryHandler(instance, retryHandlerProvider.get());
    PlaylistPlayerModel_MembersInjector.injectSchedulersProvider(instance, schedulersProvider.get());
    PlaylistPlayerModel_MembersInjector.injectInstallationIdProvider(instance, installationIdProvider.get());
    PlaylistPlayerModel_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    PlaylistPlayerModel_MembersInjector.injectPlaylistsApi(instance, playlistsApiProvider.get());
    PlaylistPlayerModel_MembersInjector.injectRx2RetryHandler(instance, rx2RetryHandlerProvider.get());
    PlaylistPlayerModel_MembersInjector.injectStreamObservable(instance, streamObservableProvider.get());
    PlaylistPlayerModel_MembersInjector.injectInAudioStreamAdsCoordinator(instance, inAudioStreamAdsCoordinatorProvider.get());
    PlaylistPlayerModel_MembersInjector.injectNielsen(instance, nielsenProvider.get());
    PlaylistPlayerModel_MembersInjector.injectLastKnownLocationInteractor(instance, lastKnownLocationInteractorProvider.get());
    // Whether two models share the same dependency objects depends on the scoping of each
    // provider, not on this factory, which always calls get() afresh.
    return instance;
  }

  /**
   * Static entry point that does the same as the constructor. It takes the providers in the same
   * parameter order, which must match the field order used in get().
   */
  public static PlaylistPlayerModel_Factory create(
      Provider<VariableUrlsProvider> variableUrlsProvider,
      Provider<IRetryHandler> retryHandlerProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<InstallationIdProvider> installationIdProvider,
      Provider<PlaylistsAnalytics> analyticsProvider,
      Provider<PlaylistsApi> playlistsApiProvider,
      Provider<RetryHandler> rx2RetryHandlerProvider,
      Provider<IStreamObservable> streamObservableProvider,
      Provider<InAudioStreamAdsCoordinator> inAudioStreamAdsCoordinatorProvider,
      Provider<NielsenProvider> nielsenProvider,
      Provider<GetLastKnownLocationInteractor> lastKnownLocationInteractorProvider) {
    return new PlaylistPlayerModel_Factory(variableUrlsProvider, retryHandlerProvider, schedulersProvider, installationIdProvider, analyticsProvider, playlistsApiProvider, rx2RetryHandlerProvider, streamObservableProvider, inAudioStreamAdsCoordinatorProvider, nielsenProvider, lastKnownLocationInteractorProvider);
  }

  /**
   * Exposed separately so a caller can obtain a model without any injection; such a model keeps
   * null in every dependency field until the setters are applied.
   */
  public static PlaylistPlayerModel newInstance() {
    return new PlaylistPlayerModel();
  }
}
