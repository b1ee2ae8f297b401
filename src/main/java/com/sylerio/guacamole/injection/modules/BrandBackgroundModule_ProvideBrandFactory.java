package com.sylerio.guacamole.injection.modules;

import com.global.guacamole.brand.Brand;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger Factory that returns the Brand held by a BrandBackgroundModule by calling its
 * provideBrand method. It needs no providers because the Brand is stored in the module.
 */
public final class BrandBackgroundModule_ProvideBrandFactory implements Factory<Brand> {
  private final BrandBackgroundModule module;

  public BrandBackgroundModule_ProvideBrandFactory(BrandBackgroundModule module) {
    this.module = module;
  }

  @Override
  public Brand get() {
    return provideBrand(module);
  }

  public static BrandBackgroundModule_ProvideBrandFactory create(BrandBackgroundModule module) {
    return new BrandBackgroundModule_ProvideBrandFactory(module);
  }

  /**
   * Throws a NullPointerException through checkNotNullFromProvides if the module was constructed
   * with a null Brand.
   */
  public static Brand provideBrand(BrandBackgroundModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBrand());
  }
}
