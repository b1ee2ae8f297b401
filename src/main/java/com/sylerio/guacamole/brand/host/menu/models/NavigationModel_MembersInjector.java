/*
 * Sets NavigationModel's two injected fields from providers, localization model first and brand
 * second, fetching fresh values on every injectMembers call. The static inject methods let
 * NavigationModel_Factory set each field from a value it already holds.
 */
package com.sylerio.guacamole.brand.host.menu.models;

import com.global.corecontracts.stations.ILocalizationModel;
import com.global.guacamole.brand.Brand;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NavigationModel_MembersInjector implements MembersInjector<NavigationModel> {
  private final Provider<ILocalizationModel> mLocalizationModelProvider;

  private final Provider<Brand> mBrandProvider;

  public NavigationModel_MembersInjector(Provider<ILocalizationModel> mLocalizationModelProvider,
      Provider<Brand> mBrandProvider) {
    this.mLocalizationModelProvider = mLocalizationModelProvider;
    this.mBrandProvider = mBrandProvider;
  }

  public static MembersInjector<NavigationModel> create(
      Provider<ILocalizationModel> mLocalizationModelProvider, Provider<Brand> mBrandProvider) {
    return new NavigationModel_MembersInjector(mLocalizationModelProvider, mBrandProvider);
  }

  @Override
  public void injectMembers(NavigationModel instance) {
    injectMLocalizationModel(instance, mLocalizationModelProvider.get());
    injectMBrand(instance, mBrandProvider.get());
  }

  /**
   * Writes the package-visible field directly. NavigationModel's observable builders read it, so
   * it must be set before their getters are first called.
   */
  public static void injectMLocalizationModel(NavigationModel instance,
      ILocalizationModel mLocalizationModel) {
    instance.mLocalizationModel = mLocalizationModel;
  }

  /**
   * Same direct write for the brand, which the builders pass to getDetailsObservable.
   */
  public static void injectMBrand(NavigationModel instance, Brand mBrand) {
    instance.mBrand = mBrand;
  }
}
