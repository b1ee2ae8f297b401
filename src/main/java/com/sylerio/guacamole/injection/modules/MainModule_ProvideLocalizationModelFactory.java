/*
 * Binds ILocalizationModel by taking a LocalizationModel from its provider and passing it to
 * MainModule.provideLocalizationModel, returning the null-checked result.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.corecontracts.stations.ILocalizationModel;
import com.global.stations.localization.LocalizationModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideLocalizationModelFactory implements Factory<ILocalizationModel> {
  private final MainModule module;

  /**
   * Queried every time get() runs; this factory stores no LocalizationModel of its own.
   */
  private final Provider<LocalizationModel> localizationModelProvider;

  public MainModule_ProvideLocalizationModelFactory(MainModule module, Provider<LocalizationModel> localizationModelProvider) {
    this.module = module;
    this.localizationModelProvider = localizationModelProvider;
  }

  @Override
  public ILocalizationModel get() {
    // The concrete model is resolved first, so errors building it occur before the module is
    // involved.
    return provideLocalizationModel(module, localizationModelProvider.get());
  }

  public static MainModule_ProvideLocalizationModelFactory create(MainModule module, Provider<LocalizationModel> localizationModelProvider) {
    return new MainModule_ProvideLocalizationModelFactory(module, localizationModelProvider);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if the module gives back null for
   * ILocalizationModel.
   */
  public static ILocalizationModel provideLocalizationModel(MainModule instance, LocalizationModel localizationModel) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocalizationModel(localizationModel));
  }
}
