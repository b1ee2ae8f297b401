/*
 * Dagger Factory that produces an InAudioStreamAdsCoordinator by asking its three providers for
 * Adswizz, Dax and UserPreferences, then passing them to AdsModule.provideInAudioStreamAds. The
 * static helper lets the component call the module method directly without creating a factory
 * object.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.ads.inaudio.adswizz.Adswizz;
import com.global.ads.inaudio.dax.Dax;
import com.global.corecontracts.ads.InAudioStreamAdsCoordinator;
import com.global.guacamole.storage.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdsModule_ProvideInAudioStreamAdsFactory implements Factory<InAudioStreamAdsCoordinator> {
  private final AdsModule module;

  private final Provider<Adswizz> oblenoProvider;

  private final Provider<Dax> daxProvider;

  private final Provider<UserPreferences> preferencesProvider;

  public AdsModule_ProvideInAudioStreamAdsFactory(AdsModule module,
      Provider<Adswizz> oblenoProvider, Provider<Dax> daxProvider,
      Provider<UserPreferences> preferencesProvider) {
    this.module = module;
    this.oblenoProvider = oblenoProvider;
    this.daxProvider = daxProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public InAudioStreamAdsCoordinator get() {
    // Each get() fetches fresh values from the providers in parameter order (Adswizz, Dax,
    // preferences). Any caching therefore depends on how those providers are scoped, not on this
    // factory.
    return provideInAudioStreamAds(module, oblenoProvider.get(), daxProvider.get(), preferencesProvider.get());
  }

  public static AdsModule_ProvideInAudioStreamAdsFactory create(AdsModule module,
      Provider<Adswizz> oblenoProvider, Provider<Dax> daxProvider,
      Provider<UserPreferences> preferencesProvider) {
    return new AdsModule_ProvideInAudioStreamAdsFactory(module, oblenoProvider, daxProvider, preferencesProvider);
  }

  /**
   * Calls the module method and passes its result through checkNotNullFromProvides, which throws a
   * NullPointerException if the module returned null rather than letting null enter the graph.
   */
  public static InAudioStreamAdsCoordinator provideInAudioStreamAds(AdsModule instance,
      Adswizz obleno, Dax dax, UserPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideInAudioStreamAds(obleno, dax, preferences));
  }
}
