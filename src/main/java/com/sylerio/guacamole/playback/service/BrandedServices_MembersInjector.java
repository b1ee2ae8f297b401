/*
 * Dagger's MembersInjector for BrandedServices. It holds one Provider per injectable field.
 * injectMembers pulls one value from each Provider and writes it straight into the matching
 * package-private field. create builds the same injector the constructor does. The static inject
 * methods set a single field, so that field can be assigned without the other three Providers.
 */
package com.sylerio.guacamole.playback.service;

import com.global.corecontracts.playback.ILiveStreamUrlModel;
import com.global.corecontracts.playback.ILiveTracklistModel;
import com.global.corecontracts.stations.ILocalizationModel;
import com.global.guacamole.playback.live.models.ILiveEpisodeObservable;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BrandedServices_MembersInjector implements MembersInjector<BrandedServices> {
  /**
   * Whether each get() on these Providers gives a new or a shared object depends on the scope of
   * its binding in the graph.
   */
  private final Provider<ILiveEpisodeObservable> mLiveEpisodeObservableProvider;

  private final Provider<ILocalizationModel> mLocalizationModelProvider;

  private final Provider<ILiveTracklistModel> mLiveTracklistModelProvider;

  private final Provider<ILiveStreamUrlModel> mLiveStreamUrlModelProvider;

  public BrandedServices_MembersInjector(
      Provider<ILiveEpisodeObservable> mLiveEpisodeObservableProvider,
      Provider<ILocalizationModel> mLocalizationModelProvider,
      Provider<ILiveTracklistModel> mLiveTracklistModelProvider,
      Provider<ILiveStreamUrlModel> mLiveStreamUrlModelProvider) {
    this.mLiveEpisodeObservableProvider = mLiveEpisodeObservableProvider;
    this.mLocalizationModelProvider = mLocalizationModelProvider;
    this.mLiveTracklistModelProvider = mLiveTracklistModelProvider;
    this.mLiveStreamUrlModelProvider = mLiveStreamUrlModelProvider;
  }

  /**
   * Equivalent to calling the constructor with the same four Providers.
   */
  public static MembersInjector<BrandedServices> create(
      Provider<ILiveEpisodeObservable> mLiveEpisodeObservableProvider,
      Provider<ILocalizationModel> mLocalizationModelProvider,
      Provider<ILiveTracklistModel> mLiveTracklistModelProvider,
      Provider<ILiveStreamUrlModel> mLiveStreamUrlModelProvider) {
    return new BrandedServices_MembersInjector(mLiveEpisodeObservableProvider, mLocalizationModelProvider, mLiveTracklistModelProvider, mLiveStreamUrlModelProvider);
  }

  /**
   * Each Provider is asked once per call, in field order: episode, localization, tracklist, stream
   * URL. Injecting the same instance twice overwrites all four fields with fresh get() results. A
   * null from a Provider is stored as is.
   */
  @Override
  public void injectMembers(BrandedServices instance) {
    injectMLiveEpisodeObservable(instance, mLiveEpisodeObservableProvider.get());
    injectMLocalizationModel(instance, mLocalizationModelProvider.get());
    injectMLiveTracklistModel(instance, mLiveTracklistModelProvider.get());
    injectMLiveStreamUrlModel(instance, mLiveStreamUrlModelProvider.get());
  }

  /**
   * Each static method assigns one field with no checks, so a caller can set it directly.
   */
  public static void injectMLiveEpisodeObservable(BrandedServices instance,
      ILiveEpisodeObservable mLiveEpisodeObservable) {
    instance.mLiveEpisodeObservable = mLiveEpisodeObservable;
  }

  public static void injectMLocalizationModel(BrandedServices instance,
      ILocalizationModel mLocalizationModel) {
    instance.mLocalizationModel = mLocalizationModel;
  }

  public static void injectMLiveTracklistModel(BrandedServices instance,
      ILiveTracklistModel mLiveTracklistModel) {
    instance.mLiveTracklistModel = mLiveTracklistModel;
  }

  public static void injectMLiveStreamUrlModel(BrandedServices instance,
      ILiveStreamUrlModel mLiveStreamUrlModel) {
    instance.mLiveStreamUrlModel = mLiveStreamUrlModel;
  }
}
