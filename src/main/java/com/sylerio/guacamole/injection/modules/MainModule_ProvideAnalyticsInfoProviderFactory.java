/*
 * Factory for IAnalyticsInfoProvider: get asks its provider for the concrete AnalyticsInfoProvider
 * and passes it to the module's provideAnalyticsInfoProvider, which returns that same object under
 * the interface.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.core.advertising.IAnalyticsInfoProvider;
import com.sylerio.guacamole.analytics.AnalyticsInfoProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideAnalyticsInfoProviderFactory
    implements Factory<IAnalyticsInfoProvider> {
  private final MainModule module;

  /**
   * Queried on each get, so the concrete provider's own scope decides whether one instance is
   * shared.
   */
  private final Provider<AnalyticsInfoProvider> analyticsInfoProvider;

  public MainModule_ProvideAnalyticsInfoProviderFactory(
      MainModule module, Provider<AnalyticsInfoProvider> analyticsInfoProvider) {
    this.module = module;
    this.analyticsInfoProvider = analyticsInfoProvider;
  }

  @Override
  public IAnalyticsInfoProvider get() {
    return provideAnalyticsInfoProvider(module, analyticsInfoProvider.get());
  }

  public static MainModule_ProvideAnalyticsInfoProviderFactory create(
      MainModule module, Provider<AnalyticsInfoProvider> analyticsInfoProvider) {
    return new MainModule_ProvideAnalyticsInfoProviderFactory(module, analyticsInfoProvider);
  }

  /**
   * A null returned by the module method fails here with a NullPointerException instead of
   * reaching the injectee.
   */
  public static IAnalyticsInfoProvider provideAnalyticsInfoProvider(
      MainModule instance, AnalyticsInfoProvider analyticsInfoProvider) {
    return Preconditions.checkNotNullFromProvides(
        instance.provideAnalyticsInfoProvider(analyticsInfoProvider));
  }
}
