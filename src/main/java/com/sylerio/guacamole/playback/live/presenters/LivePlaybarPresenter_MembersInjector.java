/*
 * Sets the dependency fields of a LivePlaybarPresenter through Dagger's MembersInjector contract.
 * A caller builds the injector with create or the constructor, passing fifteen javax.inject
 * Providers in a fixed order, and the injector keeps them without resolving anything. Only when
 * injectMembers runs does it call get on each provider once and pass the value to a matching
 * static inject method, which writes it straight into a presenter field. Those static methods can
 * also be called alone to set a single field, so the presenter's fields must be reachable from
 * this package.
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

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only providers and no presenter state, so one injector can fill any number of presenter
 * instances, each receiving whatever its providers return at that moment.
 */
public final class LivePlaybarPresenter_MembersInjector implements MembersInjector<LivePlaybarPresenter> {
  /**
   * Every field holds the Provider rather than the dependency, deferring lookup to injectMembers;
   * whether repeated calls share one instance depends on how each binding is scoped, not on this
   * class.
   */
  private final Provider<IStreamObservable> streamObservableProvider;

  private final Provider<IStreamMultiplexer> streamMultiplexerProvider;

  /**
   * The name says provider, but the presenter field it fills, also called tracklistProvider,
   * receives the ITracklistObservable itself rather than a Provider.
   */
  private final Provider<ITracklistObservable> tracklistProvider;

  private final Provider<ILocalizationModel> localizationModelProvider;

  private final Provider<Brand> brandProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<LiveTrackInfoModel> trackInfoModelProvider;

  /**
   * This is a Provider wrapping a MyRadioParameterProvider, so get returns the parameter provider
   * object, and that object is what gets stored on the presenter.
   */
  private final Provider<MyRadioParameterProvider> myRadioParameterProvider;

  private final Provider<IRetryHandler> retryHandlerProvider;

  private final Provider<HeroTransitionModel> heroTransitionModelProvider;

  private final Provider<MyRadioComplianceModel> myRadioComplianceModelProvider;

  private final Provider<IObitModeMessageModel> obitModeMessageModelProvider;

  private final Provider<AnalyticsLogger> analyticsLoggerProvider;

  private final Provider<MyRadioAnalytics> myRadioAnalyticsProvider;

  private final Provider<IFeaturesConfigModel> featuresConfigModelProvider;

  /**
   * Parameters arrive in the same order as the fields and are stored as given; nothing is checked
   * for null here, so a null provider fails only later, when injectMembers calls get on it.
   */
  public LivePlaybarPresenter_MembersInjector(
      Provider<IStreamObservable> streamObservableProvider,
      Provider<IStreamMultiplexer> streamMultiplexerProvider,
      Provider<ITracklistObservable> tracklistProvider,
      Provider<ILocalizationModel> localizationModelProvider,
      Provider<Brand> brandProvider,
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

  /**
   * Static factory typed as the interface; it takes the same fifteen providers in the same order
   * as the constructor and does no other work.
   */
  public static MembersInjector<LivePlaybarPresenter> create(
      Provider<IStreamObservable> streamObservableProvider,
      Provider<IStreamMultiplexer> streamMultiplexerProvider,
      Provider<ITracklistObservable> tracklistProvider,
      Provider<ILocalizationModel> localizationModelProvider,
      Provider<Brand> brandProvider,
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
    return new LivePlaybarPresenter_MembersInjector(streamObservableProvider, streamMultiplexerProvider, tracklistProvider, localizationModelProvider, brandProvider, resourceProvider, trackInfoModelProvider, myRadioParameterProvider, retryHandlerProvider, heroTransitionModelProvider, myRadioComplianceModelProvider, obitModeMessageModelProvider, analyticsLoggerProvider, myRadioAnalyticsProvider, featuresConfigModelProvider);
  }

  /**
   * Fields are filled one at a time in declaration order, each right after its own get call. If a
   * get throws, the fields before it are already set and those after it keep their previous
   * values, so a failed injection can leave the presenter partly filled.
   */
  @Override
  public void injectMembers(LivePlaybarPresenter instance) {
    injectStreamObservable(instance, streamObservableProvider.get());
    injectStreamMultiplexer(instance, streamMultiplexerProvider.get());
    injectTracklistProvider(instance, tracklistProvider.get());
    injectLocalizationModel(instance, localizationModelProvider.get());
    injectBrand(instance, brandProvider.get());
    injectResourceProvider(instance, resourceProvider.get());
    injectTrackInfoModel(instance, trackInfoModelProvider.get());
    injectMyRadioParameterProvider(instance, myRadioParameterProvider.get());
    injectRetryHandler(instance, retryHandlerProvider.get());
    injectHeroTransitionModel(instance, heroTransitionModelProvider.get());
    injectMyRadioComplianceModel(instance, myRadioComplianceModelProvider.get());
    injectObitModeMessageModel(instance, obitModeMessageModelProvider.get());
    injectAnalyticsLogger(instance, analyticsLoggerProvider.get());
    injectMyRadioAnalytics(instance, myRadioAnalyticsProvider.get());
    injectFeaturesConfigModel(instance, featuresConfigModelProvider.get());
  }

  /**
   * Plain assignment with no checks: a second call overwrites the earlier value, and a null
   * argument is stored as null. The other static inject methods below follow the same pattern for
   * their own field.
   */
  public static void injectStreamObservable(LivePlaybarPresenter instance,
      IStreamObservable streamObservable) {
    instance.streamObservable = streamObservable;
  }

  public static void injectStreamMultiplexer(LivePlaybarPresenter instance,
      IStreamMultiplexer streamMultiplexer) {
    instance.streamMultiplexer = streamMultiplexer;
  }

  public static void injectTracklistProvider(LivePlaybarPresenter instance,
      ITracklistObservable tracklistProvider) {
    instance.tracklistProvider = tracklistProvider;
  }

  public static void injectLocalizationModel(LivePlaybarPresenter instance,
      ILocalizationModel localizationModel) {
    instance.localizationModel = localizationModel;
  }

  /**
   * Brand is passed as a concrete class rather than an interface, yet it is handled the same way,
   * with the value from brandProvider assigned directly.
   */
  public static void injectBrand(LivePlaybarPresenter instance, Brand brand) {
    instance.brand = brand;
  }

  public static void injectResourceProvider(LivePlaybarPresenter instance,
      ResourceProvider resourceProvider) {
    instance.resourceProvider = resourceProvider;
  }

  public static void injectTrackInfoModel(LivePlaybarPresenter instance,
      LiveTrackInfoModel trackInfoModel) {
    instance.trackInfoModel = trackInfoModel;
  }

  public static void injectMyRadioParameterProvider(LivePlaybarPresenter instance,
      MyRadioParameterProvider myRadioParameterProvider) {
    instance.myRadioParameterProvider = myRadioParameterProvider;
  }

  public static void injectRetryHandler(LivePlaybarPresenter instance,
      IRetryHandler retryHandler) {
    instance.retryHandler = retryHandler;
  }

  public static void injectHeroTransitionModel(LivePlaybarPresenter instance,
      HeroTransitionModel heroTransitionModel) {
    instance.heroTransitionModel = heroTransitionModel;
  }

  public static void injectMyRadioComplianceModel(LivePlaybarPresenter instance,
      MyRadioComplianceModel myRadioComplianceModel) {
    instance.myRadioComplianceModel = myRadioComplianceModel;
  }

  public static void injectObitModeMessageModel(LivePlaybarPresenter instance,
      IObitModeMessageModel obitModeMessageModel) {
    instance.obitModeMessageModel = obitModeMessageModel;
  }

  public static void injectAnalyticsLogger(LivePlaybarPresenter instance,
      AnalyticsLogger analyticsLogger) {
    instance.analyticsLogger = analyticsLogger;
  }

  public static void injectMyRadioAnalytics(LivePlaybarPresenter instance,
      MyRadioAnalytics myRadioAnalytics) {
    instance.myRadioAnalytics = myRadioAnalytics;
  }

  public static void injectFeaturesConfigModel(LivePlaybarPresenter instance,
      IFeaturesConfigModel featuresConfigModel) {
    // Last in the injectMembers sequence, so when injection runs through injectMembers this field
    // is set only if every earlier provider's get returned without throwing.
    instance.featuresConfigModel = featuresConfigModel;
  }
}
