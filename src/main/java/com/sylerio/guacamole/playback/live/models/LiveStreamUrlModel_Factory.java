/*
 * Dagger factory that creates LiveStreamUrlModel instances. The providers passed at construction
 * are stored in fields. get() builds a bare model through the no-argument constructor, then fills
 * its nine injected fields through LiveStreamUrlModel_MembersInjector, calling each provider once
 * per get(). create is a static alternative to the constructor, and newInstance gives the
 * uninjected object.
 */
package com.sylerio.guacamole.playback.live.models;

import com.global.core.NielsenProvider;
import com.global.core.location.GetLastKnownLocationInteractor;
import com.global.corecontracts.ads.InAudioStreamAdsCoordinator;
import com.global.corecontracts.error.rx2.IRetryHandler;
import com.global.corecontracts.stations.ILocalizationModel;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.preferences.IBrandPreferences;
import com.global.user.models.ISignInUserModel;
import com.sylerio.guacamole.analytics.InstallationIdProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveStreamUrlModel_Factory implements Factory<LiveStreamUrlModel> {
  /**
   * One provider per injected field of the model. None of them is called until get() runs, so
   * building the factory creates no dependency.
   */
  private final Provider<ILocalizationModel> mLocalizationModelProvider;

  private final Provider<IRetryHandler> mRetryHandlerProvider;

  private final Provider<InAudioStreamAdsCoordinator> mInAudioStreamAdsCoordinatorProvider;

  private final Provider<InstallationIdProvider> mInstallationIdProvider;

  private final Provider<IBrandPreferences> mBrandInterProcessPreferencesProvider;

  private final Provider<ISignInUserModel> mSignInUserModelProvider;

  private final Provider<NielsenProvider> nielsenProvider;

  private final Provider<Brand> mBrandProvider;

  private final Provider<GetLastKnownLocationInteractor> lastKnownLocationInteractorProvider;

  /**
   * Callers and create must follow this parameter order, not the field order in
   * LiveStreamUrlModel. Each parameter has a distinct type, so a wrong order fails to compile.
   */
  public LiveStreamUrlModel_Factory(
      Provider<ILocalizationModel> mLocalizationModelProvider,
      Provider<IRetryHandler> mRetryHandlerProvider,
      Provider<InAudioStreamAdsCoordinator> mInAudioStreamAdsCoordinatorProvider,
      Provider<InstallationIdProvider> mInstallationIdProvider,
      Provider<IBrandPreferences> mBrandInterProcessPreferencesProvider,
      Provider<ISignInUserModel> mSignInUserModelProvider,
      Provider<NielsenProvider> nielsenProvider,
      Provider<Brand> mBrandProvider,
      Provider<GetLastKnownLocationInteractor> lastKnownLocationInteractorProvider) {
    this.mLocalizationModelProvider = mLocalizationModelProvider;
    this.mRetryHandlerProvider = mRetryHandlerProvider;
    this.mInAudioStreamAdsCoordinatorProvider = mInAudioStreamAdsCoordinatorProvider;
    this.mInstallationIdProvider = mInstallationIdProvider;
    this.mBrandInterProcessPreferencesProvider = mBrandInterProcessPreferencesProvider;
    this.mSignInUserModelProvider = mSignInUserModelProvider;
    this.nielsenProvider = nielsenProvider;
    this.mBrandProvider = mBrandProvider;
    this.lastKnownLocationInteractorProvider = lastKnownLocationInteractorProvider;
  }

  @Override
  public LiveStreamUrlModel get() {
    // The model exists before any injection, so its fields are null until the matching inject call
    // below. getLiveStreamUrlObservable must not be called on it before get() returns.
    LiveStreamUrlModel instance = newInstance();
    // Each provider's get() runs on every call to this method. Whether two models share a
    // dependency therefore depends on how that provider is scoped, not on this factory.
    LiveStreamUrlModel_MembersInjector.injectMLocalizationModel(instance, mLocalizationModelProvider.get());
    LiveStreamUrlModel_MembersInjector.injectMRetryHandler(instance, mRetryHandlerProvider.get());
    LiveStreamUrlModel_MembersInjector.injectMInAudioStreamAdsCoordinator(instance, mInAudioStreamAdsCoordinatorProvider.get());
    LiveStreamUrlModel_MembersInjector.injectMInstallationIdProvider(instance, mInstallationIdProvider.get());
    LiveStreamUrlModel_MembersInjector.injectMBrandInterProcessPreferences(instance, mBrandInterProcessPreferencesProvider.get());
    LiveStreamUrlModel_MembersInjector.injectMSignInUserModel(instance, mSignInUserModelProvider.get());
    LiveStreamUrlModel_MembersInjector.injectNielsen(instance, nielsenProvider.get());
    LiveStreamUrlModel_MembersInjector.injectMBrand(instance, mBrandProvider.get());
    LiveStreamUrlModel_MembersInjector.injectLastKnownLocationInteractor(instance, lastKnownLocationInteractorProvider.get());
    return instance;
  }

  /**
   * Static helper that passes its arguments straight to the constructor in the same order.
   */
  public static LiveStreamUrlModel_Factory create(
      Provider<ILocalizationModel> mLocalizationModelProvider,
      Provider<IRetryHandler> mRetryHandlerProvider,
      Provider<InAudioStreamAdsCoordinator> mInAudioStreamAdsCoordinatorProvider,
      Provider<InstallationIdProvider> mInstallationIdProvider,
      Provider<IBrandPreferences> mBrandInterProcessPreferencesProvider,
      Provider<ISignInUserModel> mSignInUserModelProvider,
      Provider<NielsenProvider> nielsenProvider,
      Provider<Brand> mBrandProvider,
      Provider<GetLastKnownLocationInteractor> lastKnownLocationInteractorProvider) {
    return new LiveStreamUrlModel_Factory(mLocalizationModelProvider, mRetryHandlerProvider, mInAudioStreamAdsCoordinatorProvider, mInstallationIdProvider, mBrandInterProcessPreferencesProvider, mSignInUserModelProvider, nielsenProvider, mBrandProvider, lastKnownLocationInteractorProvider);
  }

  /**
   * Returns a model with no fields injected; a caller using it directly must set all nine fields
   * before calling getLiveStreamUrlObservable.
   */
  public static LiveStreamUrlModel newInstance() {
    return new LiveStreamUrlModel();
  }
}
