/*
 * Supplies MyRadioAnalytics by calling the module's no-argument provide method on each get().
 */
package com.sylerio.guacamole.injection.modules;

import com.global.myradio.MyRadioAnalytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideMyRadioAnalyticsFactory implements Factory<MyRadioAnalytics> {
  private final MainModule module;

  public MainModule_ProvideMyRadioAnalyticsFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public MyRadioAnalytics get() {
    return provideMyRadioAnalytics(module);
  }

  public static MainModule_ProvideMyRadioAnalyticsFactory create(MainModule module) {
    return new MainModule_ProvideMyRadioAnalyticsFactory(module);
  }

  /**
   * A null from provideMyRadioAnalytics is turned into a NullPointerException by
   * checkNotNullFromProvides rather than being injected.
   */
  public static MyRadioAnalytics provideMyRadioAnalytics(MainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMyRadioAnalytics());
  }
}
