/*
 * Yields the IFeaturesConfigModel binding from MainModule.provideFeaturesConfigModel, which takes
 * no arguments, so nothing else has to be built first.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.corecontracts.configuration.IFeaturesConfigModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideFeaturesConfigModelFactory implements Factory<IFeaturesConfigModel> {
  private final MainModule module;

  public MainModule_ProvideFeaturesConfigModelFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public IFeaturesConfigModel get() {
    // Delegates to the static method so that instance and static callers share one null-checked
    // path.
    return provideFeaturesConfigModel(module);
  }

  public static MainModule_ProvideFeaturesConfigModelFactory create(MainModule module) {
    return new MainModule_ProvideFeaturesConfigModelFactory(module);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException if provideFeaturesConfigModel returns
   * null.
   */
  public static IFeaturesConfigModel provideFeaturesConfigModel(MainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeaturesConfigModel());
  }
}
