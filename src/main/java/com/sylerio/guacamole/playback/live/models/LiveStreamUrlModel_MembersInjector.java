/*
 * Writes nine collaborators into an existing LiveStreamUrlModel. injectMembers resolves each
 * stored Provider once, in a fixed order, and passes the value to a static setter that assigns the
 * model's field directly, so those fields must be visible within this package. The setters are
 * public and static, so other code can set one field without a full injection. The brand is
 * injected as a value alongside the services, so each model holds the Brand its provider gave at
 * injection time.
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

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveStreamUrlModel_MembersInjector implements MembersInjector<LiveStreamUrlModel> {
  /**
   * All nine providers are kept unresolved and queried on each injectMembers call, not at
   * construction.
   */
  private final Provider<ILocalizationModel> mLocalizationModelProvider;

  private final Provider<IRetryHandler> mRetryHandlerProvider;

  private final Provider<InAudioStreamAdsCoordinator> mInAudioStreamAdsCoordinatorProvider;

  private final Provider<InstallationIdProvider> mInstallationIdProvider;

  private final Provider<IBrandPreferences> mBrandInterProcessPreferencesProvider;

  private final Provider<ISignInUserModel> mSignInUserModelProvider;

  private final Provider<NielsenProvider> nielsenProvider;

  /**
   * Provider of the Brand value itself, resolved on each injectMembers like the service providers.
   */
  private final Provider<Brand> mBrandProvider;

  private final Provider<GetLastKnownLocationInteractor> lastKnownLocationInteractorProvider;

  /**
   * Only stores the providers; none is called here.
   */
  public LiveStreamUrlModel_MembersInjector(Provider<ILocalizationModel> mLocalizationModelProvider,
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

  /**
   * Equivalent to the constructor; each call returns a new injector.
   */
  public static MembersInjector<LiveStreamUrlModel> create(Provider<ILocalizationModel> mLocalizationModelProvider,
      Provider<IRetryHandler> mRetryHandlerProvider,
      Provider<InAudioStreamAdsCoordinator> mInAudioStreamAdsCoordinatorProvider,
      Provider<InstallationIdProvider> mInstallationIdProvider,
      Provider<IBrandPreferences> mBrandInterProcessPreferencesProvider,
      Provider<ISignInUserModel> mSignInUserModelProvider,
      Provider<NielsenProvider> nielsenProvider,
      Provider<Brand> mBrandProvider,
      Provider<GetLastKnownLocationInteractor> lastKnownLocationInteractorProvider) {
    return new LiveStreamUrlModel_MembersInjector(mLocalizationModelProvider, mRetryHandlerProvider, mInAudioStreamAdsCoordinatorProvider, mInstallationIdProvider, mBrandInterProcessPreferencesProvider, mSignInUserModelProvider, nielsenProvider, mBrandProvider, lastKnownLocationInteractorProvider);
  }

  /**
   * Every call asks all nine providers again, so injecting the same model twice may give it new
   * values, depending on each provider.
   */
  @Override
  public void injectMembers(LiveStreamUrlModel instance) {
    // Fields are set in this order; a provider that throws leaves the later fields as they were.
    injectMLocalizationModel(instance, mLocalizationModelProvider.get());
    injectMRetryHandler(instance, mRetryHandlerProvider.get());
    injectMInAudioStreamAdsCoordinator(instance, mInAudioStreamAdsCoordinatorProvider.get());
    injectMInstallationIdProvider(instance, mInstallationIdProvider.get());
    injectMBrandInterProcessPreferences(instance, mBrandInterProcessPreferencesProvider.get());
    injectMSignInUserModel(instance, mSignInUserModelProvider.get());
    injectNielsen(instance, nielsenProvider.get());
    // The model holds whichever Brand mBrandProvider returns at this moment.
    injectMBrand(instance, mBrandProvider.get());
    // Last field set, so it is not reached if any earlier provider throws.
    injectLastKnownLocationInteractor(instance, lastKnownLocationInteractorProvider.get());
  }

  /**
   * Assigns the value as given, with no null check; the eight setters below work the same way.
   */
  public static void injectMLocalizationModel(LiveStreamUrlModel instance, ILocalizationModel mLocalizationModel) {
    instance.mLocalizationModel = mLocalizationModel;
  }

  /**
   * This IRetryHandler is the one from the error.rx2 package.
   */
  public static void injectMRetryHandler(LiveStreamUrlModel instance, IRetryHandler mRetryHandler) {
    instance.mRetryHandler = mRetryHandler;
  }

  public static void injectMInAudioStreamAdsCoordinator(LiveStreamUrlModel instance, InAudioStreamAdsCoordinator mInAudioStreamAdsCoordinator) {
    instance.mInAudioStreamAdsCoordinator = mInAudioStreamAdsCoordinator;
  }

  public static void injectMInstallationIdProvider(LiveStreamUrlModel instance, InstallationIdProvider mInstallationIdProvider) {
    instance.mInstallationIdProvider = mInstallationIdProvider;
  }

  public static void injectMBrandInterProcessPreferences(LiveStreamUrlModel instance, IBrandPreferences mBrandInterProcessPreferences) {
    instance.mBrandInterProcessPreferences = mBrandInterProcessPreferences;
  }

  public static void injectMSignInUserModel(LiveStreamUrlModel instance, ISignInUserModel mSignInUserModel) {
    instance.mSignInUserModel = mSignInUserModel;
  }

  public static void injectNielsen(LiveStreamUrlModel instance, NielsenProvider nielsen) {
    instance.nielsen = nielsen;
  }

  /**
   * Sets only the brand, so calling it after injection leaves the other injected services as they
   * were.
   */
  public static void injectMBrand(LiveStreamUrlModel instance, Brand mBrand) {
    instance.mBrand = mBrand;
  }

  public static void injectLastKnownLocationInteractor(LiveStreamUrlModel instance, GetLastKnownLocationInteractor lastKnownLocationInteractor) {
    instance.lastKnownLocationInteractor = lastKnownLocationInteractor;
  }
}
