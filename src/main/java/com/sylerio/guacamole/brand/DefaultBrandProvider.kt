/*
 * Supplies the default brand from the build configuration and a fixed numeric brand id, which
 * getBrandId returns as decimal text, e.g. "23".
 */
package com.sylerio.guacamole.brand

import com.global.guacamole.brand.Brand
import com.global.guacamole.brand.BrandProvider
import com.sylerio.guacamole.BuildConfig
import javax.inject.Inject

class DefaultBrandProvider @Inject constructor() : BrandProvider {
    override fun brandId() = 23

    override fun get(): Brand = BuildConfig.DEFAULT_BRAND

    override fun getBrandId(): String = brandId().toString()
}
