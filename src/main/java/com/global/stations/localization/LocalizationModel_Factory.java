/*
 * Dagger Factory that builds LocalizationModel from four providers, one for each constructor
 * argument.
 */
package com.global.stations.localization;

import com.global.corecontracts.configuration.IServicesConfigModel;
import com.global.guacamole.preferences.IBrandPreferences;
import com.global.guacamole.storage.Preferences;
import com.global.stations.StationsModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocalizationModel_Factory implements Factory<LocalizationModel> {
  private final Provider<IServicesConfigModel> servicesConfigModelProvider;

  private final Provider<StationsModel> stationsModelProvider;

  private final Provider<IBrandPreferences> brandPreferencesProvider;

  private final Provider<Preferences> preferencesProvider;

  /**
   * Stores the providers without calling them, so no dependency is built while the factory itself
   * is put together.
   */
  public LocalizationModel_Factory(Provider<IServicesConfigModel> servicesConfigModelProvider,
      Provider<StationsModel> stationsModelProvider,
      Provider<IBrandPreferences> brandPreferencesProvider,
      Provider<Preferences> preferencesProvider) {
    this.servicesConfigModelProvider = servicesConfigModelProvider;
    this.stationsModelProvider = stationsModelProvider;
    this.brandPreferencesProvider = brandPreferencesProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LocalizationModel get() {
    // Every get() resolves each provider and builds a new model; the arguments go in the
    // constructor's order: config, stations model, brand preferences, preferences.
    return newInstance(servicesConfigModelProvider.get(), stationsModelProvider.get(), brandPreferencesProvider.get(), preferencesProvider.get());
  }

  public static LocalizationModel_Factory create(
      Provider<IServicesConfigModel> servicesConfigModelProvider,
      Provider<StationsModel> stationsModelProvider,
      Provider<IBrandPreferences> brandPreferencesProvider,
      Provider<Preferences> preferencesProvider) {
    // create only wraps the providers; nothing is resolved until get() is called.
    return new LocalizationModel_Factory(servicesConfigModelProvider, stationsModelProvider, brandPreferencesProvider, preferencesProvider);
  }

  public static LocalizationModel newInstance(IServicesConfigModel servicesConfigModel,
      StationsModel stationsModel, IBrandPreferences brandPreferences, Preferences preferences) {
    // newInstance takes values that are already resolved and calls the constructor directly.
    return new LocalizationModel(servicesConfigModel, stationsModel, brandPreferences, preferences);
  }
}
