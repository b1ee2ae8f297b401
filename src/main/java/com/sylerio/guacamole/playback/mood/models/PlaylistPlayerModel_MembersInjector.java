/*
 * Fills the dependency fields of an already constructed PlaylistPlayerModel. Instances built
 * elsewhere get the same eleven values that the factory gives to new ones. The object keeps one
 * Provider per field, and injectMembers asks each provider for a value in a fixed order and hands
 * it to a matching static setter. Those static setters write straight into the model's fields, and
 * PlaylistPlayerModel_Factory.get() reuses them, so both paths assign fields identically. The
 * setters only compile if the model's fields are reachable from this package, that is, not
 * private.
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

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Implements Dagger's MembersInjector, so it never constructs a model; the caller owns the
 * instance and passes it in.
 */
public final class PlaylistPlayerModel_MembersInjector implements MembersInjector<PlaylistPlayerModel> {
  /**
   * One provider per injected field, in the same order as the setters below, queried again on
   * every injectMembers call.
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
   * Providers are stored as given with no checks; a null one causes a NullPointerException only
   * when injectMembers reaches it.
   */
  public PlaylistPlayerModel_MembersInjector(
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

  /**
   * Returns the interface type rather than the concrete class, so callers depend only on
   * injectMembers.
   */
  public static MembersInjector<PlaylistPlayerModel> create(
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
    return new PlaylistPlayerModel_MembersInjector(variableUrlsProvider, retryHandlerProvider, schedulersProvider, installationIdProvider, analyticsProvider, playlistsApiProvider, rx2RetryHandlerProvider, streamObservableProvider, inAudioStreamAdsCoordinatorProvider, nielsenProvider, lastKnownLocationInteractorProvider);
  }

  /**
   * Each call overwrites all eleven fields, so injecting the same model twice replaces the earlier
   * values with fresh ones from the providers. If a provider throws, the fields before it are
   * already set and the later ones keep their old values.
   */
  @Override
  public void injectMembers(PlaylistPlayerModel instance) {
    injectVariableUrlsProvider(instance, variableUrlsProvider.get());
    injectRetryHandler(instance, retryHandlerProvider.get());
    injectSchedulersProvider(instance, schedulersProvider.get());
    injectInstallationIdProvider(instance, installationIdProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectPlaylistsApi(instance, playlistsApiProvider.get());
    injectRx2RetryHandler(instance, rx2RetryHandlerProvider.get());
    injectStreamObservable(instance, streamObservableProvider.get());
    injectInAudioStreamAdsCoordinator(instance, inAudioStreamAdsCoordinatorProvider.get());
    injectNielsen(instance, nielsenProvider.get());
    injectLastKnownLocationInteractor(instance, lastKnownLocationInteractorProvider.get());
  }

  /**
   * Each static setter does a plain field assignment with no checks, so a null argument simply
   * leaves that field null.
   */
  public static void injectVariableUrlsProvider(
      PlaylistPlayerModel instance, VariableUrlsProvider variableUrlsProvider) {
    instance.variableUrlsProvider = variableUrlsProvider;
  }

  /**
   * The IRetryHandler from the rx contracts package goes into retryHandler. The separate
   * RetryHandler from the rx2 package goes into rx2RetryHandler, so the model holds two distinct
   * handler objects.
   */
  public static void injectRetryHandler(PlaylistPlayerModel instance, IRetryHandler retryHandler) {
    instance.retryHandler = retryHandler;
  }

  public static void injectSchedulersProvider(
      PlaylistPlayerModel instance, SchedulersProvider schedulersProvider) {
    instance.schedulersProvider = schedulersProvider;
  }

  public static void injectInstallationIdProvider(
      PlaylistPlayerModel instance, InstallationIdProvider installationIdProvider) {
    instance.installationIdProvider = installationIdProvider;
  }

  /**
   * Stores the PlaylistsAnalytics value under the field name analytics, which differs from its
   * type name.
   */
  public static void injectAnalytics(PlaylistPlayerModel instance, PlaylistsAnalytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectPlaylistsApi(PlaylistPlayerModel instance, PlaylistsApi playlistsApi) {
    instance.playlistsApi = playlistsApi;
  }

  /**
   * Only fills rx2RetryHandler and leaves retryHandler untouched; the two fields are set
   * independently.
   */
  public static void injectRx2RetryHandler(
      PlaylistPlayerModel instance, RetryHandler rx2RetryHandler) {
    instance.rx2RetryHandler = rx2RetryHandler;
  }

  public static void injectStreamObservable(
      PlaylistPlayerModel instance, IStreamObservable streamObservable) {
    instance.streamObservable = streamObservable;
  }

  public static void injectInAudioStreamAdsCoordinator(
      PlaylistPlayerModel instance, InAudioStreamAdsCoordinator inAudioStreamAdsCoordinator) {
    instance.inAudioStreamAdsCoordinator = inAudioStreamAdsCoordinator;
  }

  /**
   * The setter and its field are named nielsen, while the value is a NielsenProvider, so searching
   * by type name alone will not find this field.
   */
  public static void injectNielsen(PlaylistPlayerModel instance, NielsenProvider nielsen) {
    instance.nielsen = nielsen;
  }

  /**
   * Last step in both injection orders, so a model never has lastKnownLocationInteractor set while
   * an earlier field is still missing, unless a setter is called directly.
   */
  public static void injectLastKnownLocationInteractor(
      PlaylistPlayerModel instance,
      GetLastKnownLocationInteractor lastKnownLocationInteractor) {
    instance.lastKnownLocationInteractor = lastKnownLocationInteractor;
  }
}
