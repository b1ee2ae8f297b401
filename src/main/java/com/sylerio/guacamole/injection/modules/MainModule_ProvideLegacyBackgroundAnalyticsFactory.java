/*
 * Exposes the concrete LegacyBackgroundAnalytics under the IBackgroundLegacyAnalytics binding by
 * resolving it from its provider and passing it through
 * MainModule.provideLegacyBackgroundAnalytics.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.core.analytics.IBackgroundLegacyAnalytics;
import com.sylerio.guacamole.analytics.LegacyBackgroundAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainModule_ProvideLegacyBackgroundAnalyticsFactory implements Factory<IBackgroundLegacyAnalytics> {
  private final MainModule module;

  /**
   * Resolved anew for each get(); whether one analytics object is shared depends on this
   * provider's scope.
   */
  private final Provider<LegacyBackgroundAnalytics> legacyBackgroundAnalyticsProvider;

  public MainModule_ProvideLegacyBackgroundAnalyticsFactory(MainModule module, Provider<LegacyBackgroundAnalytics> legacyBackgroundAnalyticsProvider) {
    this.module = module;
    this.legacyBackgroundAnalyticsProvider = legacyBackgroundAnalyticsProvider;
  }

  @Override
  public IBackgroundLegacyAnalytics get() {
    // The concrete analytics object is built first, and only then does the module decide what to
    // return for the interface.
    return provideLegacyBackgroundAnalytics(module, legacyBackgroundAnalyticsProvider.get());
  }

  public static MainModule_ProvideLegacyBackgroundAnalyticsFactory create(MainModule module, Provider<LegacyBackgroundAnalytics> legacyBackgroundAnalyticsProvider) {
    return new MainModule_ProvideLegacyBackgroundAnalyticsFactory(module, legacyBackgroundAnalyticsProvider);
  }

  /**
   * Note the name order differs: the concrete LegacyBackgroundAnalytics goes in and
   * IBackgroundLegacyAnalytics comes out; checkNotNullFromProvides throws NullPointerException on
   * a null result.
   */
  public static IBackgroundLegacyAnalytics provideLegacyBackgroundAnalytics(MainModule instance, LegacyBackgroundAnalytics legacyBackgroundAnalytics) {
    return Preconditions.checkNotNullFromProvides(instance.provideLegacyBackgroundAnalytics(legacyBackgroundAnalytics));
  }
}
