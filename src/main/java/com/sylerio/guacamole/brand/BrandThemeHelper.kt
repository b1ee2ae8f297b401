/*
 * Maps each Brand to a main theme and a mood theme style, read through static getters and through
 * a BrandResourcesProvider. All lookups go through one lazily built map whose only key is GLOBAL.
 */
package com.sylerio.guacamole.brand

import com.global.corecontracts.brand.BrandResourcesProvider
import com.global.guacamole.brand.Brand
import com.sylerio.guacamole.R
import java8.util.Maps

object BrandThemeHelper {


    class BrandResources(val mainTheme: Int, val moodTheme: Int)

    private val brandResourcesMap: Map<Brand, BrandResources> by lazy {
        mapOf(Brand.GLOBAL to BrandResources(R.style.Theme_Global, R.style.Theme_Global_Mood))
    }

    val provider = object : BrandResourcesProvider {
        override fun getThemeId(brand: Brand): Int {
            return getTheme(brand)
        }

        override fun getApplicationId(): String {
            return "com.sylerio.player.xfm"
        }

        override fun getNotificationIcon(): Int {
            return R.drawable.ic_notification
        }
    }

    @JvmStatic
    fun getTheme(brand: Brand): Int {
        return getBrandResources(brand).mainTheme
    }

    @JvmStatic
    fun getMoodTheme(brand: Brand): Int {
        return getBrandResources(brand).moodTheme
    }

    private fun getBrandResources(brand: Brand): BrandResources {
        // A brand with no entry, meaning any brand other than GLOBAL, gets the GLOBAL pair. The
        // default is looked up even when the brand is found.
        return Maps.getOrDefault<Brand, BrandResources>(brandResourcesMap, brand, brandResourcesMap[Brand.GLOBAL])
    }
}
