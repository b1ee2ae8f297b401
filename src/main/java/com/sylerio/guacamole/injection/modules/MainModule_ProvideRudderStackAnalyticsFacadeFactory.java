/*
 * Supplies the RudderStackAnalyticsFacade binding by calling provideRudderStackAnalyticsFacade on
 * the stored MainModule. The module method takes no arguments, so the factory holds only the
 * module.
 */
package com.sylerio.guacamole.injection.modules;

import com.sylerio.guacamole.analytics.RudderStackAnalyticsFacade;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideRudderStackAnalyticsFacadeFactory implements Factory<RudderStackAnalyticsFacade> {
  private final MainModule module;

  public MainModule_ProvideRudderStackAnalyticsFacadeFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public RudderStackAnalyticsFacade get() {
    return provideRudderStackAnalyticsFacade(module);
  }

  public static MainModule_ProvideRudderStackAnalyticsFacadeFactory create(MainModule module) {
    return new MainModule_ProvideRudderStackAnalyticsFacadeFactory(module);
  }

  /**
   * Rejects a null facade with NullPointerException. Each get() call runs the module method again,
   * and that method alone decides whether instances are shared.
   */
  public static RudderStackAnalyticsFacade provideRudderStackAnalyticsFacade(MainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRudderStackAnalyticsFacade());
  }
}
