/*
 * Dagger factory that builds a PushNotificationDialogModel through its constructor, passing the
 * brand, preferences and localization model taken from three providers. Each get asks every
 * provider once, in that order, and returns a new instance.
 */
package com.sylerio.guacamole.brand.host.menu.models;

import com.global.corecontracts.stations.ILocalizationModel;
import com.global.guacamole.brand.Brand;
import com.global.guacamole.storage.Preferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PushNotificationDialogModel_Factory implements Factory<PushNotificationDialogModel> {
  private final Provider<Brand> brandProvider;

  private final Provider<Preferences> preferencesProvider;

  private final Provider<ILocalizationModel> localizationModelProvider;

  /**
   * Only stores the providers; nothing is fetched until get runs.
   */
  public PushNotificationDialogModel_Factory(Provider<Brand> brandProvider,
      Provider<Preferences> preferencesProvider,
      Provider<ILocalizationModel> localizationModelProvider) {
    this.brandProvider = brandProvider;
    this.preferencesProvider = preferencesProvider;
    this.localizationModelProvider = localizationModelProvider;
  }

  @Override
  public PushNotificationDialogModel get() {
    return newInstance(brandProvider.get(), preferencesProvider.get(), localizationModelProvider.get());
  }

  public static PushNotificationDialogModel_Factory create(Provider<Brand> brandProvider,
      Provider<Preferences> preferencesProvider,
      Provider<ILocalizationModel> localizationModelProvider) {
    return new PushNotificationDialogModel_Factory(brandProvider, preferencesProvider, localizationModelProvider);
  }

  /**
   * Despite their names, these parameters hold the resolved Brand, Preferences and
   * ILocalizationModel values, not providers, and are passed to the constructor in the same order.
   */
  public static PushNotificationDialogModel newInstance(Brand brandProvider,
      Preferences preferencesProvider, ILocalizationModel localizationModelProvider) {
    return new PushNotificationDialogModel(brandProvider, preferencesProvider, localizationModelProvider);
  }
}
