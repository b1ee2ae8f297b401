/*
 * Factory that gets CatchUpAnalytics from MainModule on each get, with no dependencies beyond the
 * module.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.catchup.CatchUpAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideCatchUpAnalyticsFactory implements Factory<CatchUpAnalytics> {
  private final MainModule module;

  public MainModule_ProvideCatchUpAnalyticsFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public CatchUpAnalytics get() {
    return provideCatchUpAnalytics(module);
  }

  public static MainModule_ProvideCatchUpAnalyticsFactory create(MainModule module) {
    return new MainModule_ProvideCatchUpAnalyticsFactory(module);
  }

  public static CatchUpAnalytics provideCatchUpAnalytics(MainModule instance) {
    // The module's result must not be null, or NullPointerException is thrown.
    return Preconditions.checkNotNullFromProvides(instance.provideCatchUpAnalytics());
  }
}
