/*
 * Builds MyRadioPlaybarPresenter for the injector from eight providers, one for each constructor
 * parameter. The providers are given to create or the constructor and held as they are. Each get()
 * call pulls one value from every provider and passes them, in constructor order, to newInstance,
 * so each call builds a new presenter. newInstance sits in the presenter's package because the
 * @Inject constructor has no access modifier.
 */
package com.global.myradio.presenters;

import com.global.corecontracts.ITracklistObservable;
import com.global.corecontracts.error.rx2.IRetryHandler;
import com.global.corecontracts.stations.ILocalizationModel;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.guacamole.playback.streams.IStreamMultiplexer;
import com.global.myradio.MyRadioAnalytics;
import com.global.myradio.models.MyRadioLiveEpisodeInfoModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MyRadioPlaybarPresenter_Factory implements Factory<MyRadioPlaybarPresenter> {
  /**
   * Providers are held rather than values, so each dependency is resolved again on every get()
   * call.
   */
  private final Provider<Brand> brandProvider;

  private final Provider<ITracklistObservable> tracklistObservableProvider;

  private final Provider<IStreamMultiplexer> streamMultiplexerProvider;

  private final Provider<IStreamObservable> streamObservableProvider;

  private final Provider<ILocalizationModel> localizationModelProvider;

  private final Provider<IRetryHandler> retryHandlerProvider;

  private final Provider<MyRadioLiveEpisodeInfoModel> myRadioLiveEpisodeInfoModelProvider;

  /**
   * Supplies the analytics that the presenter uses to report skip presses.
   */
  private final Provider<MyRadioAnalytics> mMyRadioAnalyticsProvider;

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public MyRadioPlaybarPresenter_Factory(Provider<Brand> brandProvider,
      Provider<ITracklistObservable> tracklistObservableProvider,
      Provider<IStreamMultiplexer> streamMultiplexerProvider,
      Provider<IStreamObservable> streamObservableProvider,
      Provider<ILocalizationModel> localizationModelProvider,
      Provider<IRetryHandler> retryHandlerProvider,
      Provider<MyRadioLiveEpisodeInfoModel> myRadioLiveEpisodeInfoModelProvider,
      Provider<MyRadioAnalytics> mMyRadioAnalyticsProvider) {
    this.brandProvider = brandProvider;
    this.tracklistObservableProvider = tracklistObservableProvider;
    this.streamMultiplexerProvider = streamMultiplexerProvider;
    this.streamObservableProvider = streamObservableProvider;
    this.localizationModelProvider = localizationModelProvider;
    this.retryHandlerProvider = retryHandlerProvider;
    this.myRadioLiveEpisodeInfoModelProvider = myRadioLiveEpisodeInfoModelProvider;
    this.mMyRadioAnalyticsProvider = mMyRadioAnalyticsProvider;
  }

  @Override
  public MyRadioPlaybarPresenter get() {
    // The argument order must match newInstance and the presenter constructor exactly, because
    // several parameters could be reordered without a type error only if their types matched; here
    // every type differs.
    return newInstance(brandProvider.get(), tracklistObservableProvider.get(), streamMultiplexerProvider.get(), streamObservableProvider.get(), localizationModelProvider.get(), retryHandlerProvider.get(), myRadioLiveEpisodeInfoModelProvider.get(), mMyRadioAnalyticsProvider.get());
  }

  /**
   * Static entry point that wraps the eight providers in a new factory.
   */
  public static MyRadioPlaybarPresenter_Factory create(Provider<Brand> brandProvider,
      Provider<ITracklistObservable> tracklistObservableProvider,
      Provider<IStreamMultiplexer> streamMultiplexerProvider,
      Provider<IStreamObservable> streamObservableProvider,
      Provider<ILocalizationModel> localizationModelProvider,
      Provider<IRetryHandler> retryHandlerProvider,
      Provider<MyRadioLiveEpisodeInfoModel> myRadioLiveEpisodeInfoModelProvider,
      Provider<MyRadioAnalytics> mMyRadioAnalyticsProvider) {
    return new MyRadioPlaybarPresenter_Factory(brandProvider, tracklistObservableProvider, streamMultiplexerProvider, streamObservableProvider, localizationModelProvider, retryHandlerProvider, myRadioLiveEpisodeInfoModelProvider, mMyRadioAnalyticsProvider);
  }

  /**
   * Direct construction path for callers that already hold the dependencies; it works only because
   * this class shares the presenter's package.
   */
  public static MyRadioPlaybarPresenter newInstance(Brand brand,
      ITracklistObservable tracklistObservable, IStreamMultiplexer streamMultiplexer,
      IStreamObservable streamObservable, ILocalizationModel localizationModel,
      IRetryHandler retryHandler, MyRadioLiveEpisodeInfoModel myRadioLiveEpisodeInfoModel,
      MyRadioAnalytics mMyRadioAnalytics) {
    return new MyRadioPlaybarPresenter(brand, tracklistObservable, streamMultiplexer, streamObservable, localizationModel, retryHandler, myRadioLiveEpisodeInfoModel, mMyRadioAnalytics);
  }
}
