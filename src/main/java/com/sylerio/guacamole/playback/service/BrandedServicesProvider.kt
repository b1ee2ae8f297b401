/*
 * Hands out one BrandedServices per brand. The first request for a brand builds it and injects it
 * from that brand's background graph, and every later request returns the cached one.
 */
package com.sylerio.guacamole.playback.service

import com.global.corecontracts.brand.IBrandedServices
import com.global.corecontracts.brand.IBrandedServicesProvider
import com.global.guacamole.brand.Brand
import com.sylerio.guacamole.injection.InjectorProvider

/** One [BrandedServices] per brand, filled from the brand's background graph. */
class BrandedServicesProvider : IBrandedServicesProvider {
    private val services = mutableMapOf<Brand, BrandedServices>()

    @Synchronized
    override fun getServices(brand: Brand): IBrandedServices = services.getOrPut(brand) {
        BrandedServices().also { InjectorProvider.getBackgroundBrandInjector(brand).inject(it) }
    }
}
