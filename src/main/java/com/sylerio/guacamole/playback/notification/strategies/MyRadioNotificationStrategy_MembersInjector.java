/*
 * Injects five dependencies into a MyRadioNotificationStrategy that already exists by assigning
 * its fields: stream observable, tracklist observable, live episode observable, brand and
 * localization model. It mirrors the live strategy's injector without the MyRadio parameter
 * provider. Providers are resolved only inside injectMembers, once per call, so the injector can
 * be reused across instances.
 */
package com.sylerio.guacamole.playback.notification.strategies;

import com.global.corecontracts.ITracklistObservable;
import com.global.corecontracts.stations.ILocalizationModel;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.playback.live.models.ILiveEpisodeObservable;
import com.global.guacamole.playback.service.IStreamObservable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyRadioNotificationStrategy_MembersInjector implements MembersInjector<MyRadioNotificationStrategy> {
  private final Provider<IStreamObservable> streamObservableProvider;

  private final Provider<ITracklistObservable> tracklistObservableProvider;

  private final Provider<ILiveEpisodeObservable> liveEpisodeObservableProvider;

  private final Provider<Brand> brandProvider;

  private final Provider<ILocalizationModel> localizationModelProvider;

  public MyRadioNotificationStrategy_MembersInjector(
      Provider<IStreamObservable> streamObservableProvider,
      Provider<ITracklistObservable> tracklistObservableProvider,
      Provider<ILiveEpisodeObservable> liveEpisodeObservableProvider, Provider<Brand> brandProvider,
      Provider<ILocalizationModel> localizationModelProvider) {
    this.streamObservableProvider = streamObservableProvider;
    this.tracklistObservableProvider = tracklistObservableProvider;
    this.liveEpisodeObservableProvider = liveEpisodeObservableProvider;
    this.brandProvider = brandProvider;
    this.localizationModelProvider = localizationModelProvider;
  }

  /**
   * Returns the injector as the MembersInjector interface. No provider is read until injectMembers
   * is called.
   */
  public static MembersInjector<MyRadioNotificationStrategy> create(
      Provider<IStreamObservable> streamObservableProvider,
      Provider<ITracklistObservable> tracklistObservableProvider,
      Provider<ILiveEpisodeObservable> liveEpisodeObservableProvider, Provider<Brand> brandProvider,
      Provider<ILocalizationModel> localizationModelProvider) {
    return new MyRadioNotificationStrategy_MembersInjector(streamObservableProvider, tracklistObservableProvider, liveEpisodeObservableProvider, brandProvider, localizationModelProvider);
  }

  /**
   * Fills the fields in order, from the stream observable to the localization model. If a provider
   * throws partway through, the strategy keeps only the fields set before it.
   */
  @Override
  public void injectMembers(MyRadioNotificationStrategy instance) {
    injectStreamObservable(instance, streamObservableProvider.get());
    injectTracklistObservable(instance, tracklistObservableProvider.get());
    injectLiveEpisodeObservable(instance, liveEpisodeObservableProvider.get());
    injectBrand(instance, brandProvider.get());
    injectLocalizationModel(instance, localizationModelProvider.get());
  }

  /**
   * The static setters write straight into the strategy's fields, so those fields must not be
   * private. A null argument is stored as it is.
   */
  public static void injectStreamObservable(MyRadioNotificationStrategy instance,
      IStreamObservable streamObservable) {
    instance.streamObservable = streamObservable;
  }

  public static void injectTracklistObservable(MyRadioNotificationStrategy instance,
      ITracklistObservable tracklistObservable) {
    instance.tracklistObservable = tracklistObservable;
  }

  public static void injectLiveEpisodeObservable(MyRadioNotificationStrategy instance,
      ILiveEpisodeObservable liveEpisodeObservable) {
    instance.liveEpisodeObservable = liveEpisodeObservable;
  }

  /**
   * Brand arrives as a single resolved value, not a provider, so the strategy keeps the instance
   * that existed at injection time.
   */
  public static void injectBrand(MyRadioNotificationStrategy instance, Brand brand) {
    instance.brand = brand;
  }

  public static void injectLocalizationModel(MyRadioNotificationStrategy instance,
      ILocalizationModel localizationModel) {
    // After this last assignment the strategy has all five of its injected fields, provided
    // injection ran to the end.
    instance.localizationModel = localizationModel;
  }
}
