/*
 * Dagger Factory for Dax that gathers the player id, the DaxDataCollector and the DaxSender from
 * providers and calls AdsModule.providesDax. Because the module marks Dax as Singleton, the
 * component is expected to wrap this factory in a caching provider, so get() itself builds a new
 * Dax each time it is called.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.ads.inaudio.dax.Dax;
import com.global.ads.inaudio.dax.sonar.DaxSender;
import com.global.ads.inaudio.dax.sonar.data.DaxDataCollector;
import com.global.core.IStreamUrlPlayerId;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdsModule_ProvidesDaxFactory implements Factory<Dax> {
  private final AdsModule module;

  private final Provider<IStreamUrlPlayerId> playerIdProvider;

  private final Provider<DaxDataCollector> dataCollectorProvider;

  private final Provider<DaxSender> daxSenderProvider;

  public AdsModule_ProvidesDaxFactory(AdsModule module,
      Provider<IStreamUrlPlayerId> playerIdProvider,
      Provider<DaxDataCollector> dataCollectorProvider, Provider<DaxSender> daxSenderProvider) {
    this.module = module;
    this.playerIdProvider = playerIdProvider;
    this.dataCollectorProvider = dataCollectorProvider;
    this.daxSenderProvider = daxSenderProvider;
  }

  @Override
  public Dax get() {
    // The collector and sender providers may themselves run the DaxDataCollector and DaxSender
    // factories, so one call here can build the whole chain down to Nielsen and the HTTP client.
    return providesDax(module, playerIdProvider.get(), dataCollectorProvider.get(), daxSenderProvider.get());
  }

  public static AdsModule_ProvidesDaxFactory create(AdsModule module,
      Provider<IStreamUrlPlayerId> playerIdProvider,
      Provider<DaxDataCollector> dataCollectorProvider, Provider<DaxSender> daxSenderProvider) {
    return new AdsModule_ProvidesDaxFactory(module, playerIdProvider, dataCollectorProvider, daxSenderProvider);
  }

  /**
   * Rejects a null Dax from the module with a NullPointerException.
   */
  public static Dax providesDax(AdsModule instance, IStreamUrlPlayerId playerId,
      DaxDataCollector dataCollector, DaxSender daxSender) {
    return Preconditions.checkNotNullFromProvides(instance.providesDax(playerId, dataCollector, daxSender));
  }
}
