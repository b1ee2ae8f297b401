/*
 * Injects six dependencies into a LiveNotificationStrategy that already exists by assigning its
 * fields directly: a stream observable, tracklist observable, MyRadio parameter provider, live
 * episode observable, brand and localization model. Each dependency is held as a provider and
 * resolved only when injectMembers runs, so one injector can serve many instances. The static
 * setters let each field be set on its own from a value that is already resolved.
 */
package com.sylerio.guacamole.playback.notification.strategies;

import com.global.corecontracts.ITracklistObservable;
import com.global.corecontracts.stations.ILocalizationModel;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.playback.live.models.ILiveEpisodeObservable;
import com.global.guacamole.playback.service.IStreamObservable;
import com.global.myradio.injection.MyRadioParameterProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveNotificationStrategy_MembersInjector implements MembersInjector<LiveNotificationStrategy> {
  private final Provider<IStreamObservable> streamObservableProvider;

  private final Provider<ITracklistObservable> tracklistObservableProvider;

  /**
   * Holds a javax Provider of MyRadioParameterProvider. Despite the similar names, the strategy's
   * field receives the resolved MyRadioParameterProvider value, not this wrapper.
   */
  private final Provider<MyRadioParameterProvider> myRadioParameterProvider;

  private final Provider<ILiveEpisodeObservable> liveEpisodeObservableProvider;

  private final Provider<Brand> brandProvider;

  private final Provider<ILocalizationModel> localizationModelProvider;

  public LiveNotificationStrategy_MembersInjector(
      Provider<IStreamObservable> streamObservableProvider,
      Provider<ITracklistObservable> tracklistObservableProvider,
      Provider<MyRadioParameterProvider> myRadioParameterProvider,
      Provider<ILiveEpisodeObservable> liveEpisodeObservableProvider, Provider<Brand> brandProvider,
      Provider<ILocalizationModel> localizationModelProvider) {
    this.streamObservableProvider = streamObservableProvider;
    this.tracklistObservableProvider = tracklistObservableProvider;
    this.myRadioParameterProvider = myRadioParameterProvider;
    this.liveEpisodeObservableProvider = liveEpisodeObservableProvider;
    this.brandProvider = brandProvider;
    this.localizationModelProvider = localizationModelProvider;
  }

  /**
   * Returns the injector typed as the MembersInjector interface and stores the six providers in
   * the same order as the constructor parameters. No provider is read here.
   */
  public static MembersInjector<LiveNotificationStrategy> create(
      Provider<IStreamObservable> streamObservableProvider,
      Provider<ITracklistObservable> tracklistObservableProvider,
      Provider<MyRadioParameterProvider> myRadioParameterProvider,
      Provider<ILiveEpisodeObservable> liveEpisodeObservableProvider, Provider<Brand> brandProvider,
      Provider<ILocalizationModel> localizationModelProvider) {
    return new LiveNotificationStrategy_MembersInjector(streamObservableProvider, tracklistObservableProvider, myRadioParameterProvider, liveEpisodeObservableProvider, brandProvider, localizationModelProvider);
  }

  /**
   * Sets the fields in a fixed order, from the stream observable first to the localization model
   * last, and asks each provider once per call. If a provider throws, the earlier fields stay set
   * and the later ones are not touched.
   */
  @Override
  public void injectMembers(LiveNotificationStrategy instance) {
    injectStreamObservable(instance, streamObservableProvider.get());
    injectTracklistObservable(instance, tracklistObservableProvider.get());
    injectMyRadioParameterProvider(instance, myRadioParameterProvider.get());
    injectLiveEpisodeObservable(instance, liveEpisodeObservableProvider.get());
    injectBrand(instance, brandProvider.get());
    injectLocalizationModel(instance, localizationModelProvider.get());
  }

  /**
   * Each setter assigns a strategy field directly, so those fields must remain reachable from this
   * package. No null check is made, and a null argument is stored as it is.
   */
  public static void injectStreamObservable(LiveNotificationStrategy instance,
      IStreamObservable streamObservable) {
    instance.streamObservable = streamObservable;
  }

  public static void injectTracklistObservable(LiveNotificationStrategy instance,
      ITracklistObservable tracklistObservable) {
    instance.tracklistObservable = tracklistObservable;
  }

  public static void injectMyRadioParameterProvider(LiveNotificationStrategy instance,
      MyRadioParameterProvider myRadioParameterProvider) {
    instance.myRadioParameterProvider = myRadioParameterProvider;
  }

  public static void injectLiveEpisodeObservable(LiveNotificationStrategy instance,
      ILiveEpisodeObservable liveEpisodeObservable) {
    instance.liveEpisodeObservable = liveEpisodeObservable;
  }

  public static void injectBrand(LiveNotificationStrategy instance, Brand brand) {
    instance.brand = brand;
  }

  public static void injectLocalizationModel(LiveNotificationStrategy instance,
      ILocalizationModel localizationModel) {
    // This is the last of the six assignments. Once it returns, every injected field of the
    // strategy is set, as long as no provider threw earlier.
    instance.localizationModel = localizationModel;
  }
}
