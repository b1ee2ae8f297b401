/*
 * Navigation link that carries the brand, station and schedule address.
 */
package com.global.navigation.links

import com.global.guacamole.brand.Brand
import com.global.guacamole.data.bff.navigation.Link

/**
 * Schedule link including data for schedule
 */
data class ScheduleLink(
    var brand: Brand = Brand.GLOBAL,
    var stationId: Int = -1,
    var scheduleHref: String = ""
) : Link() {
    /**
     * scheduleHref is copied into the inherited href once, at construction, so later changes to
     * scheduleHref leave href unchanged.
     */
    init {
        href = scheduleHref
    }
}
