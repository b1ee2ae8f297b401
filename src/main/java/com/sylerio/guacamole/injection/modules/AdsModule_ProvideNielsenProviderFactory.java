/*
 * Dagger Factory that turns the Nielsen binding into a NielsenProvider by calling
 * AdsModule.provideNielsenProvider. Each get() asks the Nielsen provider for an instance and
 * returns it unchanged behind the interface.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.core.NielsenProvider;
import com.sylerio.guacamole.analytics.Nielsen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdsModule_ProvideNielsenProviderFactory implements Factory<NielsenProvider> {
  private final AdsModule module;

  private final Provider<Nielsen> nielsenProvider;

  public AdsModule_ProvideNielsenProviderFactory(AdsModule module,
      Provider<Nielsen> nielsenProvider) {
    this.module = module;
    this.nielsenProvider = nielsenProvider;
  }

  @Override
  public NielsenProvider get() {
    // Whether repeated calls return the same object depends on the Nielsen provider passed in.
    return provideNielsenProvider(module, nielsenProvider.get());
  }

  public static AdsModule_ProvideNielsenProviderFactory create(AdsModule module,
      Provider<Nielsen> nielsenProvider) {
    return new AdsModule_ProvideNielsenProviderFactory(module, nielsenProvider);
  }

  /**
   * Rejects a null from the module method with a NullPointerException.
   */
  public static NielsenProvider provideNielsenProvider(AdsModule instance, Nielsen nielsen) {
    return Preconditions.checkNotNullFromProvides(instance.provideNielsenProvider(nielsen));
  }
}
