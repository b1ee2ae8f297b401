/*
 * Hands out the brand held by the module by calling its provides method each time get runs.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.guacamole.brand.Brand;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BrandModule_ProvideBrandFactory implements Factory<Brand> {
  private final BrandModule module;

  public BrandModule_ProvideBrandFactory(BrandModule module) {
    this.module = module;
  }

  @Override
  public Brand get() {
    // Returns whatever brand the module was constructed with, so repeated calls yield the same
    // object.
    return provideBrand(module);
  }

  public static BrandModule_ProvideBrandFactory create(BrandModule module) {
    return new BrandModule_ProvideBrandFactory(module);
  }

  public static Brand provideBrand(BrandModule instance) {
    // If the module was given a null brand, the failure surfaces here as a NullPointerException on
    // first request.
    return Preconditions.checkNotNullFromProvides(instance.provideBrand());
  }
}
