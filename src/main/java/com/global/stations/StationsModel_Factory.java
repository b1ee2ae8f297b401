/*
 * Dagger Factory that builds StationsModel from a provider of the services config.
 */
package com.global.stations;

import com.global.corecontracts.configuration.IServicesConfigModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StationsModel_Factory implements Factory<StationsModel> {
  private final Provider<IServicesConfigModel> servicesConfigModelProvider;

  public StationsModel_Factory(Provider<IServicesConfigModel> servicesConfigModelProvider) {
    this.servicesConfigModelProvider = servicesConfigModelProvider;
  }

  @Override
  public StationsModel get() {
    // Every get() reads the provider and builds a new StationsModel; this class does no caching
    // itself.
    return newInstance(servicesConfigModelProvider.get());
  }

  public static StationsModel_Factory create(
      Provider<IServicesConfigModel> servicesConfigModelProvider) {
    return new StationsModel_Factory(servicesConfigModelProvider);
  }

  /**
   * newInstance builds from an already resolved config, without going through a provider.
   */
  public static StationsModel newInstance(IServicesConfigModel servicesConfigModel) {
    return new StationsModel(servicesConfigModel);
  }
}
