/*
 * Binds the brand chosen at construction and a default brand provider into the brand scope, so
 * components of that scope share both.
 */
package com.sylerio.guacamole.injection.modules;

import com.global.guacamole.brand.Brand;
import com.global.guacamole.brand.BrandProvider;
import com.global.guacamole.injection.scopes.BrandScope;
import com.sylerio.guacamole.brand.DefaultBrandProvider;

import dagger.Provides;

@dagger.Module
public class BrandModule {

  /**
   * Fixed for the module's lifetime, which makes every brand-scoped consumer see the same brand.
   */
  private final Brand mBrand;

  public BrandModule(Brand brand) {
    mBrand = brand;
  }

  @BrandScope
  @Provides
  Brand provideBrand() {
    return mBrand;
  }

  @BrandScope
  @Provides
  BrandProvider provideBrandProvider() {
    // Although a new object is built per call, the brand scope means one is kept per scoped
    // component.
    return new DefaultBrandProvider();
  }

}
