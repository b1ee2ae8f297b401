/*
 * Dagger Factory that builds a DaxDataCollector from a GetLastKnownLocationInteractor and a
 * NielsenProvider by calling AdsModule.providesDaxDataCollector. The battery and Wi-Fi inputs are
 * not among its providers because the module method takes them from Koin.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.ads.inaudio.dax.sonar.data.DaxDataCollector;
import com.global.core.NielsenProvider;
import com.global.core.location.GetLastKnownLocationInteractor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdsModule_ProvidesDaxDataCollectorFactory implements Factory<DaxDataCollector> {
  private final AdsModule module;

  private final Provider<GetLastKnownLocationInteractor> lastKnownLocationProvider;

  private final Provider<NielsenProvider> nielsenProvider;

  public AdsModule_ProvidesDaxDataCollectorFactory(AdsModule module,
      Provider<GetLastKnownLocationInteractor> lastKnownLocationProvider,
      Provider<NielsenProvider> nielsenProvider) {
    this.module = module;
    this.lastKnownLocationProvider = lastKnownLocationProvider;
    this.nielsenProvider = nielsenProvider;
  }

  @Override
  public DaxDataCollector get() {
    // Asks for the location interactor before the NielsenProvider. Obtaining the NielsenProvider
    // may in turn build Nielsen through its own factory.
    return providesDaxDataCollector(module, lastKnownLocationProvider.get(), nielsenProvider.get());
  }

  public static AdsModule_ProvidesDaxDataCollectorFactory create(AdsModule module,
      Provider<GetLastKnownLocationInteractor> lastKnownLocationProvider,
      Provider<NielsenProvider> nielsenProvider) {
    return new AdsModule_ProvidesDaxDataCollectorFactory(module, lastKnownLocationProvider, nielsenProvider);
  }

  /**
   * Calls the module method and fails with a NullPointerException if the result is null.
   */
  public static DaxDataCollector providesDaxDataCollector(AdsModule instance,
      GetLastKnownLocationInteractor lastKnownLocation, NielsenProvider nielsenProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesDaxDataCollector(lastKnownLocation, nielsenProvider));
  }
}
