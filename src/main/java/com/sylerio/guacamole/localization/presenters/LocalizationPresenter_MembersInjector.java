/*
 * Sets the four injected fields of an existing LocalizationPresenter. injectMembers asks each
 * stored provider for a value and passes it to the matching static setter. The Factory calls those
 * same setters directly on the presenters it creates. The setters write package-private fields, so
 * this class has to stay in the presenter's package.
 */
package com.sylerio.guacamole.localization.presenters;

import com.global.core.IForegroundAnalytics;
import com.global.corecontracts.stations.ILocalizationModel;
import com.global.error.rx2.ErrorHandler;
import com.global.guacamole.brand.Brand;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocalizationPresenter_MembersInjector implements MembersInjector<LocalizationPresenter> {
  private final Provider<ILocalizationModel> mLocalizationModelProvider;

  private final Provider<ErrorHandler> mErrorHandlerProvider;

  private final Provider<IForegroundAnalytics> mAnalyticsProvider;

  private final Provider<Brand> mBrandProvider;

  public LocalizationPresenter_MembersInjector(
      Provider<ILocalizationModel> mLocalizationModelProvider,
      Provider<ErrorHandler> mErrorHandlerProvider,
      Provider<IForegroundAnalytics> mAnalyticsProvider,
      Provider<Brand> mBrandProvider) {
    this.mLocalizationModelProvider = mLocalizationModelProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAnalyticsProvider = mAnalyticsProvider;
    this.mBrandProvider = mBrandProvider;
  }

  /**
   * Returns a new injector wrapping the four providers; nothing is resolved until injectMembers is
   * called.
   */
  public static MembersInjector<LocalizationPresenter> create(
      Provider<ILocalizationModel> mLocalizationModelProvider,
      Provider<ErrorHandler> mErrorHandlerProvider,
      Provider<IForegroundAnalytics> mAnalyticsProvider,
      Provider<Brand> mBrandProvider) {
    return new LocalizationPresenter_MembersInjector(mLocalizationModelProvider, mErrorHandlerProvider, mAnalyticsProvider, mBrandProvider);
  }

  @Override
  public void injectMembers(LocalizationPresenter instance) {
    // Providers are queried on every call, in the same order the Factory uses: model, error
    // handler, analytics, brand.
    injectMLocalizationModel(instance, mLocalizationModelProvider.get());
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAnalytics(instance, mAnalyticsProvider.get());
    injectMBrand(instance, mBrandProvider.get());
  }

  /**
   * Each setter writes one field without a null check, so a null value is stored as it is.
   */
  public static void injectMLocalizationModel(LocalizationPresenter instance,
      ILocalizationModel mLocalizationModel) {
    instance.mLocalizationModel = mLocalizationModel;
  }

  public static void injectMErrorHandler(LocalizationPresenter instance, ErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAnalytics(LocalizationPresenter instance, IForegroundAnalytics mAnalytics) {
    instance.mAnalytics = mAnalytics;
  }

  public static void injectMBrand(LocalizationPresenter instance, Brand mBrand) {
    instance.mBrand = mBrand;
  }
}
