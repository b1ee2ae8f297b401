/*
 * Fills the four injected fields of an existing LiveTrackInfoModel. injectMembers reads each
 * stored provider once and writes the result through a static setter for that field.
 * LiveTrackInfoModel_Factory calls the same static setters directly, so each field assignment is
 * written in one place. The setters assign package-visible fields directly, which is why this
 * class lives in the model's package.
 */
package com.sylerio.guacamole.live.models;

import com.global.core.schedule.utils.EpisodeTrackInfoFactory;
import com.global.corecontracts.stations.ILocalizationModel;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.playback.live.models.ILiveEpisodeObservable;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LiveTrackInfoModel_MembersInjector implements MembersInjector<LiveTrackInfoModel> {
  private final Provider<EpisodeTrackInfoFactory> mEpisodeTrackInfoFactoryProvider;

  private final Provider<ILocalizationModel> mLocalizationModelProvider;

  private final Provider<ILiveEpisodeObservable> mLiveEpisodeObservableProvider;

  private final Provider<Brand> mBrandProvider;

  public LiveTrackInfoModel_MembersInjector(
      Provider<EpisodeTrackInfoFactory> mEpisodeTrackInfoFactoryProvider,
      Provider<ILocalizationModel> mLocalizationModelProvider,
      Provider<ILiveEpisodeObservable> mLiveEpisodeObservableProvider,
      Provider<Brand> mBrandProvider) {
    this.mEpisodeTrackInfoFactoryProvider = mEpisodeTrackInfoFactoryProvider;
    this.mLocalizationModelProvider = mLocalizationModelProvider;
    this.mLiveEpisodeObservableProvider = mLiveEpisodeObservableProvider;
    this.mBrandProvider = mBrandProvider;
  }

  // Returns the injector typed as the MembersInjector interface; creating it only stores the
  // providers and injects nothing.
  public static MembersInjector<LiveTrackInfoModel> create(
      Provider<EpisodeTrackInfoFactory> mEpisodeTrackInfoFactoryProvider,
      Provider<ILocalizationModel> mLocalizationModelProvider,
      Provider<ILiveEpisodeObservable> mLiveEpisodeObservableProvider,
      Provider<Brand> mBrandProvider) {
    return new LiveTrackInfoModel_MembersInjector(mEpisodeTrackInfoFactoryProvider, mLocalizationModelProvider, mLiveEpisodeObservableProvider, mBrandProvider);
  }

  @Override
  public void injectMembers(LiveTrackInfoModel instance) {
    // The order is episode track info factory, localization model, live episode observable, then
    // brand. Providers are read even when a field is already set, and any earlier value is
    // overwritten.
    injectMEpisodeTrackInfoFactory(instance, mEpisodeTrackInfoFactoryProvider.get());
    injectMLocalizationModel(instance, mLocalizationModelProvider.get());
    injectMLiveEpisodeObservable(instance, mLiveEpisodeObservableProvider.get());
    injectMBrand(instance, mBrandProvider.get());
  }

  // Plain assignment with no null check: a null value is stored as is and fails only when the
  // model later uses the field.
  public static void injectMEpisodeTrackInfoFactory(LiveTrackInfoModel instance,
      EpisodeTrackInfoFactory mEpisodeTrackInfoFactory) {
    instance.mEpisodeTrackInfoFactory = mEpisodeTrackInfoFactory;
  }

  public static void injectMLocalizationModel(LiveTrackInfoModel instance,
      ILocalizationModel mLocalizationModel) {
    instance.mLocalizationModel = mLocalizationModel;
  }

  public static void injectMLiveEpisodeObservable(LiveTrackInfoModel instance,
      ILiveEpisodeObservable mLiveEpisodeObservable) {
    instance.mLiveEpisodeObservable = mLiveEpisodeObservable;
  }

  // Like the other setters, this overwrites the field unconditionally and returns nothing, so it
  // can be applied again to the same instance.
  public static void injectMBrand(LiveTrackInfoModel instance, Brand mBrand) {
    instance.mBrand = mBrand;
  }
}
