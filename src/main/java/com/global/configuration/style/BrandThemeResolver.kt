/*
 * Gives BrandThemeHelper's theme and mood theme lookups static entry points, so Java callers need
 * no INSTANCE.
 */
package com.global.configuration.style

import com.global.guacamole.brand.Brand
import com.sylerio.guacamole.brand.BrandThemeHelper

/** The theme resources of each brand. */
object BrandThemeResolver {
    @JvmStatic
    fun getTheme(brand: Brand): Int = BrandThemeHelper.getTheme(brand)

    @JvmStatic
    fun getMoodTheme(brand: Brand): Int = BrandThemeHelper.getMoodTheme(brand)
}
