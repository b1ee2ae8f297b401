/*
 * Dagger factory for NavigationModel that calls the empty constructor, then sets
 * mLocalizationModel and mBrand through NavigationModel_MembersInjector before returning. Each get
 * produces a new instance and asks both providers once.
 */
package com.sylerio.guacamole.brand.host.menu.models;

import com.global.corecontracts.stations.ILocalizationModel;
import com.global.guacamole.brand.Brand;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NavigationModel_Factory implements Factory<NavigationModel> {
  private final Provider<ILocalizationModel> mLocalizationModelProvider;

  private final Provider<Brand> mBrandProvider;

  public NavigationModel_Factory(Provider<ILocalizationModel> mLocalizationModelProvider,
      Provider<Brand> mBrandProvider) {
    this.mLocalizationModelProvider = mLocalizationModelProvider;
    this.mBrandProvider = mBrandProvider;
  }

  @Override
  public NavigationModel get() {
    // Both fields are set before the instance leaves get, so its lazy getters find the injected
    // values.
    NavigationModel instance = newInstance();
    NavigationModel_MembersInjector.injectMLocalizationModel(instance, mLocalizationModelProvider.get());
    NavigationModel_MembersInjector.injectMBrand(instance, mBrandProvider.get());
    return instance;
  }

  public static NavigationModel_Factory create(Provider<ILocalizationModel> localizationModelProvider,
      Provider<Brand> brandProvider) {
    return new NavigationModel_Factory(localizationModelProvider, brandProvider);
  }

  /**
   * Returns an instance with no fields injected.
   */
  public static NavigationModel newInstance() {
    return new NavigationModel();
  }
}
