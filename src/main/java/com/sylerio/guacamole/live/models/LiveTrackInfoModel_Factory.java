/*
 * Creates LiveTrackInfoModel instances for injection. get() builds the object with its no-argument
 * constructor, then fills its four injected fields through the static setters of
 * LiveTrackInfoModel_MembersInjector, using values from the four stored providers. Construction
 * and field filling are split because the model receives its dependencies as fields rather than as
 * constructor arguments. The factory does not apply @LiveForegroundScope itself: each get()
 * returns a new instance.
 */
package com.sylerio.guacamole.live.models;

import com.global.core.schedule.utils.EpisodeTrackInfoFactory;
import com.global.corecontracts.stations.ILocalizationModel;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.playback.live.models.ILiveEpisodeObservable;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LiveTrackInfoModel_Factory implements Factory<LiveTrackInfoModel> {
  private final Provider<EpisodeTrackInfoFactory> mEpisodeTrackInfoFactoryProvider;

  private final Provider<ILocalizationModel> mLocalizationModelProvider;

  private final Provider<ILiveEpisodeObservable> mLiveEpisodeObservableProvider;

  private final Provider<Brand> mBrandProvider;

  public LiveTrackInfoModel_Factory(
      Provider<EpisodeTrackInfoFactory> mEpisodeTrackInfoFactoryProvider,
      Provider<ILocalizationModel> mLocalizationModelProvider,
      Provider<ILiveEpisodeObservable> mLiveEpisodeObservableProvider,
      Provider<Brand> mBrandProvider) {
    this.mEpisodeTrackInfoFactoryProvider = mEpisodeTrackInfoFactoryProvider;
    this.mLocalizationModelProvider = mLocalizationModelProvider;
    this.mLiveEpisodeObservableProvider = mLiveEpisodeObservableProvider;
    this.mBrandProvider = mBrandProvider;
  }

  @Override
  public LiveTrackInfoModel get() {
    // The instance has all fields null until the four inject calls below finish, so it must not be
    // used before get() returns.
    LiveTrackInfoModel instance = newInstance();
    LiveTrackInfoModel_MembersInjector.injectMEpisodeTrackInfoFactory(instance, mEpisodeTrackInfoFactoryProvider.get());
    LiveTrackInfoModel_MembersInjector.injectMLocalizationModel(instance, mLocalizationModelProvider.get());
    LiveTrackInfoModel_MembersInjector.injectMLiveEpisodeObservable(instance, mLiveEpisodeObservableProvider.get());
    // Each provider is read exactly once per get(), in the order the fields are declared.
    LiveTrackInfoModel_MembersInjector.injectMBrand(instance, mBrandProvider.get());
    return instance;
  }

  public static LiveTrackInfoModel_Factory create(
      Provider<EpisodeTrackInfoFactory> mEpisodeTrackInfoFactoryProvider,
      Provider<ILocalizationModel> mLocalizationModelProvider,
      Provider<ILiveEpisodeObservable> mLiveEpisodeObservableProvider,
      Provider<Brand> mBrandProvider) {
    return new LiveTrackInfoModel_Factory(mEpisodeTrackInfoFactoryProvider, mLocalizationModelProvider, mLiveEpisodeObservableProvider, mBrandProvider);
  }

  // Kept separate from get() so that code which injects members itself can obtain a bare instance.
  public static LiveTrackInfoModel newInstance() {
    return new LiveTrackInfoModel();
  }
}
