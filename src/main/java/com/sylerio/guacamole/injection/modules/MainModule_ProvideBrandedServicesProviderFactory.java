/*
 * Factory that supplies IBrandedServicesProvider from MainModule. It holds only the module, and
 * both get and the static method end in provideBrandedServicesProvider on it.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.corecontracts.brand.IBrandedServicesProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideBrandedServicesProviderFactory implements Factory<IBrandedServicesProvider> {
  private final MainModule module;

  public MainModule_ProvideBrandedServicesProviderFactory(MainModule module) {
    this.module = module;
  }

  @Override
  public IBrandedServicesProvider get() {
    return provideBrandedServicesProvider(module);
  }

  public static MainModule_ProvideBrandedServicesProviderFactory create(MainModule module) {
    return new MainModule_ProvideBrandedServicesProviderFactory(module);
  }

  public static IBrandedServicesProvider provideBrandedServicesProvider(MainModule instance) {
    // A null provider from the module makes this throw NullPointerException instead of injecting
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideBrandedServicesProvider());
  }
}
