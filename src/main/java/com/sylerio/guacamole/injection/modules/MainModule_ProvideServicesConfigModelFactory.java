/*
 * Supplies IServicesConfigModel for injection by calling MainModule.provideServicesConfigModel on
 * the module held since construction and rejecting null.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.corecontracts.configuration.IServicesConfigModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideServicesConfigModelFactory implements Factory<IServicesConfigModel> {
  private final MainModule module;

  public MainModule_ProvideServicesConfigModelFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public IServicesConfigModel get() {
    return provideServicesConfigModel(module);
  }

  /**
   * Equivalent to the constructor. Each call makes a new factory, and factories created with the
   * same module delegate to that one module.
   */
  public static MainModule_ProvideServicesConfigModelFactory create(MainModule module) {
    return new MainModule_ProvideServicesConfigModelFactory(module);
  }

  public static IServicesConfigModel provideServicesConfigModel(MainModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideServicesConfigModel());
  }
}
