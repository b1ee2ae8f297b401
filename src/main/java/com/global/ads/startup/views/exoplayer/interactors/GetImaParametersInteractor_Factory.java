/*
 * Supplies GetImaParametersInteractor instances to Dagger from nine providers, one per constructor
 * argument, including the Brand itself. create and the constructor only keep the providers. get
 * pulls one value from each provider per call and passes them, in constructor order, to
 * newInstance, which calls the interactor's constructor. Every get therefore yields a new
 * interactor, with dependencies that are new or shared according to the providers alone.
 */
package com.global.ads.startup.views.exoplayer.interactors;

import com.global.core.AppInfoProvider;
import com.global.core.NielsenProvider;
import com.global.core.advertising.IAnalyticsInfoProvider;
import com.global.core.location.GetLastKnownLocationInteractor;
import com.global.corecontracts.configuration.IFeaturesConfigModel;
import com.global.corecontracts.stations.ILocalizationModel;
import com.global.guacamole.brand.Brand;
import com.global.userconsent.consent.UserConsentChecker;
import com.global.userconsent.iab.IabConsentStringRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetImaParametersInteractor_Factory implements Factory<GetImaParametersInteractor> {
  /**
   * The brand is a provided value like any service, so each interactor gets whatever Brand this
   * provider returns when get runs.
   */
  private final Provider<Brand> brandProvider;

  private final Provider<ILocalizationModel> localizationModelProvider;

  private final Provider<IAnalyticsInfoProvider> analyticsInfoProvider;

  private final Provider<NielsenProvider> nielsenProvider;

  private final Provider<GetLastKnownLocationInteractor> getLocationInteractorProvider;

  private final Provider<AppInfoProvider> appInfoProvider;

  private final Provider<IabConsentStringRepo> iabConsentStringRepoProvider;

  private final Provider<IFeaturesConfigModel> featuresConfigModelProvider;

  private final Provider<UserConsentChecker> userConsentCheckerProvider;

  /**
   * Keeps the nine providers without invoking any; nothing is resolved until get.
   */
  public GetImaParametersInteractor_Factory(Provider<Brand> brandProvider,
      Provider<ILocalizationModel> localizationModelProvider,
      Provider<IAnalyticsInfoProvider> analyticsInfoProvider,
      Provider<NielsenProvider> nielsenProvider,
      Provider<GetLastKnownLocationInteractor> getLocationInteractorProvider,
      Provider<AppInfoProvider> appInfoProvider,
      Provider<IabConsentStringRepo> iabConsentStringRepoProvider,
      Provider<IFeaturesConfigModel> featuresConfigModelProvider,
      Provider<UserConsentChecker> userConsentCheckerProvider) {
    this.brandProvider = brandProvider;
    this.localizationModelProvider = localizationModelProvider;
    this.analyticsInfoProvider = analyticsInfoProvider;
    this.nielsenProvider = nielsenProvider;
    this.getLocationInteractorProvider = getLocationInteractorProvider;
    this.appInfoProvider = appInfoProvider;
    this.iabConsentStringRepoProvider = iabConsentStringRepoProvider;
    this.featuresConfigModelProvider = featuresConfigModelProvider;
    this.userConsentCheckerProvider = userConsentCheckerProvider;
  }

  @Override
  public GetImaParametersInteractor get() {
    // Fetches all nine dependencies on every call. The order must match newInstance's parameters,
    // which mirror the interactor's constructor: brand, localization model, analytics info,
    // Nielsen, location interactor, app info, IAB consent string repo, features config, user
    // consent checker.
    return newInstance(brandProvider.get(), localizationModelProvider.get(), analyticsInfoProvider.get(), nielsenProvider.get(), getLocationInteractorProvider.get(), appInfoProvider.get(), iabConsentStringRepoProvider.get(), featuresConfigModelProvider.get(), userConsentCheckerProvider.get());
  }

  /**
   * Static entry point with the same parameters and order as the constructor.
   */
  public static GetImaParametersInteractor_Factory create(Provider<Brand> brandProvider,
      Provider<ILocalizationModel> localizationModelProvider,
      Provider<IAnalyticsInfoProvider> analyticsInfoProvider,
      Provider<NielsenProvider> nielsenProvider,
      Provider<GetLastKnownLocationInteractor> getLocationInteractorProvider,
      Provider<AppInfoProvider> appInfoProvider,
      Provider<IabConsentStringRepo> iabConsentStringRepoProvider,
      Provider<IFeaturesConfigModel> featuresConfigModelProvider,
      Provider<UserConsentChecker> userConsentCheckerProvider) {
    return new GetImaParametersInteractor_Factory(brandProvider, localizationModelProvider, analyticsInfoProvider, nielsenProvider, getLocationInteractorProvider, appInfoProvider, iabConsentStringRepoProvider, featuresConfigModelProvider, userConsentCheckerProvider);
  }

  /**
   * Constructs the interactor straight from resolved values, without providers; get delegates here
   * so both routes build it the same way.
   */
  public static GetImaParametersInteractor newInstance(Brand brand,
      ILocalizationModel localizationModel, IAnalyticsInfoProvider analyticsInfoProvider,
      NielsenProvider nielsenProvider, GetLastKnownLocationInteractor getLocationInteractor,
      AppInfoProvider appInfoProvider, IabConsentStringRepo iabConsentStringRepo,
      IFeaturesConfigModel featuresConfigModel, UserConsentChecker userConsentChecker) {
    return new GetImaParametersInteractor(brand, localizationModel, analyticsInfoProvider, nielsenProvider, getLocationInteractor, appInfoProvider, iabConsentStringRepo, featuresConfigModel, userConsentChecker);
  }
}
