/*
 * Supplies the brand provider binding by calling the module's provides method on every get.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.guacamole.brand.BrandProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrandModule_ProvideBrandProviderFactory implements Factory<BrandProvider> {
  private final BrandModule module;

  public BrandModule_ProvideBrandProviderFactory(BrandModule module) {
    this.module = module;
  }

  @Override
  public BrandProvider get() {
    // This factory keeps no instance of its own; reuse within the brand scope relies on the
    // scoping applied around it.
    return provideBrandProvider(module);
  }

  public static BrandModule_ProvideBrandProviderFactory create(BrandModule module) {
    return new BrandModule_ProvideBrandProviderFactory(module);
  }

  public static BrandProvider provideBrandProvider(BrandModule instance) {
    // Rejects a null result from the module with a NullPointerException, so consumers never
    // receive a null brand provider.
    return Preconditions.checkNotNullFromProvides(instance.provideBrandProvider());
  }
}
