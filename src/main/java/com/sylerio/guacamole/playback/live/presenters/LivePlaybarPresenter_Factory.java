/*
 * Builds LivePlaybarPresenter objects for Dagger. Each get() call creates a fresh presenter
 * through its no-argument constructor, then fills fifteen dependencies one by one through the
 * static inject methods of LivePlaybarPresenter_MembersInjector. The providers are captured once,
 * by the constructor or by create, and are queried again on every get(). Because the dependencies
 * arrive only after construction, the presenter's constructor cannot use them; they are all in
 * place only once get() returns.
 */
package com.sylerio.guacamole.playback.live.presenters;

import com.global.core.analytics.AnalyticsLogger;
import com.global.corecontracts.ITracklistObservable;
import com.global.corecontracts.configuration.IFeaturesConfigModel;
import com.global.corecontracts.error.rx.IRetryHandler;
import com.global.corecontracts.stations.ILocalizationModel;
import com.global.guacamole.MyRadioComplianceModel;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.streams.IStreamMultiplexer;
import com.global.myradio.MyRadioAnalytics;
import com.global.myradio.injection.MyRadioParameterProvider;
import com.sylerio.guacamole.live.models.LiveTrackInfoModel;
import com.sylerio.guacamole.playback.live.models.HeroTransitionModel;
import com.sylerio.guacamole.playback.live.models.IObitModeMessageModel;
import com.sylerio.guacamole.utils.ResourceProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds nothing but its providers. Two get() calls return two distinct presenters; whether those
 * presenters share dependency objects depends on how each provider is bound, not on this class.
 */
public final class LivePlaybarPresenter_Factory implements Factory<LivePlaybarPresenter> {
  private final Provider<IStreamObservable> streamObservableProvider;

  private final Provider<IStreamMultiplexer> streamMultiplexerProvider;

  private final Provider<ITracklistObservable> tracklistProvider;

  private final Provider<ILocalizationModel> localizationModelProvider;

  private final Provider<Brand> brandProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<LiveTrackInfoModel> trackInfoModelProvider;

  private final Provider<MyRadioParameterProvider> myRadioParameterProvider;

  private final Provider<IRetryHandler> retryHandlerProvider;

  private final Provider<HeroTransitionModel> heroTransitionModelProvider;

  private final Provider<MyRadioComplianceModel> myRadioComplianceModelProvider;

  private final Provider<IObitModeMessageModel> obitModeMessageModelProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<MyRadioAnalytics> myRadioAnalyticsProvider;

  private final Provider<IFeaturesConfigModel> featuresConfigModelProvider;

  public LivePlaybarPresenter_Factory(Provider<IStreamObservable> streamObservableProvider,
      Provider<IStreamMultiplexer> streamMultiplexerProvider,
      Provider<ITracklistObservable> tracklistProvider,
      Provider<ILocalizationModel> localizationModelProvider, Provider<Brand> brandProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<LiveTrackInfoModel> trackInfoModelProvider,
      Provider<MyRadioParameterProvider> myRadioParameterProvider,
      Provider<IRetryHandler> retryHandlerProvider,
      Provider<HeroTransitionModel> heroTransitionModelProvider,
      Provider<MyRadioComplianceModel> myRadioComplianceModelProvider,
      Provider<IObitModeMessageModel> obitModeMessageModelProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<MyRadioAnalytics> myRadioAnalyticsProvider,
      Provider<IFeaturesConfigModel> featuresConfigModelProvider) {
    // Only stores references, so building the factory triggers no provider. All fifteen parameters
    // have distinct Provider types, so a misordered argument fails to compile rather than wiring
    // the wrong dependency.
    this.streamObservableProvider = streamObservableProvider;
    this.streamMultiplexerProvider = streamMultiplexerProvider;
    this.tracklistProvider = tracklistProvider;
    this.localizationModelProvider = localizationModelProvider;
    this.brandProvider = brandProvider;
    this.resourceProvider = resourceProvider;
    this.trackInfoModelProvider = trackInfoModelProvider;
    this.myRadioParameterProvider = myRadioParameterProvider;
    this.retryHandlerProvider = retryHandlerProvider;
    this.heroTransitionModelProvider = heroTransitionModelProvider;
    this.myRadioComplianceModelProvider = myRadioComplianceModelProvider;
    this.obitModeMessageModelProvider = obitModeMessageModelProvider;
    this.analyticsLoggerProvider = analyticsLoggerProvider;
    this.myRadioAnalyticsProvider = myRadioAnalyticsProvider;
    this.featuresConfigModelProvider = featuresConfigModelProvider;
  }

  @Override
  public LivePlaybarPresenter get() {
    // Construction must come first because field injection needs an existing object. Each field
    // below stays at its Java default until its own inject call runs.
    LivePlaybarPresenter instance = newInstance();
    // Providers are read in declaration order, each exactly once per get(). Nothing here catches
    // exceptions: if one provider throws, the half-filled presenter is dropped and the exception
    // reaches the caller.
    LivePlaybarPresenter_MembersInjector.injectStreamObservable(instance, streamObservableProvider.get());
    LivePlaybarPresenter_MembersInjector.injectStreamMultiplexer(instance, streamMultiplexerProvider.get());
    LivePlaybarPresenter_MembersInjector.injectTracklistProvider(instance, tracklistProvider.get());
    LivePlaybarPresenter_MembersInjector.injectLocalizationModel(instance, localizationModelProvider.get());
    LivePlaybarPresenter_MembersInjector.injectBrand(instance, brandProvider.get());
    LivePlaybarPresenter_MembersInjector.injectResourceProvider(instance, resourceProvider.get());
    LivePlaybarPresenter_MembersInjector.injectTrackInfoModel(instance, trackInfoModelProvider.get());
    LivePlaybarPresenter_MembersInjector.injectMyRadioParameterProvider(instance, myRadioParameterProvider.get());
    LivePlaybarPresenter_MembersInjector.injectRetryHandler(instance, retryHandlerProvider.get());
    LivePlaybarPresenter_MembersInjector.injectHeroTransitionModel(instance, heroTransitionModelProvider.get());
    LivePlaybarPresenter_MembersInjector.injectMyRadioComplianceModel(instance, myRadioComplianceModelProvider.get());
    // The presenter receives this dependency only through the IObitModeMessageModel interface;
    // which implementation arrives is decided by the provider's binding.
    LivePlaybarPresenter_MembersInjector.injectObitModeMessageModel(instance, obitModeMessageModelProvider.get());
    LivePlaybarPresenter_MembersInjector.injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
    LivePlaybarPresenter_MembersInjector.injectMyRadioAnalytics(instance, myRadioAnalyticsProvider.get());
    LivePlaybarPresenter_MembersInjector.injectFeaturesConfigModel(instance, featuresConfigModelProvider.get());
    // Returned with all fifteen fields set; the factory keeps no reference to it, so each caller
    // owns the presenter it receives.
    return instance;
  }

  /**
   * Mirrors the constructor's parameter order and builds a new factory on every call; nothing is
   * cached between calls.
   */
  public static LivePlaybarPresenter_Factory create(
      Provider<IStreamObservable> streamObservableProvider,
      Provider<IStreamMultiplexer> streamMultiplexerProvider,
      Provider<ITracklistObservable> tracklistProvider,
      Provider<ILocalizationModel> localizationModelProvider, Provider<Brand> brandProvider,
      Provider<ResourceProvider> resourceProvider,
      Provider<LiveTrackInfoModel> trackInfoModelProvider,
      Provider<MyRadioParameterProvider> myRadioParameterProvider,
      Provider<IRetryHandler> retryHandlerProvider,
      Provider<HeroTransitionModel> heroTransitionModelProvider,
      Provider<MyRadioComplianceModel> myRadioComplianceModelProvider,
      Provider<IObitModeMessageModel> obitModeMessageModelProvider,
      Provider<AnalyticsLogger> analyticsLoggerProvider,
      Provider<MyRadioAnalytics> myRadioAnalyticsProvider,
      Provider<IFeaturesConfigModel> featuresConfigModelProvider) {
    return new LivePlaybarPresenter_Factory(streamObservableProvider, streamMultiplexerProvider, tracklistProvider, localizationModelProvider, brandProvider, resourceProvider, trackInfoModelProvider, myRadioParameterProvider, retryHandlerProvider, heroTransitionModelProvider, myRadioComplianceModelProvider, obitModeMessageModelProvider, analyticsLoggerProvider, myRadioAnalyticsProvider, featuresConfigModelProvider);
  }

  /**
   * Bare construction with no dependencies set. A presenter obtained here has its injected fields
   * at their Java defaults until the LivePlaybarPresenter_MembersInjector methods are applied, as
   * get() does.
   */
  public static LivePlaybarPresenter newInstance() {
    return new LivePlaybarPresenter();
  }
}
