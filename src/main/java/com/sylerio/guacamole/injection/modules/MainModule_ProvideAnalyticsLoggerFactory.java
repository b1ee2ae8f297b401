/*
 * Factory that gets AnalyticsLogger from MainModule.provideAnalyticsLogger each time get runs.
 * create wraps a module in a new factory.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.core.analytics.AnalyticsLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideAnalyticsLoggerFactory implements Factory<AnalyticsLogger> {
  private final MainModule module;

  public MainModule_ProvideAnalyticsLoggerFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public AnalyticsLogger get() {
    return provideAnalyticsLogger(module);
  }

  public static MainModule_ProvideAnalyticsLoggerFactory create(MainModule module) {
    return new MainModule_ProvideAnalyticsLoggerFactory(module);
  }

  public static AnalyticsLogger provideAnalyticsLogger(MainModule instance) {
    // A null logger from the module ends in NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAnalyticsLogger());
  }
}
