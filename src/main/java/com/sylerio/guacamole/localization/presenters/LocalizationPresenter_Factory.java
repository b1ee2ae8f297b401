/*
 * Builds LocalizationPresenter instances for Dagger. It holds one provider for each injected
 * field. get creates a presenter with its empty constructor, then sets the model, error handler,
 * analytics and brand fields through the members injector's static setters. Each get call creates
 * a new presenter and asks every provider for a value.
 */
package com.sylerio.guacamole.localization.presenters;

import com.global.core.IForegroundAnalytics;
import com.global.corecontracts.stations.ILocalizationModel;
import com.global.error.rx2.ErrorHandler;
import com.global.guacamole.brand.Brand;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalizationPresenter_Factory implements Factory<LocalizationPresenter> {
  private final Provider<ILocalizationModel> mLocalizationModelProvider;

  private final Provider<ErrorHandler> mErrorHandlerProvider;

  private final Provider<IForegroundAnalytics> mAnalyticsProvider;

  private final Provider<Brand> mBrandProvider;

  public LocalizationPresenter_Factory(
      Provider<ILocalizationModel> mLocalizationModelProvider,
      Provider<ErrorHandler> mErrorHandlerProvider,
      Provider<IForegroundAnalytics> mAnalyticsProvider,
      Provider<Brand> mBrandProvider) {
    this.mLocalizationModelProvider = mLocalizationModelProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.mBrandProvider = mBrandProvider;
  }

  @Override
  public LocalizationPresenter get() {
    // Fields are set after construction because the presenter receives them through field
    // injection, not through constructor arguments.
    LocalizationPresenter instance = newInstance();
    LocalizationPresenter_MembersInjector.injectMLocalizationModel(instance, mLocalizationModelProvider.get());
    LocalizationPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    LocalizationPresenter_MembersInjector.injectMAnalytics(instance, mAnalyticsProvider.get());
    LocalizationPresenter_MembersInjector.injectMBrand(instance, mBrandProvider.get());
    return instance;
  }

  /**
   * Static entry point that only wraps the four providers; none of them is queried until get is
   * called.
   */
  public static LocalizationPresenter_Factory create(
      Provider<ILocalizationModel> mLocalizationModelProvider,
      Provider<ErrorHandler> mErrorHandlerProvider,
      Provider<IForegroundAnalytics> mAnalyticsProvider,
      Provider<Brand> mBrandProvider) {
    return new LocalizationPresenter_Factory(mLocalizationModelProvider, mErrorHandlerProvider, mAnalyticsProvider, mBrandProvider);
  }

  public static LocalizationPresenter newInstance() {
    return new LocalizationPresenter();
  }
}
